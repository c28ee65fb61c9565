/*
 * Shows a bottom-sheet list of additional products for the cart, driven entirely by the presenter
 * through the ItemsView callbacks. showItems hands the list to the adapter, and the adapter sends
 * item events back to presenter.onItemEvent. updateItems refreshes a range of rows, hideItems
 * enables the submit button only while something is selected, and showEmptyItems closes the sheet.
 * The presenter has to be injected in onCreate before super.onCreate, because providePresenter
 * simply returns the injected field.
 */
package ru.obterel.android.view.dialog

import ui.adapter.AdditionalItemsAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.base.ThemedBottomSheet
import app.view.base.viewBinding
import app.di2.MainInjector
import model.AdditionalProductsModel
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Router
import ru.dvfx.upsushi.R
import app.binding.FragmentCartAdditionalBinding
import ru.obterel.android.presenter.CartDeliveryAdditionalPresenter
import app.view.ItemsView

class CartAdditionalDialog : ThemedBottomSheet(), ItemsView {

    /**
     * The bound reference captures presenter when the adapter is first created, in onViewCreated,
     * so injection must already have happened by then.
     */
    private val adapter by lazy { AdditionalItemsAdapter(presenter::onItemEvent) }

    private val binding by viewBinding(FragmentCartAdditionalBinding::bind)

    override fun getLayoutResId(): Int? = R.layout.fragment_cart_additional

    override fun getDialogHeight() = itemCount

    private var itemCount = 0

    lateinit var router: Router

    lateinit var localRouter: Router

    @InjectPresenter
    lateinit var presenter: CartDeliveryAdditionalPresenter

    @ProvidePresenter
    fun providePresenter(): CartDeliveryAdditionalPresenter = presenter

    override fun showItems(items: List<AdditionalProductsModel>) = adapter.submitList(items)

    override fun hideItems() {
        // The submit button is enabled only while the presenter reports at least one selected
        // item.
        binding.submitButton.isEnabled = presenter.hasSelectedItems()
    }

    override fun showEmptyItems() {
        dismiss()
    }

    override fun updateItems(updateIndex: List<Int>) {
        // Only the first two entries are used, as the from and to of the refresh. [2, 5] schedules
        // rows 2 to 5, while a list with fewer than two entries changes nothing.
        val from = updateIndex.getOrNull(0) ?: return
        val to = updateIndex.getOrNull(1) ?: return
        adapter.scheduleUpdate(from, to)
    }

    override fun setLoadingVisible(value: Boolean) {
        binding.loadingLayout.root.isVisible = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens only when the MainInjector component is available.
        if (hasComponent(MainInjector::class.java)) {
            getComponent(MainInjector::class.java).injectCartAdditional(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emptyLayout.emptyMessage.setText(R.string.empty_message_cart)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // Turning off nested scrolling lets the list scroll together with the sheet's content
            // rather than on its own.
            isNestedScrollingEnabled = false
            adapter = this@CartAdditionalDialog.adapter
        }
        binding.closeButton.setOnClickListener { dismiss() }
        // Submitting goes through the presenter. The dialog closes only when showEmptyItems() is
        // called.
        binding.submitButton.setOnClickListener {
            presenter.submitAdditionals()
        }
    }

    companion object {
        fun newInstance() = CartAdditionalDialog().apply {
            arguments = Bundle()
        }
    }
}
