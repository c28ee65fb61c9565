package ru.obterel.android.view.fragment.banners

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.banners.BannerNewPresenter

/**
 * Moxy's binder for the presenter field of BannerFragment, found by name at run time. Creation goes
 * through the screen's providePresenter, so the injected presenter is used.
 */
class `BannerFragment$$PresentersBinder` : PresenterBinder<BannerFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in BannerFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<BannerFragment>("presenter", null, BannerNewPresenter::class.java) {

        override fun bind(delegated: BannerFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as BannerNewPresenter
        }

        override fun providePresenter(delegated: BannerFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
