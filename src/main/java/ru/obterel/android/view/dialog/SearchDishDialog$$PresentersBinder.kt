package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.SearchPresenter

/**
 * Moxy's binder for the presenter field of SearchDishDialog, found by name at run time. Creation goes
 * through the screen's createPresenter, so the injected presenter is used.
 */
class `SearchDishDialog$$PresentersBinder` : PresenterBinder<SearchDishDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SearchDishDialog>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<SearchDishDialog>("presenter", null, SearchPresenter::class.java) {

        override fun bind(delegated: SearchDishDialog, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as SearchPresenter
        }

        override fun providePresenter(delegated: SearchDishDialog): MvpPresenter<*> = delegated.createPresenter()
    }
}
