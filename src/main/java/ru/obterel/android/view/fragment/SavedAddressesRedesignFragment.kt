/*
 * Shows the user's saved addresses in a vertical list, driven by a Moxy presenter through the
 * AddressListView2 callbacks for loading, list content and removals. Dependencies are injected in
 * onCreate, and setupViews then wires the adapter, layout manager and swipe-to-delete once the
 * view exists. Tapping an item opens an edit dialog. When that dialog reports success through the
 * child fragment manager's result API, the presenter reloads the addresses and a success snackbar
 * is shown.
 */
package ru.obterel.android.view.fragment

import ui.adapter.AddressAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.base.BaseFragment
import app.view.base.viewBinding
import databinding.FragmentSavedAddressesBinding
import dev.chrisbanes.insetter.applyInsetter
import app.di2.MainInjector
import javax.inject.Inject
import app.domain.model.Address as GeoAddress
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Router
import ru.dvfx.upsushi.R
import ru.obterel.android.presenter.SavedAddressesPresenter
import ru.obterel.android.view.dialog.EditAddressesDialog
import app.util.ui.SnackbarHelper
import app.util.ui.setGone
import app.util.ui.setVisible
import app.view.AddressListView2
import app.ui.widget.RemoveAddressSwipeCallback

class SavedAddressesRedesignFragment : BaseFragment(), AddressListView2 {

    @Inject
    lateinit var router: Router

    @Inject
    @InjectPresenter
    lateinit var presenter: SavedAddressesPresenter

    /**
     * Moxy gets the presenter from this provider, so the injected instance is the one bound to
     * this view.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

    private val binding by viewBinding(FragmentSavedAddressesBinding::bind)

    private val adapter by lazy { AddressAdapter(::openDialog) }

    override fun getLayoutIdOrNull(): Int? = R.layout.fragment_saved_addresses

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because Moxy creates presenters during that call
        // through providePresenter, which reads the lateinit field.
        getComponent(MainInjector::class.java).injectSavedAddressesRedesign(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    // Swiping an address away asks the presenter to delete it.
    inner class AddressSwipeCallback(context: Context) : RemoveAddressSwipeCallback(context) {
        override fun onItemSwiped(position: Int) {
            // getOrNull passes null instead of throwing when the position is outside the current
            // list. The position is also passed so the presenter can later say which row to
            // refresh.
            presenter.deleteAddress(adapter.currentList.getOrNull(position), position)
        }
    }

    private fun setupViews() {
        binding.toolbarTitle.setTitleText(getString(R.string.saved_addresses_title))
        binding.toolbarTitle.setOnClickListener { onBackClick(it) }
        binding.addresses.adapter = adapter
        binding.addresses.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val swipeHandler = ItemTouchHelper(AddressSwipeCallback(requireContext()))
        swipeHandler.attachToRecyclerView(binding.addresses)
    }

    override fun onViewReady() {
        super.onViewReady()

        // The status-bar inset pads the toolbar and the navigation-bar inset pads the list, so
        // neither is drawn under the system bars.
        binding.toolbarTitle.applyInsetter {
            type(statusBars = true) {
                padding()
            }
        }
        binding.addresses.applyInsetter {
            type(navigationBars = true) {
                padding()
            }
        }
    }

    override fun setLoadingVisible(value: Boolean) {
        if (value) {
            // The shimmer animation runs only while its placeholder is visible.
            this.binding.shimmer.root.setVisible()
            this.binding.shimmer.shimmerLayout.startShimmer()
        } else {
            this.binding.shimmer.root.setGone()
            this.binding.shimmer.shimmerLayout.stopShimmer()
        }
    }

    override fun showAddresses(addresses: List<GeoAddress>, index: Int?) {
        // toMutableList gives submitList a fresh list instance rather than the presenter's own
        // list.
        adapter.submitList(addresses.toMutableList())
        // When an index is given, that row is also refreshed through updateItem. A null index
        // skips this step.
        index?.let(adapter::updateItem)
        if (addresses.isEmpty()) {
            showEmptyState()
        } else {
            binding.empty.root.setGone()
        }
    }

    private fun showEmptyState() {
        binding.empty.root.setVisible()
    }

    override fun showAddressRemoved(index: Int) {
        adapter.updateItem(index)
    }

    /**
     * A toolbar click leaves the screen through the Cicerone router.
     */
    private fun onBackClick(view: View) {
        this.router.exit()
    }

    private fun openDialog(address: GeoAddress) {
        // The listener is registered again before each dialog opens. It replaces any earlier
        // listener for the same key, so the captured address is always the one just opened.
        childFragmentManager.setFragmentResultListener(
            "ru.dvfx.upsushi.edit_address.request_key",
            this
        ) { requestKey, result ->
            if (result.getBoolean("ru.dvfx.upsushi.edit_address.result_key")) {
                // Only a true result reloads the list, passing the edited address id. A false
                // result, or a missing key (getBoolean defaults to false), leaves the list
                // unchanged.
                presenter.loadAddresses(address.id)
                SnackbarHelper.showSuccess(this, getString(R.string.edit_addresses_success), 0)
            }
        }
        EditAddressesDialog
            .newInstance(address)
            .show(childFragmentManager, "EDIT_ADDRESSES_DIALOG")
    }
}
