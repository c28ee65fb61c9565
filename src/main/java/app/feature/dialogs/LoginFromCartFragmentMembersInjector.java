/*
 * Supplies a LoginFromCartFragment with an AppCache, two Routers and a presenter from four
 * Providers. injectMembers fetches one value from each in constructor order and passes it through
 * a static setter.
 */
package app.feature.dialogs;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.presenter.LoginFromCartPresenter;
import ru.obterel.android.view.fragment.LoginFromCartFragment;

public final class LoginFromCartFragmentMembersInjector implements MembersInjector<LoginFromCartFragment> {
  /**
   * injectMembers reads this provider first, so if it throws, injection stops before any Router or
   * the presenter is fetched and no field changes.
   */
  private final Provider<AppCache> appCacheProvider;
  /**
   * One of two Provider<Router> fields. Only its second place in the constructor separates it from
   * routerProvider, which comes fourth.
   */
  private final Provider<Router> appRouterProvider;
  private final Provider<LoginFromCartPresenter> presenterProvider;
  private final Provider<Router> routerProvider;

  public LoginFromCartFragmentMembersInjector(Provider<AppCache> appCacheProvider, Provider<Router> appRouterProvider, Provider<LoginFromCartPresenter> presenterProvider, Provider<Router> routerProvider) {
    this.appCacheProvider = appCacheProvider;
    this.appRouterProvider = appRouterProvider;
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<LoginFromCartFragment> create(Provider<AppCache> appCacheProvider, Provider<Router> appRouterProvider, Provider<LoginFromCartPresenter> presenterProvider, Provider<Router> routerProvider) {
    return new LoginFromCartFragmentMembersInjector(appCacheProvider, appRouterProvider, presenterProvider, routerProvider);
  }

  /**
   * Each call reads all four providers again, so injecting a second time replaces every field, the
   * cache included, with the providers' current values.
   */
  @Override
  public void injectMembers(LoginFromCartFragment instance) {
    injectAppCache(instance, appCacheProvider.get());
    injectAppRouter(instance, appRouterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectAppCache(LoginFromCartFragment instance, AppCache appCache) {
    instance.appCache = appCache;
  }

  /**
   * appRouter and router both take Router, so swapping the two arguments compiles; appRouter goes
   * to the fragment's rootRouter.
   */
  public static void injectAppRouter(LoginFromCartFragment instance, Router appRouter) {
    instance.rootRouter = appRouter;
  }

  public static void injectPresenter(LoginFromCartFragment instance,
      LoginFromCartPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes the value from routerProvider, which is the last one fetched.
   */
  public static void injectRouter(LoginFromCartFragment instance, Router router) {
    instance.router = router;
  }
}
