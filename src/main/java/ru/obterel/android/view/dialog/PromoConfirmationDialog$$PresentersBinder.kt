package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.PromoConfirmationPresenter

/**
 * Moxy's binder for the presenter field of PromoConfirmationDialog, found by name at run time. Creation goes
 * through the screen's providePresenter, so the injected presenter is used.
 */
class `PromoConfirmationDialog$$PresentersBinder` : PresenterBinder<PromoConfirmationDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in PromoConfirmationDialog>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<PromoConfirmationDialog>("presenter", null, PromoConfirmationPresenter::class.java) {

        override fun bind(delegated: PromoConfirmationDialog, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as PromoConfirmationPresenter
        }

        override fun providePresenter(delegated: PromoConfirmationDialog): MvpPresenter<*> = delegated.providePresenter()
    }
}
