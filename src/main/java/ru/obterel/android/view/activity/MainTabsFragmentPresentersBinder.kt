/*
 * Binds ProfilePresenter into MainTabsFragment for Moxy. getPresenterFields lists one presenter
 * field, and bind stores the presenter Moxy gives it in profilePresenter. providePresenter returns
 * the fragment's own presenter getter, so Moxy takes the instance the fragment already holds.
 */
package ru.obterel.android.view.activity

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.obterel.android.presenter.ProfilePresenter

class `MainTabsFragment$$PresentersBinder` : PresenterBinder<MainTabsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MainTabsFragment>> {
        val presenters: MutableList<PresenterField<in MainTabsFragment>> =
            ArrayList<PresenterField<in MainTabsFragment>>(1)
        presenters.add(ProfilePresenterField())
        return presenters
    }

    inner class ProfilePresenterField
        : PresenterField<MainTabsFragment>("profilePresenter", null, ProfilePresenter::class.java) {
        public override fun bind(target: MainTabsFragment, presenter: MvpPresenter<*>) {
            target.profilePresenter = presenter as ProfilePresenter
        }

        override fun providePresenter(delegated: MainTabsFragment): MvpPresenter<*> {
            return delegated.presenter
        }
    }
}
