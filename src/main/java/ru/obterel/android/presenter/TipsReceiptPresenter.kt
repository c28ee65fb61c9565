package ru.obterel.android.presenter

import app.usecase2.GetTipsReceiptUseCase
import app.view.WebPageView
import callback.Callback
import moxy.InjectViewState
import payment.TipsReceipt

/**
 * The receipt of the tip paid for an order: the page the server gives for it is opened, or the
 * error view is shown when there is no receipt.
 */
@InjectViewState
class TipsReceiptPresenter(
    private val getTipsReceiptUseCase: GetTipsReceiptUseCase
) : BasePresenter<WebPageView>() {

    private var orderId = 0

    /**
     * Call before the first attach; the receipt is requested then.
     */
    fun initialize(orderId: Int) {
        this.orderId = orderId
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setLoadingVisible(true)
        getTipsReceiptUseCase.execute(object : Callback<TipsReceipt>() {
            override fun onSuccess(receipt: TipsReceipt) {
                viewState.setLoadingVisible(false)
                val url = receipt.url
                // status "error" means the receipt is not there.
                if (receipt.status == "error" || url.isNullOrEmpty()) {
                    viewState.close()
                } else {
                    viewState.openUrl(url)
                }
            }

            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.close()
            }
        }, orderId)
    }

    override fun onDestroy() {
        getTipsReceiptUseCase.dispose()
        super.onDestroy()
    }
}
