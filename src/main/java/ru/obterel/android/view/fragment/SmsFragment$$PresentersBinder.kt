package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.SmsCodePresenter

/**
 * Moxy's binder for the presenter field of SmsFragment, found by name at run time. Creation goes
 * through the screen's providePresenter, so the injected presenter is used.
 */
class `SmsFragment$$PresentersBinder` : PresenterBinder<SmsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SmsFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<SmsFragment>("presenter", null, SmsCodePresenter::class.java) {

        override fun bind(delegated: SmsFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as SmsCodePresenter
        }

        override fun providePresenter(delegated: SmsFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
