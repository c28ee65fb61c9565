/*
 * Shows a delivery time range for a later day. On first attach it loads the department's work
 * time, then the cart's earliest date, and passes the date, start and end to the view. Any missing
 * value or failed request dismisses the view instead of showing a partial range.
 */
package ru.obterel.android.presenter

import app.cart.usecase.GetCartUseCase
import java.util.Date
import app.domain.model.Cart
import app.domain.model.WorkTime
import moxy.InjectViewState
import io.reactivex.observers.DisposableSingleObserver
import app.view.DeliveryTimeView
import app.usecase.GetWorkTimeUseCase

@InjectViewState
class DeliveryTomorrowPresenter(
    private val getTodayWorkTimeDepartment: GetWorkTimeUseCase,
    private val getLastObtainedCartUseCase: GetCartUseCase
) : BasePresenter<DeliveryTimeView>() {

    private fun loadWorkTime() {
        getTodayWorkTimeDepartment.execute(object : DisposableSingleObserver<WorkTime>() {
            override fun onSuccess(workTime: WorkTime) {
                // Both start and end must be present; either null stops the flow before the cart
                // is requested.
                val startTimeMin = workTime.startTime
                if (startTimeMin == null) {
                    viewState.dismiss()
                    return
                }
                val endTimeMin = workTime.endTime
                if (endTimeMin == null) {
                    viewState.dismiss()
                    return
                }
                // The callback runs only after the work time succeeded, so the view receives all
                // three values together.
                loadLastCartDate {
                    viewState.showDeliveryTimeRange(it, startTimeMin, endTimeMin)
                }
            }

            override fun onError(e: Throwable) {
                viewState.dismiss()
            }
        }, Unit)

    }


    private fun loadLastCartDate(doAfter: (Date) -> Unit) {
        getLastObtainedCartUseCase.execute(object : DisposableSingleObserver<Cart>() {
            override fun onSuccess(t: Cart) {
                // A null minDate dismisses the view, the same as a failed cart request.
                t.minDate?.let {
                    doAfter(it)
                } ?: viewState.dismiss()

            }

            override fun onError(e: Throwable) {
                viewState.dismiss()
            }
        }, null)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadWorkTime()
    }
}
