/*
 * Populates an OrdersHistoryFragment with an AppCache, two Routers and an OrdersHistoryPresenter.
 * Four Providers are kept from construction, and injectMembers asks each for one value, in
 * constructor order, before passing it to the static setter of the same name.
 */
package app.feature.dialogs;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.presenter.OrdersHistoryPresenter;
import ru.obterel.android.view.fragment.OrdersHistoryFragment;

public final class OrdersHistoryFragmentMembersInjector implements MembersInjector<OrdersHistoryFragment> {
  /**
   * injectMembers reads this provider first, so if it throws, no field of the fragment is changed.
   */
  private final Provider<AppCache> appCacheProvider;
  private final Provider<Router> appRouterProvider;
  private final Provider<OrdersHistoryPresenter> presenterProvider;
  /**
   * Shares the Provider<Router> type with appRouterProvider. The constructor takes
   * appRouterProvider second and this one fourth, and the fields follow that order.
   */
  private final Provider<Router> routerProvider;

  public OrdersHistoryFragmentMembersInjector(Provider<AppCache> appCacheProvider, Provider<Router> appRouterProvider, Provider<OrdersHistoryPresenter> presenterProvider, Provider<Router> routerProvider) {
    this.appCacheProvider = appCacheProvider;
    this.appRouterProvider = appRouterProvider;
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<OrdersHistoryFragment> create(Provider<AppCache> appCacheProvider, Provider<Router> appRouterProvider, Provider<OrdersHistoryPresenter> presenterProvider, Provider<Router> routerProvider) {
    return new OrdersHistoryFragmentMembersInjector(appCacheProvider, appRouterProvider, presenterProvider, routerProvider);
  }

  /**
   * Every call queries all four providers again and overwrites all four fields. This class holds
   * no fetched value between calls.
   */
  @Override
  public void injectMembers(OrdersHistoryFragment instance) {
    injectAppCache(instance, appCacheProvider.get());
    injectAppRouter(instance, appRouterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * A null fragment throws NullPointerException on this first write, before any Router or the
   * presenter is stored.
   */
  public static void injectAppCache(OrdersHistoryFragment instance, AppCache appCache) {
    instance.appCache = appCache;
  }

  /**
   * Both router setters take Router. appRouter fills the appRouter field and router fills router, so
   * passing them the wrong way round still compiles.
   */
  public static void injectAppRouter(OrdersHistoryFragment instance, Router appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectPresenter(OrdersHistoryFragment instance,
      OrdersHistoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(OrdersHistoryFragment instance, Router router) {
    instance.router = router;
  }
}
