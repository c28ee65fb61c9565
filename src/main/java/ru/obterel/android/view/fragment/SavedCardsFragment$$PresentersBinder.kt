package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.SavedCardsPresenter

/**
 * Moxy's binder for the presenter field of SavedCardsFragment, found by name at run time. Creation goes
 * through the screen's createPresenter, so the injected presenter is used.
 */
class `SavedCardsFragment$$PresentersBinder` : PresenterBinder<SavedCardsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SavedCardsFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<SavedCardsFragment>("presenter", null, SavedCardsPresenter::class.java) {

        override fun bind(delegated: SavedCardsFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as SavedCardsPresenter
        }

        override fun providePresenter(delegated: SavedCardsFragment): MvpPresenter<*> = delegated.createPresenter()
    }
}
