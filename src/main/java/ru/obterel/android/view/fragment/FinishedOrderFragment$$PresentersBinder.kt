package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.FinishedOrderPresenter

/**
 * Moxy's binder for the presenter field of FinishedOrderFragment, found by name at run time. Creation goes
 * through the screen's providePresenter, so the injected presenter is used.
 */
class `FinishedOrderFragment$$PresentersBinder` : PresenterBinder<FinishedOrderFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in FinishedOrderFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<FinishedOrderFragment>("presenter", null, FinishedOrderPresenter::class.java) {

        override fun bind(delegated: FinishedOrderFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as FinishedOrderPresenter
        }

        override fun providePresenter(delegated: FinishedOrderFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
