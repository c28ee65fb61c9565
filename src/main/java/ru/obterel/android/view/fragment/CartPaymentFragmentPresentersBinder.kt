/*
 * Connects the fragment's one presenter field to Moxy. getPresenterFields returns a single
 * descriptor for "presenter" of type CartPaymentPresenter. providePresenter takes the instance
 * from createPresenter, and bind writes the instance back into the fragment's field.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.CartPaymentPresenter

class `CartPaymentFragment$$PresentersBinder`: PresenterBinder<CartPaymentFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CartPaymentFragment>> {
        return mutableListOf(PresenterFieldBinder())
    }
    class PresenterFieldBinder: PresenterField<CartPaymentFragment> (
        "presenter",
        null,
        CartPaymentPresenter::class.java
    ) {

        override fun bind(target: CartPaymentFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes the presenter that providePresenter supplied.
            target.presenter = presenter as CartPaymentPresenter
        }

        override fun providePresenter(delegated: CartPaymentFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }
}
