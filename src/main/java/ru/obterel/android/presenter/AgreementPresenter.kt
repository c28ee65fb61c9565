/*
 * Loads an info page of the selected type through the use case when the first view attaches, and
 * shows the result or an error state.
 */
package ru.obterel.android.presenter

import account.InfoPageType
import callback.Callback
import app.domain.model.InfoPageData
import app.usecase5.GetUserByParamsUseCase
import app.view.DataView

import moxy.InjectViewState

@InjectViewState
class AgreementPresenter(
    private val getInfoPageUseCase: GetUserByParamsUseCase
) : BasePresenter<DataView>() {

    /**
     * Defaults to PRIVATE_POLICY. setInfoPageType must run before the first attach to change the
     * automatic load.
     */
    private var infoPageType = InfoPageType.PRIVATE_POLICY

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadInfoPage()
    }

    fun loadInfoPage() {
        viewState.setLoadingVisible(true)

        getInfoPageUseCase.execute(object : Callback<InfoPageData>() {
            override fun onSuccess(result: InfoPageData) {
                viewState.setLoadingVisible(false)
                viewState.showData(result)
                viewState.setProgressVisible(false)
            }

            // On failure, loading is hidden and setProgressVisible(true) is called, while success
            // turns it off.
            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.setProgressVisible(true)
            }
        }, infoPageType)
    }

    fun setInfoPageType(infoPageType: InfoPageType) {
        this.infoPageType = infoPageType
    }
}
