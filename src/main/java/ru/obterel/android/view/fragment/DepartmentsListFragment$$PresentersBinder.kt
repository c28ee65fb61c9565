package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.DepartmentPresenter

/**
 * Moxy's binder for the presenter field of DepartmentsListFragment, found by name at run time. Creation goes
 * through the screen's providePresenter, so the injected presenter is used.
 */
class `DepartmentsListFragment$$PresentersBinder` : PresenterBinder<DepartmentsListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DepartmentsListFragment>> = mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<DepartmentsListFragment>("presenter", null, DepartmentPresenter::class.java) {

        override fun bind(delegated: DepartmentsListFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as DepartmentPresenter
        }

        override fun providePresenter(delegated: DepartmentsListFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
