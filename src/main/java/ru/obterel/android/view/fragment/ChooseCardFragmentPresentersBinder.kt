/*
 * Tells Moxy that ChooseCardFragment has exactly one presenter field, named "presenter", with no
 * tag and of type ChooseCardPresenter. Moxy gets the instance from the fragment's own
 * providePresenter and then writes it back into that field through bind.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.ChooseCardPresenter

class `ChooseCardFragment$$PresentersBinder` :
    PresenterBinder<ChooseCardFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ChooseCardFragment>> {
        val result = ArrayList<PresenterField<in ChooseCardFragment>>(1)
        result.add(PresenterFieldBinding())
        return result
    }

    inner class PresenterFieldBinding : PresenterField<ChooseCardFragment>(
        "presenter", null, ChooseCardPresenter::class.java
    ) {
        override fun bind(target: ChooseCardFragment, presenter: MvpPresenter<*>?) {
            // The cast assumes Moxy passes the presenter this field asked for. A null or other
            // type would throw here.
            target.presenter = presenter as ChooseCardPresenter
        }

        override fun providePresenter(target: ChooseCardFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
