/*
 * Tells Moxy that StopListDialog has one presenter field, named "presenter". bind casts the
 * presenter Moxy supplies and stores it in that field. providePresenter defers to the dialog's own
 * providePresenter, so the dialog's injected and initialised instance is the one used.
 */
package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.StopListPresenter

class `StopListDialog$$PresentersBinder` : PresenterBinder<StopListDialog>() {

    override fun getPresenterFields(): List<PresenterField<in StopListDialog>> {
        val presenters = ArrayList<PresenterField<in StopListDialog>>(1)
        presenters.add(StopListPresenterField())
        return presenters
    }

    inner class StopListPresenterField :
        PresenterField<StopListDialog>("presenter", null, StopListPresenter::class.java) {

        override fun bind(target: StopListDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as StopListPresenter
        }

        override fun providePresenter(delegated: StopListDialog): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
