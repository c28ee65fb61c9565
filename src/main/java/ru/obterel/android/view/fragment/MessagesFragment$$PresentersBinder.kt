package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.MessagesPresenter

/**
 * Moxy's binder for the presenter field of MessagesFragment, found by name at run time. Creation goes
 * through the screen's providePresenter, so the injected presenter is used.
 */
class `MessagesFragment$$PresentersBinder` : PresenterBinder<MessagesFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in MessagesFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<MessagesFragment>("presenter", null, MessagesPresenter::class.java) {

        override fun bind(delegated: MessagesFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as MessagesPresenter
        }

        override fun providePresenter(delegated: MessagesFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
