package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.CartChangePresenter

/**
 * Moxy's binder for the presenter field of CartChangeRedesignDialog, found by name at run time. Creation goes
 * through the screen's providePresenter, so the injected presenter is used.
 */
class `CartChangeRedesignDialog$$PresentersBinder` : PresenterBinder<CartChangeRedesignDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CartChangeRedesignDialog>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<CartChangeRedesignDialog>("presenter", null, CartChangePresenter::class.java) {

        override fun bind(delegated: CartChangeRedesignDialog, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as CartChangePresenter
        }

        override fun providePresenter(delegated: CartChangeRedesignDialog): MvpPresenter<*> = delegated.providePresenter()
    }
}
