/*
 * Registers the dialog's single presenter field with Moxy: the binding stores the supplied
 * presenter in target.presenter and delegates creation to the dialog's providePresenter.
 */
package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.obterel.android.presenter.SbpPaymentPresenter

import java.util.ArrayList

class `SbpPaymentDialog$$PresentersBinder` : PresenterBinder<SbpPaymentDialog>() {

    inner class PresenterFieldBinding : PresenterField<SbpPaymentDialog>(
        "presenter",null,
        SbpPaymentPresenter::class.java
    ) {
        override fun bind(
            target: SbpPaymentDialog,
            presenter: MvpPresenter<*>
        ) {
            // The cast matches the SbpPaymentPresenter class declared for this field.
            target.presenter = presenter as SbpPaymentPresenter
        }

        override fun providePresenter(delegated: SbpPaymentDialog): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SbpPaymentDialog>> {
        // Capacity 1 matches the one presenter field the dialog declares.
        return ArrayList<PresenterField<in SbpPaymentDialog>>(1).also {
            it.add(PresenterFieldBinding())
        }
    }
}
