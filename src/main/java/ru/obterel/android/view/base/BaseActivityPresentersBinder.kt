/*
 * Moxy binder for BaseActivity's single presenter field. Moxy gets the instance through
 * BaseActivity.providePresenter, the injected one, and bind writes it back into the activity's
 * presenter field.
 */
package ru.obterel.android.view.base

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.BaseActivityPresenter

class `BaseActivity$$PresentersBinder` : PresenterBinder<BaseActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in BaseActivity>> = mutableListOf<PresenterField<in BaseActivity>>().apply {
        add(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding : PresenterField<BaseActivity>(
            "presenter", null, BaseActivityPresenter::class.java) {
        override fun bind(target: BaseActivity, presenter: MvpPresenter<*>?) {
            // The !! throws if Moxy passes a null presenter.
            target.presenter = (presenter!! as BaseActivityPresenter)
        }

        override fun providePresenter(delegated: BaseActivity): MvpPresenter<*> = delegated.providePresenter()

    }
}
