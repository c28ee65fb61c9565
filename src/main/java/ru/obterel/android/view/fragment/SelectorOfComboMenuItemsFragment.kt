/*
 * Shows one combo group's choices as horizontal cards and returns the tapped one through the
 * router. newInstance stores the models and title on the instance, and createPresenter hands them
 * to the presenter, which calls showModifierGroup to fill the toolbar and list. A tap goes from
 * the adapter to presenter.selectComboModifier and comes back into showComboModifier, which sends
 * the result and exits. onDestroy covers every other way out by sending Unit.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ComboItemsBinding
import app.catalog3.CatalogItemModel
import app.di2.MainInjector
import app.support.ColorResolver
import app.view.ComboModifierView
import app.view.base.BaseFragment
import app.view.base.viewBinding
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.dvfx.upsushi.R
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.presenter.SelectorOfComboMenuItemsPresenter
import ui.adapter.ComboAdapter

/**
 * The combo picker: the choices of one combo group as cards. A chosen card goes back to the
 * product card through the router's result RESULT_KEY; closing without a choice sends Unit.
 */
class SelectorOfComboMenuItemsFragment : BaseFragment(), ComboModifierView {

    @Inject
    lateinit var appCache: AppCache

    @Inject
    lateinit var holder: NavigatorHolder

    @Inject
    lateinit var palette: ColorResolver

    @Inject
    lateinit var router: Router

    @InjectPresenter
    lateinit var presenter: SelectorOfComboMenuItemsPresenter

    private val binding by viewBinding(ComboItemsBinding::bind)

    /**
     * Set only by newInstance and read only by createPresenter. On a fragment the system rebuilds
     * with its no-argument constructor, they stay empty.
     */
    private var comboModels: List<CatalogItemModel.ComboModifierModel> = emptyList()
    private var groupTitle: String = ""
    /**
     * Set before each router.sendResult, so onDestroy does not add a Unit after a real choice.
     */
    private var isResultSent = false

    private val adapter by lazy {
        // Screen width in dp for sizing the cards; for example, 1080 px at density 3.0 gives 360.
        // Because the adapter is lazy, this first reads resources in onViewCreated, after the
        // fragment is attached.
        val widthDp = (resources.displayMetrics.widthPixels / resources.displayMetrics.density).toInt()
        ComboAdapter(emptyList(), widthDp) { presenter.selectComboModifier(it) }
    }

    override fun getLayoutIdOrNull(): Int = R.layout.fragment_combo_items

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fields are filled before the base class's
        // start-up work.
        getComponent(MainInjector::class.java).injectComboMenuSelector(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.comboItemsRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.comboItemsRecyclerView.adapter = adapter
        binding.toolbar.setOnCloseClickListener { router.exit() }
    }

    /**
     * isRemoving is false on a configuration change, so a rotation sends nothing and the picker
     * stays open.
     */
    override fun onDestroy() {
        // The product card waits for an answer, so leaving without a choice still sends one.
        if (!isResultSent && isRemoving) sendResult(Unit)
        super.onDestroy()
    }

    @ProvidePresenter
    fun createPresenter(): SelectorOfComboMenuItemsPresenter {
        presenter.setComboData(comboModels, groupTitle)
        return presenter
    }

    private fun sendResult(result: Any) {
        isResultSent = true
        router.sendResult(RESULT_KEY, result)
    }

    override fun showComboModifier(comboModifier: CatalogItemModel.ComboModifierModel?) {
        if (comboModifier == null) return
        sendResult(comboModifier)
        // The result goes first, so isResultSent is already true when the exit leads to onDestroy.
        // A null choice neither answers nor closes.
        router.exit()
    }

    override fun showModifierGroup(models: List<CatalogItemModel.ComboModifierModel>, groupTitle: String) {
        binding.toolbar.setTitleText(groupTitle)
        // Only the toolbar and list change here; the fields read by createPresenter keep their old
        // values.
        adapter.updateItems(models)
    }

    companion object {
        /**
         * A chosen ComboModifierModel and the Unit of a plain close share this key, so a listener
         * must tell them apart by type.
         */
        const val RESULT_KEY = "SelectorOfComboMenuItemsFragment.result"

        /**
         * The models are not parcelable, so they are kept on the instance and handed to the
         * presenter when it is created.
         */
        fun newInstance(
            models: List<CatalogItemModel.ComboModifierModel>,
            groupTitle: String
        ) = SelectorOfComboMenuItemsFragment().apply {
            comboModels = models
            // The this. prefix is needed because the parameter shadows the field.
            this.groupTitle = groupTitle
        }
    }
}
