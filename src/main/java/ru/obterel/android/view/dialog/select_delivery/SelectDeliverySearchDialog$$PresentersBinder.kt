package ru.obterel.android.view.dialog.select_delivery

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.select_city.SelectDeliverySearchPresenter

/**
 * Moxy's binder for the presenter field of SelectDeliverySearchDialog, found by name at run time. Creation goes
 * through the screen's createPresenter, so the injected presenter is used.
 */
class `SelectDeliverySearchDialog$$PresentersBinder` : PresenterBinder<SelectDeliverySearchDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SelectDeliverySearchDialog>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<SelectDeliverySearchDialog>("presenter", null, SelectDeliverySearchPresenter::class.java) {

        override fun bind(delegated: SelectDeliverySearchDialog, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as SelectDeliverySearchPresenter
        }

        override fun providePresenter(delegated: SelectDeliverySearchDialog): MvpPresenter<*> = delegated.createPresenter()
    }
}
