package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.catalog.HomePresenter

/**
 * Moxy's binder for the presenter field of HomeFragment, found by name at run time. Creation goes
 * through the screen's providePresenter, so the injected presenter is used.
 */
class `HomeFragment$$PresentersBinder` : PresenterBinder<HomeFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in HomeFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<HomeFragment>("presenter", null, HomePresenter::class.java) {

        override fun bind(delegated: HomeFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as HomePresenter
        }

        override fun providePresenter(delegated: HomeFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
