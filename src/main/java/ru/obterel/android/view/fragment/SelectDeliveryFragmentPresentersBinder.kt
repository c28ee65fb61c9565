/*
 * Binds the fragment's single presenter field for Moxy. The field named "presenter" gets its
 * instance from the fragment's providePresenter, and Moxy writes the bound presenter back into
 * that field.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.select_city.SelectDeliveryPresenter

public open class `SelectDeliveryFragment$$PresentersBinder` : PresenterBinder<SelectDeliveryFragment>() {
  public override fun getPresenterFields(): MutableList<PresenterField<in SelectDeliveryFragment>> {
    val list = ArrayList<PresenterField<in SelectDeliveryFragment>>(1)
    list.add(PresenterFieldBinding())
    return list
  }

  public inner class PresenterFieldBinding : PresenterField<SelectDeliveryFragment>("presenter",
      null, SelectDeliveryPresenter::class.java) {
    public override fun bind(target: SelectDeliveryFragment, presenter: MvpPresenter<*>) {
      // The cast relies on Moxy passing the presenter this field provided.
      target.presenter = presenter as SelectDeliveryPresenter
    }

    public override fun providePresenter(delegated: SelectDeliveryFragment): MvpPresenter<*> =
        delegated.providePresenter()
  }
}
