/*
 * Fills the presenter and router fields of a TipsFragment from two Providers each time
 * injectMembers runs.
 */
package app.feature.dialogs;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.TipsPresenter;
import ru.obterel.android.view.fragment.TipsFragment;

public final class TipsFragmentMembersInjector implements MembersInjector<TipsFragment> {
  private final Provider<TipsPresenter> presenterProvider;
  private final Provider<Router> routerProvider;

  public TipsFragmentMembersInjector(Provider<TipsPresenter> presenterProvider, Provider<Router> routerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<TipsFragment> create(Provider<TipsPresenter> presenterProvider, Provider<Router> routerProvider) {
    return new TipsFragmentMembersInjector(presenterProvider, routerProvider);
  }

  /**
   * Writes the presenter first, then the router. If the router provider throws, the new presenter
   * is already stored.
   */
  @Override
  public void injectMembers(TipsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Static and unchecked, so a null presenter is stored. It can set the field directly, without
   * the injector.
   */
  public static void injectPresenter(TipsFragment instance, TipsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(TipsFragment instance, Router router) {
    instance.router = router;
  }
}
