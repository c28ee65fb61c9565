package app.feature.dialogs;

import o9.a_2;

import ru.obterel.android.presenter.DepartmentPresenter;
import ru.obterel.android.view.fragment.DepartmentsListFragment;

/**
 * Sets only the presenter field, storing the given value without checks.
 */
public final class DepartmentsListFragmentMembersInjector implements a_2<DepartmentsListFragment> {
  public static void injectPresenter(DepartmentsListFragment instance,
      DepartmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
