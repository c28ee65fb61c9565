package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.CartConfirmationPresenter

/**
 * Moxy's binder for the presenter field of CartConfirmationFragment, found by name at run time. Creation goes
 * through the screen's providePresenter, so the injected presenter is used.
 */
class `CartConfirmationFragment$$PresentersBinder` : PresenterBinder<CartConfirmationFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CartConfirmationFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<CartConfirmationFragment>("presenter", null, CartConfirmationPresenter::class.java) {

        override fun bind(delegated: CartConfirmationFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as CartConfirmationPresenter
        }

        override fun providePresenter(delegated: CartConfirmationFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
