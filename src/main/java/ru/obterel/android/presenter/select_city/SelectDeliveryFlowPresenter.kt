/*
 * Checks how many cities GetCitiesUseCase returns and shows or hides a reload message on a
 * ReloadView accordingly. Nothing runs until start is called. Exactly one city hides the message,
 * an empty list or a failure makes progress visible, and two or more cities show the message.
 */
package ru.obterel.android.presenter.select_city

import app.domain.model.Address
import app.domain.model.City
import app.usecase.GetCitiesUseCase
import callback.Callback
import app.view.ReloadView
import ru.obterel.android.presenter.BasePresenter

class SelectDeliveryFlowPresenter(private val useCase: GetCitiesUseCase) : BasePresenter<ReloadView>() {

    private fun loadDeliveryOptions() {
        viewState.setLoadingVisible(true)
        useCase.execute(object : Callback<Pair<List<City>, List<Address>>>() {

            override fun onSuccess(pair: Pair<List<City>, List<Address>>) {
                val cacheCities = pair.first
                viewState.setLoadingVisible(false)
                // Tested before the empty case, and the address list in the pair is not read.
                if (cacheCities.size == 1) {
                    viewState.hideReloadMessage()
                    return
                }

                if (cacheCities.isEmpty()) {
                    viewState.setProgressVisible(true)
                    return
                }

                // Reached only when there are two or more cities.
                viewState.showReloadMessage()
                viewState.setProgressVisible(false)
            }

            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.setProgressVisible(true)
            }
        }, null)
    }

    fun start() {
        loadDeliveryOptions()
    }

}
