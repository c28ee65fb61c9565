package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.GiftTypePresenter

/**
 * Moxy's binder for the presenter field of GiftTypeFragment, found by name at run time. Creation goes
 * through the screen's providePresenter, so the injected presenter is used.
 */
class `GiftTypeFragment$$PresentersBinder` : PresenterBinder<GiftTypeFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in GiftTypeFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<GiftTypeFragment>("presenter", null, GiftTypePresenter::class.java) {

        override fun bind(delegated: GiftTypeFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as GiftTypePresenter
        }

        override fun providePresenter(delegated: GiftTypeFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
