package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.RatingOrderRedesignPresenter

/**
 * Moxy's binder for the presenter field of RatingOrderRedesignFragment, found by name at run time. Creation goes
 * through the screen's providePresenter, so the injected presenter is used.
 */
class `RatingOrderRedesignFragment$$PresentersBinder` : PresenterBinder<RatingOrderRedesignFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in RatingOrderRedesignFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<RatingOrderRedesignFragment>("presenter", null, RatingOrderRedesignPresenter::class.java) {

        override fun bind(delegated: RatingOrderRedesignFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as RatingOrderRedesignPresenter
        }

        override fun providePresenter(delegated: RatingOrderRedesignFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
