package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.CartDeliveryAdditionalPresenter

/**
 * Moxy's binder for the presenter field of CartAdditionalDialog, found by name at run time. Creation goes
 * through the screen's providePresenter, so the injected presenter is used.
 */
class `CartAdditionalDialog$$PresentersBinder` : PresenterBinder<CartAdditionalDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CartAdditionalDialog>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<CartAdditionalDialog>("presenter", null, CartDeliveryAdditionalPresenter::class.java) {

        override fun bind(delegated: CartAdditionalDialog, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as CartDeliveryAdditionalPresenter
        }

        override fun providePresenter(delegated: CartAdditionalDialog): MvpPresenter<*> = delegated.providePresenter()
    }
}
