package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.CartDeliveryPresenter

/**
 * Moxy's binder for the presenter field of CartDeliveryFragment, found by name at run time. Creation goes
 * through the screen's providePresenter, so the injected presenter is used.
 */
class `CartDeliveryFragment$$PresentersBinder` : PresenterBinder<CartDeliveryFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CartDeliveryFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<CartDeliveryFragment>("presenter", null, CartDeliveryPresenter::class.java) {

        override fun bind(delegated: CartDeliveryFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as CartDeliveryPresenter
        }

        override fun providePresenter(delegated: CartDeliveryFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
