/*
 * Runs a cancel-order dialog. The caller stores the order's id, price, department number and
 * canceled flag with setOrderData before the view first attaches. If the order is already
 * canceled, the first attach fetches the hotline phone and shows the final price together with a
 * number. cancelOrder sends a cancellation for the stored order id and shows a loader while it
 * waits. A true result closes the view, and an error shows a fixed error text.
 */
package ru.obterel.android.presenter

import android.util.Log
import app.usecase.base.GetStringValue
import callback.Callback
import moxy.InjectViewState
import app.usecase2.CancelOrderUseCase
import ru.dvfx.upsushi.R
import app.view.FinishableView

@InjectViewState
class CancelOrderDialogPresenter(
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val getHotlinePhone: GetStringValue,
) : BasePresenter<FinishableView>() {

    /**
     * Until setOrderData fills them, these hold 0, 0f, an empty string and false.
     */
    private var orderId = 0
    private var finalPrice = 0f
    private var departmentNumber = ""
    private var isOrderCanceled = false

    private fun loadHotlinePhone() {
        getHotlinePhone.execute(object : Callback<String>() {
            override fun onSuccess(hotlineNumber: String) {
                // The hotline number replaces the department number given to setOrderData, so the
                // view shows it instead.
                departmentNumber = hotlineNumber
                viewState.showFinalPrice(finalPrice, departmentNumber)
            }

            override fun onError(e: Throwable) {
                // A failed lookup is logged, and the final price is shown with the department number.
                Log.d("TAGGER", "onErrorPhone: $e")
                viewState.showFinalPrice(finalPrice, departmentNumber)
            }
        }, null)
    }


    fun cancelOrder(reason: String) {
        viewState.setLoadingVisible(true)
        cancelOrderUseCase.execute(
            object : Callback<Boolean>() {
                override fun onSuccess(isCanceled: Boolean) {
                    // Only a true result hides the loader and finishes the view; a false result
                    // leaves the view as it is.
                    if (isCanceled) {
                        Log.d("TAGGER", "onSuccess: order $orderId has been canceled")
                        viewState.setLoadingVisible(false)
                        viewState.finish()
                    }
                }

                override fun onError(e: Throwable) {
                    Log.d("TAGGER", "onError: $e")
                    viewState.setLoadingVisible(false)
                    viewState.showMessageRes(R.string.error_cancel_order_dialog)
                }
            },
            CancelOrderUseCase.CancelOrderParams(
                orderId, reason, true
            )
        )
    }

    /**
     * This reads isOrderCanceled, so setOrderData must be called before the first attach, or the
     * phone lookup never runs.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (isOrderCanceled) {
            loadHotlinePhone()
        }
    }

    /**
     * Only stores values. It triggers no loading; onFirstViewAttach and cancelOrder read these
     * values later.
     */
    fun setOrderData(
        orderId: Int,
        finalPrice: Float,
        departmentNumber: String,
        isOrderCanceled: Boolean
    ) {
        this.orderId = orderId
        this.finalPrice = finalPrice
        this.departmentNumber = departmentNumber
        this.isOrderCanceled = isOrderCanceled
    }

    companion object
}
