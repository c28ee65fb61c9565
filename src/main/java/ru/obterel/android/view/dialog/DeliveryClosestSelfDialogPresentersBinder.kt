package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.cart.DeliveryClosestSelfPresenter

/**
 * Moxy finds this binder by the target class name followed by $$PresentersBinder. Creation goes
 * through the dialog's providePresenter, so the injected presenter is used.
 */
class `DeliveryClosestSelfDialog$$PresentersBinder` : PresenterBinder<DeliveryClosestSelfDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DeliveryClosestSelfDialog>> =
        mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<DeliveryClosestSelfDialog>(
        "presenter",
        null,
        DeliveryClosestSelfPresenter::class.java
    ) {

        override fun bind(target: DeliveryClosestSelfDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DeliveryClosestSelfPresenter
        }

        override fun providePresenter(delegated: DeliveryClosestSelfDialog): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
