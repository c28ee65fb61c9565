package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.OrderPresenter

/**
 * Moxy's binder for the presenter field of OrderFragmentRemake, found by name at run time. Creation goes
 * through the screen's providePresenter, so the injected presenter is used.
 */
class `OrderFragmentRemake$$PresentersBinder` : PresenterBinder<OrderFragmentRemake>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OrderFragmentRemake>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<OrderFragmentRemake>("presenter", null, OrderPresenter::class.java) {

        override fun bind(delegated: OrderFragmentRemake, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as OrderPresenter
        }

        override fun providePresenter(delegated: OrderFragmentRemake): MvpPresenter<*> = delegated.providePresenter()
    }
}
