package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.BonusDetailsPresenter

/**
 * Moxy's binder for the presenter field of BonusDetailsFragment, found by name at run time. Creation goes
 * through the screen's providePresenter, so the injected presenter is used.
 */
class `BonusDetailsFragment$$PresentersBinder` : PresenterBinder<BonusDetailsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in BonusDetailsFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<BonusDetailsFragment>("presenter", null, BonusDetailsPresenter::class.java) {

        override fun bind(delegated: BonusDetailsFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as BonusDetailsPresenter
        }

        override fun providePresenter(delegated: BonusDetailsFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
