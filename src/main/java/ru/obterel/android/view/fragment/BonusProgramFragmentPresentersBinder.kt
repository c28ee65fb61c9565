/*
 * Connects the fragment's one presenter field to Moxy. getPresenterFields returns a single
 * descriptor for the field "presenter" of type BonusProgramPresenter. providePresenter gets the
 * instance from the fragment's createPresenter, and bind writes the instance back into that field.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.BonusProgramPresenter

class `BonusProgramFragment$$PresentersBinder`: PresenterBinder<BonusProgramFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in BonusProgramFragment>> {
        return mutableListOf(PresenterFieldBinder())
    }
    class PresenterFieldBinder: PresenterField<BonusProgramFragment> (
        "presenter",
        null,
        BonusProgramPresenter::class.java
    ) {

        override fun bind(target: BonusProgramFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes the presenter that providePresenter supplied.
            target.presenter = presenter as BonusProgramPresenter
        }

        override fun providePresenter(delegated: BonusProgramFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }
}
