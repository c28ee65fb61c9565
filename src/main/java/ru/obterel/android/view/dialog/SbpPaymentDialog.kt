/*
 * Bottom sheet that lists banks for a payment, lets the user filter them by typing and pick one,
 * then opens PaymentActivity and reacts to its result. create() stores three strings in the
 * arguments, and providePresenter passes them to the presenter when it is built. The presenter
 * then drives the view through showMembers, setLoading and showPaymentLinks. Search text goes back
 * to the presenter through filterBanks, and a tapped row goes back through selectBank.
 */
package ru.obterel.android.view.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ui.adapter.ResultAdapter
import app.view.base.ThemedBottomSheet
import app.view.base.viewBinding
import app.binding.SearchScreenBinding
import app.util.ui.setGone
import app.util.ui.setVisible
import app.di2.CartInjector
import app.navigation.Screens
import app.view.MembersView

import java.util.Locale

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.dvfx.upsushi.R
import ru.obterel.android.MainActivity
import ru.obterel.android.presenter.SbpPaymentPresenter
import ru.obterel.android.view.activity.PaymentActivity

import sbp.SbpMember

class SbpPaymentDialog : ThemedBottomSheet(), MembersView {

    @InjectPresenter
    lateinit var presenter: SbpPaymentPresenter

    private val binding by viewBinding(SearchScreenBinding::bind)

    /**
     * Built lazily on first use, so it is created only after the presenter field has been bound;
     * each row click is forwarded to presenter.selectBank.
     */
    private val adapter: ResultAdapter by lazy {
        ResultAdapter(presenter::selectBank)
    }

    override fun getLayoutResId(): Int? {
        return R.layout.dialog_sbp_payment
    }

    /**
     * Toggles between the empty placeholder and the list, but still submits the list in both cases
     * so that an empty result clears any stale rows.
     */
    override fun showMembers(members: List<SbpMember>) {
        if (members.isEmpty()) {
            binding.emptyView.setVisible()
            binding.recyclerView.setGone()
        } else {
            binding.emptyView.setGone()
            binding.recyclerView.setVisible()
        }
        adapter.submitList(members)
    }

    /**
     * While loading, the list is hidden and the shimmer placeholder is shown and animated; the
     * shimmer is stopped as well as hidden when loading ends.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.apply {
            if (isLoading) {
                recyclerView.setGone()
                shimmerView.searchDishShimmer.setVisible()
                shimmerView.searchDishShimmer.startShimmer()
            } else {
                recyclerView.setVisible()
                shimmerView.searchDishShimmer.setGone()
                shimmerView.searchDishShimmer.stopShimmer()
            }
        }
    }

    private fun setupSearch() {
        binding.apply {
            recyclerView.adapter = adapter
            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            searchInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Lowercasing with Locale.ROOT keeps the query independent of the device
                    // language; a null Editable reaches the presenter as null.
                    presenter.filterBanks(s?.toString()?.lowercase(Locale.ROOT))
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    /**
     * Only url, intentUrl and bankInvoiceId are handed to PaymentActivity, which reports back
     * through onActivityResult.
     */
    override fun showPaymentLinks(url: String, qrUrl: String, bankInvoiceId: String, intentUrl: String) {
        PaymentActivity.start(
            this,
            url,
            intentUrl,
            bankInvoiceId
        )
    }

    @ProvidePresenter
    fun providePresenter(): SbpPaymentPresenter {
        // Reads the same keys that create() writes; a missing value becomes an empty string, and
        // nothing is set when the dialog has no arguments at all.
        arguments?.let {
            val baseUrl = requireArguments().getString("ru.dvfx.upsushisbp_payment_url") ?: ""
            val qrUrl = requireArguments().getString("ru.dvfx.upsushisbp_payment_qr") ?: ""
            val ckey = requireArguments().getString("ru.dvfx.upsushisbp_payment_cache_bank_package") ?: ""
            presenter.setPaymentData(baseUrl, qrUrl, ckey)
        }
        return presenter
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes are ignored.
        if (requestCode == PaymentActivity.requestCode) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // On success the presenter is told to pay before the app navigates to the main
                    // tabs with the order screen shown.
                    presenter.pay()
                    mainRouter.navigateTo(Screens.openMainTabs(MainActivity.NavigationAction.SHOW_ORDER, null))
                }

                // result code 66 means no app was found to open the payment
                66 -> {
                    showMessage(getString(R.string.app_not_found))
                }

                else -> showMessage(getString(R.string.error_order_payment))
            }
        }
    }

    override fun getDialogHeight(): Int = 22

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so dependencies are in place before the base
        // class's creation logic runs.
        getComponent(CartInjector::class.java).injectSbpPayment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list and search listener are wired only after the view exists, since the binding
        // reads from it.
        setupSearch()
    }

    companion object {

        /**
         * Use this factory so that providePresenter finds its payment data in the arguments.
         */
        fun create(
            url: String,
            qrUrl: String,
            bankPackageName: String
        ): SbpPaymentDialog {
            return SbpPaymentDialog().apply {
                arguments = bundleOf(
                    "ru.dvfx.upsushisbp_payment_url" to url,
                    "ru.dvfx.upsushisbp_payment_qr" to qrUrl,
                    "ru.dvfx.upsushisbp_payment_cache_bank_package" to bankPackageName
                )
            }
        }
    }
}
