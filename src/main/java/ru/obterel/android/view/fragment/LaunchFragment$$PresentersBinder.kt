package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.LaunchPresenter

/**
 * Moxy's binder for the presenter field of LaunchFragment, found by name at run time. Creation goes
 * through the screen's providePresenter, so the injected presenter is used.
 */
class `LaunchFragment$$PresentersBinder` : PresenterBinder<LaunchFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in LaunchFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<LaunchFragment>("presenter", null, LaunchPresenter::class.java) {

        override fun bind(delegated: LaunchFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as LaunchPresenter
        }

        override fun providePresenter(delegated: LaunchFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
