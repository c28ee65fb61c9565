/*
 * Lets Moxy fill the fragment's single presenter field: the binding gets the presenter from the
 * fragment's providePresenter and writes it into the fragment's presenter field through bind.
 */
package ru.obterel.android.view.activity

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.select_city.SelectDeliveryFlowPresenter

class `SelectDeliveryFlowFragment$$PresentersBinder` : PresenterBinder<SelectDeliveryFlowFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SelectDeliveryFlowFragment>> {
        // Capacity 1 matches the single binding added below.
        val list = ArrayList<PresenterField<in SelectDeliveryFlowFragment>>(1)
        list.add(PresenterFieldBinding())
        return list
    }

    inner class PresenterFieldBinding : PresenterField<SelectDeliveryFlowFragment>(
        "presenter", null, SelectDeliveryFlowPresenter::class.java
    ) {
        override fun bind(flowFragment: SelectDeliveryFlowFragment, presenter: MvpPresenter<*>?) {
            // A null or differently typed presenter makes this cast throw.
            flowFragment.presenter = presenter as SelectDeliveryFlowPresenter
        }

        override fun providePresenter(flowFragment: SelectDeliveryFlowFragment): MvpPresenter<*> {
            return flowFragment.providePresenter()
        }
    }
}
