package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.LoginFromCartPresenter

/**
 * Moxy's binder for the presenter field of LoginFromCartFragment, found by name at run time. Creation goes
 * through the screen's providePresenter, so the injected presenter is used.
 */
class `LoginFromCartFragment$$PresentersBinder` : PresenterBinder<LoginFromCartFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in LoginFromCartFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<LoginFromCartFragment>("presenter", null, LoginFromCartPresenter::class.java) {

        override fun bind(delegated: LoginFromCartFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as LoginFromCartPresenter
        }

        override fun providePresenter(delegated: LoginFromCartFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
