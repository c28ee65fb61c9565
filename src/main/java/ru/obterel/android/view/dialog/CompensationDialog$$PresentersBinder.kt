package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.cart.CompensationPresenter

/**
 * Moxy's binder for the presenter field of CompensationDialog, found by name at run time. Creation goes
 * through the screen's providePresenter, so the injected presenter is used.
 */
class `CompensationDialog$$PresentersBinder` : PresenterBinder<CompensationDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CompensationDialog>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<CompensationDialog>("presenter", null, CompensationPresenter::class.java) {

        override fun bind(delegated: CompensationDialog, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as CompensationPresenter
        }

        override fun providePresenter(delegated: CompensationDialog): MvpPresenter<*> = delegated.providePresenter()
    }
}
