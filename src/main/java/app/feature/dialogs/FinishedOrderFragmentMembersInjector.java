/*
 * Injects appRouter, presenter and router into a FinishedOrderFragment from three Providers. The
 * values are read when injectMembers runs, and each is stored through its own static setter.
 */
package app.feature.dialogs;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.FinishedOrderPresenter;
import ru.obterel.android.view.fragment.FinishedOrderFragment;

public final class FinishedOrderFragmentMembersInjector implements MembersInjector<FinishedOrderFragment> {
  /**
   * appRouterProvider and routerProvider are both Provider<Router>, so swapping them in create or
   * the constructor compiles. The first Router argument ends up in the appRouter field.
   */
  private final Provider<Router> appRouterProvider;
  private final Provider<FinishedOrderPresenter> presenterProvider;
  private final Provider<Router> routerProvider;

  public FinishedOrderFragmentMembersInjector(Provider<Router> appRouterProvider, Provider<FinishedOrderPresenter> presenterProvider, Provider<Router> routerProvider) {
    this.appRouterProvider = appRouterProvider;
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<FinishedOrderFragment> create(Provider<Router> appRouterProvider, Provider<FinishedOrderPresenter> presenterProvider, Provider<Router> routerProvider) {
    return new FinishedOrderFragmentMembersInjector(appRouterProvider, presenterProvider, routerProvider);
  }

  /**
   * The order is appRouter, presenter, router. A get() that throws leaves the later fields
   * unchanged.
   */
  @Override
  public void injectMembers(FinishedOrderFragment instance) {
    injectAppRouter(instance, appRouterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * With a null fragment, this first write throws NullPointerException before the other providers
   * are read.
   */
  public static void injectAppRouter(FinishedOrderFragment instance, Router appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectPresenter(FinishedOrderFragment instance,
      FinishedOrderPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(FinishedOrderFragment instance, Router router) {
    instance.router = router;
  }
}
