/*
 * Drives a bank picker for a payment link, loading the member list once on first view attach and
 * keeping it for filtering. setPaymentData supplies the payment and QR URLs plus an optional bank
 * package to preselect. When the list arrives, showBanks picks that bank. selectBank turns the QR
 * URL into a bank-specific link, and pay stores the chosen bank in AppCache.
 */
package ru.obterel.android.presenter

import android.util.Log
import app.usecase3.GetSbpMembersUseCase
import io.reactivex.observers.DisposableSingleObserver
import java.util.Locale
import moxy.InjectViewState
import payment.PaymentModel
import ru.obterel.android.data.cache.AppCache
import sbp.SbpMember
import app.view.MembersView

@InjectViewState
class SbpPaymentPresenter(
    private val appCache: AppCache,
    private val sbpMembersUseCase: GetSbpMembersUseCase
) : BasePresenter<MembersView>() {
    /**
     * Null until selectBank runs; pay does nothing while it is null.
     */
    private var selectedBank: SbpMember? = null
    private val banks = mutableListOf<SbpMember>()
    private var paymentUrl: String = ""
    private var qrUrl: String = ""
    /**
     * An empty value means no bank is preselected when the list arrives.
     */
    private var bankPackageName = ""

    private fun loadBanks() {
        sbpMembersUseCase.execute(object : DisposableSingleObserver<List<SbpMember>>() {
            override fun onSuccess(t: List<SbpMember>) {
                showBanks(t)
            }

            override fun onError(e: Throwable) {
                Log.e("TAGGER", e.stackTraceToString())
                viewState.showMessage(e.message)
                viewState.setLoading(false)
            }
        }, null)
    }

    fun pay() {
        // A missing package name is stored as an empty string.
        selectedBank?.let { sbpMember ->
            appCache.setPaymentModel(
                PaymentModel(
                    sbpMember.bankName, sbpMember.packageName ?: ""
                )
            )
        }
    }

    fun selectBank(item: SbpMember) {
        selectedBank = item
        val url = qrUrl.split("?")[0].replace("https", item.schema, ignoreCase = false)
        viewState.showPaymentLinks(paymentUrl, qrUrl, "", url)
    }

    fun setPaymentData(url: String, qrUrl: String, bankPackageName: String) {
        this.paymentUrl = url
        this.qrUrl = qrUrl
        this.bankPackageName = bankPackageName
        // Loading stays visible until showBanks receives the bank list or loading fails.
        viewState.setLoading(true)
    }

    fun filterBanks(request: String?) {
        // A null or blank query shows the full list. Only bank names are lowercased, so the query
        // test matches Test Bank.
        if (request == null || request.trim().isEmpty()) {
            viewState.showMembers(banks)
        } else {
            viewState.showMembers(banks.filter {
                it.bankName.lowercase(
                    locale = Locale.ROOT
                ).contains(
                    request
                )
            })
        }
    }

    fun showBanks(banks: List<SbpMember>) {
        // Appends to the kept list that filterBanks searches; nothing here clears it.
        this.banks.addAll(banks)
        viewState.showMembers(banks)
        viewState.setLoading(false)
        // Preselects the first bank whose package name equals the one given to setPaymentData.
        if (bankPackageName.isNotEmpty()) {
            banks.find { it.packageName == bankPackageName }?.let {
                selectBank(it)
            }
        }
    }

    /**
     * Runs once per presenter, so later attaches reuse the kept list instead of reloading.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadBanks()
    }

    companion object {
    }
}
