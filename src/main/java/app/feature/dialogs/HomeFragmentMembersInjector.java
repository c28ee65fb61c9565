/*
 * Sets a HomeFragment's presenter from a single Provider of HomePresenter when injectMembers is
 * called.
 */
package app.feature.dialogs;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.catalog.HomePresenter;
import ru.obterel.android.view.fragment.HomeFragment;

public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> presenterProvider;

  public HomeFragmentMembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> presenterProvider) {
    return new HomeFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A single static assignment with no null check. The field is written from outside its package,
   * so it must be public.
   */
  public static void injectPresenter(HomeFragment instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }
}
