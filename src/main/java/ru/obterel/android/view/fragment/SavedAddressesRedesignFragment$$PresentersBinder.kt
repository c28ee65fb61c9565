package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.SavedAddressesPresenter

/**
 * Moxy's binder for the presenter field of SavedAddressesRedesignFragment, found by name at run time. Creation goes
 * through the screen's providePresenter, so the injected presenter is used.
 */
class `SavedAddressesRedesignFragment$$PresentersBinder` : PresenterBinder<SavedAddressesRedesignFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SavedAddressesRedesignFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<SavedAddressesRedesignFragment>("presenter", null, SavedAddressesPresenter::class.java) {

        override fun bind(delegated: SavedAddressesRedesignFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as SavedAddressesPresenter
        }

        override fun providePresenter(delegated: SavedAddressesRedesignFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
