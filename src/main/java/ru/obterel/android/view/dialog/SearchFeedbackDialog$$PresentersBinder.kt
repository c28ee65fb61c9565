package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.SearchFeedbackPresenter

/**
 * Moxy's binder for the presenter field of SearchFeedbackDialog, found by name at run time. Creation goes
 * through the screen's createPresenter, so the injected presenter is used.
 */
class `SearchFeedbackDialog$$PresentersBinder` : PresenterBinder<SearchFeedbackDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SearchFeedbackDialog>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<SearchFeedbackDialog>("presenter", null, SearchFeedbackPresenter::class.java) {

        override fun bind(delegated: SearchFeedbackDialog, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as SearchFeedbackPresenter
        }

        override fun providePresenter(delegated: SearchFeedbackDialog): MvpPresenter<*> = delegated.createPresenter()
    }
}
