package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.AgreementPresenter

/**
 * Moxy's binder for the presenter field of AgreementFragment, found by name at run time. Creation goes
 * through the screen's createPresenter, so the injected presenter is used.
 */
class `AgreementFragment$$PresentersBinder` : PresenterBinder<AgreementFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AgreementFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<AgreementFragment>("presenter", null, AgreementPresenter::class.java) {

        override fun bind(delegated: AgreementFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as AgreementPresenter
        }

        override fun providePresenter(delegated: AgreementFragment): MvpPresenter<*> = delegated.createPresenter()
    }
}
