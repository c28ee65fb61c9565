package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.RegistrationBonusPresenter

/**
 * Moxy's binder for the presenter field of RegistrationBonusFragment, found by name at run time. Creation goes
 * through the screen's providePresenter, so the injected presenter is used.
 */
class `RegistrationBonusFragment$$PresentersBinder` : PresenterBinder<RegistrationBonusFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in RegistrationBonusFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<RegistrationBonusFragment>("presenter", null, RegistrationBonusPresenter::class.java) {

        override fun bind(delegated: RegistrationBonusFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as RegistrationBonusPresenter
        }

        override fun providePresenter(delegated: RegistrationBonusFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
