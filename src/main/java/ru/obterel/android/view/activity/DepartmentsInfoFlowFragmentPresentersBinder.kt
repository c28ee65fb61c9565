/*
 * Tells Moxy about the single @InjectPresenter field of DepartmentsInfoFlowFragment. It sets the
 * presenter it receives into that field by a cast, and creates presenters by calling the
 * fragment's providePresenter.
 */
package ru.obterel.android.view.activity

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.profile.DepartmentsInfoPresenter

class `DepartmentsInfoFlowFragment$$PresentersBinder` : PresenterBinder<DepartmentsInfoFlowFragment>() {
    override fun getPresenterFields(): List<PresenterField<in DepartmentsInfoFlowFragment>> {
        val list = ArrayList<PresenterField<in DepartmentsInfoFlowFragment>>(1)
        list.add(PresenterFieldBinding())
        return list
    }

    /**
     * Binds the field named "presenter" of type DepartmentsInfoPresenter; bind throws
     * ClassCastException if given another presenter type.
     */
    inner class PresenterFieldBinding : PresenterField<DepartmentsInfoFlowFragment>(
        "presenter", null, DepartmentsInfoPresenter::class.java
    ) {
        override fun bind(flowFragment: DepartmentsInfoFlowFragment, presenter: MvpPresenter<*>?) {
            flowFragment.presenter = presenter as DepartmentsInfoPresenter
        }

        override fun providePresenter(flowFragment: DepartmentsInfoFlowFragment): MvpPresenter<*> {
            return flowFragment.providePresenter()
        }
    }
}
