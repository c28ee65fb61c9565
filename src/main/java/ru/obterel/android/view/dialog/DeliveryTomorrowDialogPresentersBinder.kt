package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.DeliveryTomorrowPresenter

/**
 * Moxy finds this binder by the target class name followed by $$PresentersBinder. Creation goes
 * through the dialog's providePresenter, so the injected presenter is used.
 */
class `DeliveryTomorrowDialog$$PresentersBinder` : PresenterBinder<DeliveryTomorrowDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DeliveryTomorrowDialog>> =
        mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<DeliveryTomorrowDialog>(
        "presenter",
        null,
        DeliveryTomorrowPresenter::class.java
    ) {

        override fun bind(target: DeliveryTomorrowDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DeliveryTomorrowPresenter
        }

        override fun providePresenter(delegated: DeliveryTomorrowDialog): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
