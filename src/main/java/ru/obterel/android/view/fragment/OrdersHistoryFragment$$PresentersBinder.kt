package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.OrdersHistoryPresenter

/**
 * Moxy's binder for the presenter field of OrdersHistoryFragment, found by name at run time. Creation goes
 * through the screen's providePresenter, so the injected presenter is used.
 */
class `OrdersHistoryFragment$$PresentersBinder` : PresenterBinder<OrdersHistoryFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OrdersHistoryFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<OrdersHistoryFragment>("presenter", null, OrdersHistoryPresenter::class.java) {

        override fun bind(delegated: OrdersHistoryFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as OrdersHistoryPresenter
        }

        override fun providePresenter(delegated: OrdersHistoryFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
