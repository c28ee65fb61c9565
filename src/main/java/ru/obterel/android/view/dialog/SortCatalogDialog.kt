/*
 * Bottom sheet that lists catalog sort options and passes the user's choice to the presenter. The
 * presenter fills the list through showSortList, marking the current option. A tap in the adapter
 * calls presenter.selectSort. When the presenter calls showSortLoading, the sheet dismisses
 * itself.
 */
package ru.obterel.android.view.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.domain.model.SortModel
import app.di2.MainInjector
import app.view.SortView
import app.view.base.BaseBottomSheet
import app.view.base.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.DialogSortCatalogBinding
import ru.obterel.android.presenter.SortCatalogPresenter
import ui.adapter.SortCatalogAdapter

class SortCatalogDialog : BaseBottomSheet(), SortView {

    @Inject @InjectPresenter lateinit var presenter: SortCatalogPresenter

    private val binding by viewBinding(DialogSortCatalogBinding::bind)

    /**
     * The lambda reads presenter only when an item is tapped, after onCreate has injected it.
     */
    private val adapter = SortCatalogAdapter {
        presenter.selectSort(it)
    }

    override fun getLayoutResId(): Int = R.layout.dialog_sort_catalog

    @ProvidePresenter
    fun createPresenter() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs only when a MainInjector component is available.
        if (hasComponent(MainInjector::class.java)) {
            getComponent(MainInjector::class.java).injectSortCatalog(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecycler()
    }

    override fun showSortList(sortList: List<SortModel>, currentSortModel: SortModel) {
        adapter.submitListWithSelection(sortList, currentSortModel)
    }

    /**
     * Closes the sheet as soon as loading for the new sort starts.
     */
    override fun showSortLoading() {
        dismiss()
    }

    private fun setupRecycler() {
        with(binding) {
            recycler.adapter = adapter
            recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }

    companion object {
        fun newInstance() = SortCatalogDialog()
    }

}
