/*
 * Writes a DepartmentsMapPresenter from one Provider into the presenter field of a
 * DepartmentsMapFragment when injectMembers runs.
 */
package app.feature.dialogs;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.profile.DepartmentsMapPresenter;
import ru.obterel.android.view.fragment.DepartmentsMapFragment;

public final class DepartmentsMapFragmentMembersInjector implements MembersInjector<DepartmentsMapFragment> {
  private final Provider<DepartmentsMapPresenter> presenterProvider;

  public DepartmentsMapFragmentMembersInjector(Provider<DepartmentsMapPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DepartmentsMapFragment> create(Provider<DepartmentsMapPresenter> presenterProvider) {
    return new DepartmentsMapFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DepartmentsMapFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, it lets code set the presenter without an injector instance. The fragment is in
   * another package, so its presenter field must be public.
   */
  public static void injectPresenter(DepartmentsMapFragment instance,
      DepartmentsMapPresenter presenter) {
    instance.presenter = presenter;
  }
}
