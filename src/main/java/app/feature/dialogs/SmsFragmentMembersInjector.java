/*
 * Supplies an SmsFragment with an SmsCodePresenter and two Routers from three Providers. The
 * constructor and create take routerProvider second and appRouterProvider third.
 */
package app.feature.dialogs;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.SmsCodePresenter;
import ru.obterel.android.view.fragment.SmsFragment;

public final class SmsFragmentMembersInjector implements MembersInjector<SmsFragment> {
  private final Provider<SmsCodePresenter> presenterProvider;
  private final Provider<Router> routerProvider;
  /**
   * Both Router providers are Provider<Router>, so callers of create must keep the
   * router-then-appRouter order. Reversing it still compiles.
   */
  private final Provider<Router> appRouterProvider;

  public SmsFragmentMembersInjector(Provider<SmsCodePresenter> presenterProvider, Provider<Router> routerProvider, Provider<Router> appRouterProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.appRouterProvider = appRouterProvider;
  }

  public static MembersInjector<SmsFragment> create(Provider<SmsCodePresenter> presenterProvider, Provider<Router> routerProvider, Provider<Router> appRouterProvider) {
    return new SmsFragmentMembersInjector(presenterProvider, routerProvider, appRouterProvider);
  }

  /**
   * The order is presenter, router, appRouter, so the appRouter value is written last. A get()
   * that throws leaves the later fields as they were.
   */
  @Override
  public void injectMembers(SmsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
    injectAppRouter(instance, appRouterProvider.get());
  }

  public static void injectPresenter(SmsFragment instance, SmsCodePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(SmsFragment instance, Router router) {
    instance.router = router;
  }

  /**
   * The appRouter argument is stored in secondaryRouter, and router goes to the router field; both
   * are typed Router.
   */
  public static void injectAppRouter(SmsFragment instance, Router appRouter) {
    instance.secondaryRouter = appRouter;
  }
}
