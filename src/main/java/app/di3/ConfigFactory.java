/*
 * Supplies an AnalyticsTracker by resolving an AppCache and passing it to AppModule.provideParser.
 * get() fetches the cache from its provider on each call. The static method makes the module call
 * and throws NullPointerException if it returns null.
 */
package app.di3;

import app.tracking.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.obterel.android.data.cache.AppCache;

public final class ConfigFactory implements Factory<AnalyticsTracker> {
  private final AppModule module;

  private final Provider<AppCache> appCacheProvider;

  public ConfigFactory(AppModule module, Provider<AppCache> appCacheProvider) {
    this.module = module;
    this.appCacheProvider = appCacheProvider;
  }

  public static ConfigFactory create(AppModule module, Provider<AppCache> appCacheProvider) {
    return new ConfigFactory(module, appCacheProvider);
  }

  public static AnalyticsTracker provideConfig(AppModule instance, AppCache appCache) {
    return Preconditions.checkNotNullFromProvides(instance.provideParser(appCache));
  }

  @Override
  public AnalyticsTracker get() {
    return provideConfig(module, appCacheProvider.get());
  }
}
