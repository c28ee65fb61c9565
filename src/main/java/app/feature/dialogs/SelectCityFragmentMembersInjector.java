package app.feature.dialogs;

import o3.p_2;

import o9.a_2;

import ru.obterel.android.presenter.select_city.SelectCityPresenter;
import ru.obterel.android.view.fragment.SelectCityFragment;

/**
 * Plain field setters with no checks; they can run in any order, since neither reads state.
 */
public final class SelectCityFragmentMembersInjector implements a_2<SelectCityFragment> {
  public static void injectPresenter(SelectCityFragment instance, SelectCityPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(SelectCityFragment instance, p_2 router) {
    instance.router = router;
  }
}
