package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.CancelOrderDialogPresenter

/**
 * Moxy's binder for the presenter field of CancelOrderDialog, found by name at run time. Creation goes
 * through the screen's providePresenter, so the injected presenter is used.
 */
class `CancelOrderDialog$$PresentersBinder` : PresenterBinder<CancelOrderDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CancelOrderDialog>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<CancelOrderDialog>("presenter", null, CancelOrderDialogPresenter::class.java) {

        override fun bind(delegated: CancelOrderDialog, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as CancelOrderDialogPresenter
        }

        override fun providePresenter(delegated: CancelOrderDialog): MvpPresenter<*> = delegated.providePresenter()
    }
}
