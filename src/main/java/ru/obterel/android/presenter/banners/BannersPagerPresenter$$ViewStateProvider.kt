package ru.obterel.android.presenter.banners

import app.view.PagesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BannersPagerPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Supplies a new PagesViewState as the view state Moxy uses for BannersPagerPresenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> = PagesViewState()
}
