/*
 * Hands a DepartmentsListFragment its DepartmentPresenter, taken from one Provider when
 * injectMembers is called.
 */
package app.feature.dialogs;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.DepartmentPresenter;
import ru.obterel.android.view.fragment.DepartmentsListFragment;

public final class DepartmentsListFragmentMembersInjector implements MembersInjector<DepartmentsListFragment> {
  private final Provider<DepartmentPresenter> presenterProvider;

  public DepartmentsListFragmentMembersInjector(Provider<DepartmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DepartmentsListFragment> create(Provider<DepartmentPresenter> presenterProvider) {
    return new DepartmentsListFragmentMembersInjector(presenterProvider);
  }

  /**
   * Makes no checks: a null fragment throws NullPointerException in injectPresenter, and a null
   * from the provider is stored in the field as is.
   */
  @Override
  public void injectMembers(DepartmentsListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DepartmentsListFragment instance,
      DepartmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
