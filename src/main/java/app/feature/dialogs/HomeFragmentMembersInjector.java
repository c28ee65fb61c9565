package app.feature.dialogs;

import o9.a_2;

import ru.obterel.android.presenter.catalog.HomePresenter;
import ru.obterel.android.view.fragment.HomeFragment;

/**
 * Only the presenter field is set here, with no checks.
 */
public final class HomeFragmentMembersInjector implements a_2<HomeFragment> {
  public static void injectPresenter(HomeFragment instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }
}
