/*
 * Connects the dialog's presenter field to Moxy. The binder lists a single PresenterField for the
 * field named "presenter". That field gets its instance from the dialog's createPresenter and
 * writes it back into the field after a cast.
 */
package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.AddressesConfirmationPresenter

class `AddressesConfirmationDialog$$PresentersBinder` : PresenterBinder<AddressesConfirmationDialog>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<in AddressesConfirmationDialog>>().also {
        it += PresenterFieldBinder()
    }

    inner class PresenterFieldBinder : PresenterField<AddressesConfirmationDialog>(
            "presenter",
            null,
            AddressesConfirmationPresenter::class.java
    ) {

        override fun bind(target: AddressesConfirmationDialog, presenter: MvpPresenter<*>) {
            // The cast relies on the instance being the AddressesConfirmationPresenter that
            // providePresenter returns.
            target.presenter = presenter as AddressesConfirmationPresenter
        }

        override fun providePresenter(delegated: AddressesConfirmationDialog)
                : MvpPresenter<*> = delegated.createPresenter()
    }
}
