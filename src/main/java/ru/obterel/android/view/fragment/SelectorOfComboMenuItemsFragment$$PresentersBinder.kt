package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.SelectorOfComboMenuItemsPresenter

/**
 * Moxy's binder for the presenter field of SelectorOfComboMenuItemsFragment, found by name at run time. Creation goes
 * through the screen's createPresenter, so the injected presenter is used.
 */
class `SelectorOfComboMenuItemsFragment$$PresentersBinder` : PresenterBinder<SelectorOfComboMenuItemsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SelectorOfComboMenuItemsFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<SelectorOfComboMenuItemsFragment>("presenter", null, SelectorOfComboMenuItemsPresenter::class.java) {

        override fun bind(delegated: SelectorOfComboMenuItemsFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as SelectorOfComboMenuItemsPresenter
        }

        override fun providePresenter(delegated: SelectorOfComboMenuItemsFragment): MvpPresenter<*> = delegated.createPresenter()
    }
}
