/*
 * Registers TagsDialog's single presenter field with Moxy under the name "presenter". bind casts
 * the supplied presenter to TagsDialogPresenter and stores it. providePresenter calls the dialog's
 * own factory method, so the injected instance with its item id set is the one bound.
 */
package ru.obterel.android.view.dialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.TagsDialogPresenter

class `TagsDialog$$PresentersBinder` : PresenterBinder<TagsDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in TagsDialog>> {
        val presenters = ArrayList<PresenterField<in TagsDialog>>(1)
        presenters.add(TagsPresenterField())
        return presenters
    }

    inner class TagsPresenterField :
        PresenterField<TagsDialog>("presenter", null, TagsDialogPresenter::class.java) {

        override fun bind(target: TagsDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TagsDialogPresenter
        }

        override fun providePresenter(delegated: TagsDialog): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
