/*
 * Registers TipsReceiptFragment's one presenter field with the presenter library. Creation goes
 * through the fragment's providePresenter, and bind casts the created instance to
 * TipsReceiptPresenter and stores it in the fragment's presenter field.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.TipsReceiptPresenter

class `TipsReceiptFragment$$PresentersBinder` : PresenterBinder<TipsReceiptFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in TipsReceiptFragment>> = mutableListOf(PresenterBinding())

	inner class PresenterBinding: PresenterField<TipsReceiptFragment>("presenter", null, TipsReceiptPresenter::class.java) {

		override fun bind(delegated: TipsReceiptFragment, presenter: MvpPresenter<*>) {
			delegated.presenter = presenter as TipsReceiptPresenter
		}

		override fun providePresenter(delegated: TipsReceiptFragment): MvpPresenter<*> = delegated.providePresenter()
 	}
}
