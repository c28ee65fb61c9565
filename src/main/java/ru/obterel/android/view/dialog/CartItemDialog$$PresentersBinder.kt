package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.CartItemPresenter

/**
 * Moxy's binder for the presenter field of CartItemDialog, found by name at run time. Creation goes
 * through the screen's createPresenter, so the injected presenter is used.
 */
class `CartItemDialog$$PresentersBinder` : PresenterBinder<CartItemDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CartItemDialog>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<CartItemDialog>("presenter", null, CartItemPresenter::class.java) {

        override fun bind(delegated: CartItemDialog, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as CartItemPresenter
        }

        override fun providePresenter(delegated: CartItemDialog): MvpPresenter<*> = delegated.createPresenter()
    }
}
