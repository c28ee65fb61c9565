/*
 * Sets the three dependencies of a BaseFragment from Dagger providers: injectMembers asks each
 * Provider for a value and hands it to a static setter that writes one field of the fragment. The
 * static setters can also be called on their own to set a single field.
 */
package app.view.base;

import analytics.CompositeEventReporter;
import com.github.terrakok.cicerone.Router;
import dagger.MembersInjector;
import javax.inject.Provider;
import ru.obterel.android.data.cache.AppCache;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Read on every injectMembers call; this class keeps no injected value of its own.
   */
  private final Provider<AppCache> appCacheProvider;

  private final Provider<Router> routerProvider;

  private final Provider<CompositeEventReporter> pushManagerProvider;

  public BaseFragmentMembersInjector(Provider<AppCache> appCacheProvider, Provider<Router> routerProvider, Provider<CompositeEventReporter> pushManagerProvider) {
    this.appCacheProvider = appCacheProvider;
    this.routerProvider = routerProvider;
    this.pushManagerProvider = pushManagerProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<AppCache> appCacheProvider, Provider<Router> routerProvider, Provider<CompositeEventReporter> pushManagerProvider) {
    return new BaseFragmentMembersInjector(appCacheProvider, routerProvider, pushManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectAppCache(instance, appCacheProvider.get());
    injectRouter(instance, routerProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
  }

  public static void injectAppCache(BaseFragment instance, AppCache appCache) {
    instance.cache = appCache;
  }

  public static void injectRouter(BaseFragment instance, Router router) {
    instance.mainRouter = router;
  }

  /**
   * The pushManager argument goes into the field utility.
   */
  public static void injectPushManager(BaseFragment instance, CompositeEventReporter pushManager) {
    instance.utility = pushManager;
  }
}
