/*
 * Connects SelectCityFragment to Moxy through one PresenterField named "presenter". The field gets
 * the instance from the fragment's providePresenter, and bind then writes it into the fragment's
 * presenter property.
 */
package ru.obterel.android.view.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.obterel.android.presenter.select_city.SelectCityPresenter

public class `SelectCityFragment$$PresentersBinder` : PresenterBinder<SelectCityFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in SelectCityFragment>> = arrayListOf<PresenterField<in SelectCityFragment>>(PresenterBinding())

  public inner class PresenterBinding : PresenterField<SelectCityFragment>("presenter", null, SelectCityPresenter::class.java) {
    public override fun bind(target: SelectCityFragment, presenter: MvpPresenter<*>) {
      // The cast matches the SelectCityPresenter class declared for this field.
      target.presenter = presenter as SelectCityPresenter
    }

    public override fun providePresenter(delegated: SelectCityFragment): MvpPresenter<*> =
        delegated.providePresenter()
  }
}
