package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.EditAddressesPresenter

/**
 * Moxy's binder for the presenter field of EditAddressesDialog, found by name at run time. Creation goes
 * through the screen's providePresenter, so the injected presenter is used.
 */
class `EditAddressesDialog$$PresentersBinder` : PresenterBinder<EditAddressesDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in EditAddressesDialog>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<EditAddressesDialog>("presenter", null, EditAddressesPresenter::class.java) {

        override fun bind(delegated: EditAddressesDialog, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as EditAddressesPresenter
        }

        override fun providePresenter(delegated: EditAddressesDialog): MvpPresenter<*> = delegated.providePresenter()
    }
}
