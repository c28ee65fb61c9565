/*
 * Fills the presenter and router of a SavedAddressesRedesignFragment from two Providers; the
 * presenter's type is SavedAddressesPresenter.
 */
package app.feature.dialogs;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.SavedAddressesPresenter;
import ru.obterel.android.view.fragment.SavedAddressesRedesignFragment;

public final class SavedAddressesRedesignFragmentMembersInjector implements MembersInjector<SavedAddressesRedesignFragment> {
  private final Provider<SavedAddressesPresenter> presenterProvider;
  private final Provider<Router> routerProvider;

  /**
   * The two provider types differ, so swapped arguments do not compile.
   */
  public SavedAddressesRedesignFragmentMembersInjector(Provider<SavedAddressesPresenter> presenterProvider, Provider<Router> routerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<SavedAddressesRedesignFragment> create(Provider<SavedAddressesPresenter> presenterProvider, Provider<Router> routerProvider) {
    return new SavedAddressesRedesignFragmentMembersInjector(presenterProvider, routerProvider);
  }

  /**
   * The presenter is fetched and written before the router. A failure in the router provider
   * leaves the new presenter in place and router untouched.
   */
  @Override
  public void injectMembers(SavedAddressesRedesignFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectPresenter(SavedAddressesRedesignFragment instance,
      SavedAddressesPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * A single static assignment with no checks: a null Router is stored, and a null fragment throws
   * NullPointerException.
   */
  public static void injectRouter(SavedAddressesRedesignFragment instance, Router router) {
    instance.router = router;
  }
}
