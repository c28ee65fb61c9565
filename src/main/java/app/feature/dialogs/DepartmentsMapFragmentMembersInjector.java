package app.feature.dialogs;

import o9.a_2;

import ru.obterel.android.presenter.profile.DepartmentsMapPresenter;
import ru.obterel.android.view.fragment.DepartmentsMapFragment;

/**
 * Sets the one injected field, presenter; null is stored as given, without checks.
 */
public final class DepartmentsMapFragmentMembersInjector implements a_2<DepartmentsMapFragment> {
  public static void injectPresenter(DepartmentsMapFragment instance,
      DepartmentsMapPresenter presenter) {
    instance.presenter = presenter;
  }
}
