package ru.obterel.android.presenter.banners

import app.view.BannersViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BannerNewPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Supplies a new BannersViewState as the view state Moxy uses for BannerNewPresenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> = BannersViewState()
}
