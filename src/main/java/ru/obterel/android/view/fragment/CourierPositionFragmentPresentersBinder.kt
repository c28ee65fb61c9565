/*
 * Registers CourierPositionFragment's single presenter field with Moxy: name "presenter", no tag,
 * type CourierPositionPresenter. When Moxy needs an instance it calls the fragment's
 * providePresenter, which returns the already-injected field, and bind then assigns the result
 * back to that same field.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.CourierPositionPresenter

class `CourierPositionFragment$$PresentersBinder` :
    PresenterBinder<CourierPositionFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CourierPositionFragment>> {
        val result = ArrayList<PresenterField<in CourierPositionFragment>>(1)
        result.add(PresenterFieldBinding())
        return result
    }

    inner class PresenterFieldBinding : PresenterField<CourierPositionFragment>(
        "presenter", null, CourierPositionPresenter::class.java
    ) {
        override fun bind(target: CourierPositionFragment, presenter: MvpPresenter<*>?) {
            // The unchecked cast throws if Moxy supplies a null or a presenter of another type.
            target.presenter = presenter as CourierPositionPresenter
        }

        override fun providePresenter(target: CourierPositionFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
