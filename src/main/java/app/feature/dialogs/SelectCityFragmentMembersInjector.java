/*
 * Sets a SelectCityFragment's presenter and router from two Providers when injectMembers is
 * called.
 */
package app.feature.dialogs;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.select_city.SelectCityPresenter;
import ru.obterel.android.view.fragment.SelectCityFragment;

public final class SelectCityFragmentMembersInjector implements MembersInjector<SelectCityFragment> {
  private final Provider<SelectCityPresenter> presenterProvider;
  private final Provider<Router> routerProvider;

  /**
   * The provider types differ, so arguments in the wrong order fail to compile.
   */
  public SelectCityFragmentMembersInjector(Provider<SelectCityPresenter> presenterProvider, Provider<Router> routerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<SelectCityFragment> create(Provider<SelectCityPresenter> presenterProvider, Provider<Router> routerProvider) {
    return new SelectCityFragmentMembersInjector(presenterProvider, routerProvider);
  }

  /**
   * Reads the presenter provider and writes the value, then does the same for router. Each call
   * queries both providers again.
   */
  @Override
  public void injectMembers(SelectCityFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectPresenter(SelectCityFragment instance, SelectCityPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * No null check: a null fragment throws NullPointerException, and a null Router is stored as is.
   */
  public static void injectRouter(SelectCityFragment instance, Router router) {
    instance.router = router;
  }
}
