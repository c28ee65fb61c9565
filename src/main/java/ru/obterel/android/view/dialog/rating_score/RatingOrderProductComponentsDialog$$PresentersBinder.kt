package ru.obterel.android.view.dialog.rating_score

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.rating_score.RatingOrderProductComponentsPresenter

/**
 * Moxy's binder for the presenter field of RatingOrderProductComponentsDialog, found by name at run time. Creation goes
 * through the screen's createPresenter, so the injected presenter is used.
 */
class `RatingOrderProductComponentsDialog$$PresentersBinder` : PresenterBinder<RatingOrderProductComponentsDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in RatingOrderProductComponentsDialog>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<RatingOrderProductComponentsDialog>("presenter", null, RatingOrderProductComponentsPresenter::class.java) {

        override fun bind(delegated: RatingOrderProductComponentsDialog, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as RatingOrderProductComponentsPresenter
        }

        override fun providePresenter(delegated: RatingOrderProductComponentsDialog): MvpPresenter<*> = delegated.createPresenter()
    }
}
