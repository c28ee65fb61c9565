package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.SortCatalogPresenter

/**
 * Moxy's binder for the presenter field of SortCatalogDialog, found by name at run time. Creation goes
 * through the screen's createPresenter, so the injected presenter is used.
 */
class `SortCatalogDialog$$PresentersBinder` : PresenterBinder<SortCatalogDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SortCatalogDialog>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<SortCatalogDialog>("presenter", null, SortCatalogPresenter::class.java) {

        override fun bind(delegated: SortCatalogDialog, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as SortCatalogPresenter
        }

        override fun providePresenter(delegated: SortCatalogDialog): MvpPresenter<*> = delegated.createPresenter()
    }
}
