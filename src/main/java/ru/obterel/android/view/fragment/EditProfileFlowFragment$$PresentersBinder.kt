package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.EditProfilePresenter

/**
 * Moxy's binder for the presenter field of EditProfileFlowFragment, found by name at run time. Creation goes
 * through the screen's createPresenter, so the injected presenter is used.
 */
class `EditProfileFlowFragment$$PresentersBinder` : PresenterBinder<EditProfileFlowFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in EditProfileFlowFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<EditProfileFlowFragment>("presenter", null, EditProfilePresenter::class.java) {

        override fun bind(delegated: EditProfileFlowFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as EditProfilePresenter
        }

        override fun providePresenter(delegated: EditProfileFlowFragment): MvpPresenter<*> = delegated.createPresenter()
    }
}
