/*
 * Describes TipsFragment's single presenter field to the presenter library. providePresenter
 * delegates creation to TipsFragment.providePresenter, and bind stores the created instance in the
 * fragment's presenter field with a cast.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.TipsPresenter

class `TipsFragment$$PresentersBinder` : PresenterBinder<TipsFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in TipsFragment>> = mutableListOf(PresenterBinding())

	inner class PresenterBinding: PresenterField<TipsFragment>("presenter", null, TipsPresenter::class.java) {

		override fun bind(delegated: TipsFragment, presenter: MvpPresenter<*>) {
			delegated.presenter = presenter as TipsPresenter
		}

		override fun providePresenter(delegated: TipsFragment): MvpPresenter<*> = delegated.providePresenter()
 	}
}
