package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.profile.DepartmentsMapPresenter

/**
 * Moxy's binder for the presenter field of DepartmentsMapFragment, found by name at run time. Creation goes
 * through the screen's providePresenter, so the injected presenter is used.
 */
class `DepartmentsMapFragment$$PresentersBinder` : PresenterBinder<DepartmentsMapFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DepartmentsMapFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<DepartmentsMapFragment>("presenter", null, DepartmentsMapPresenter::class.java) {

        override fun bind(delegated: DepartmentsMapFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as DepartmentsMapPresenter
        }

        override fun providePresenter(delegated: DepartmentsMapFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
