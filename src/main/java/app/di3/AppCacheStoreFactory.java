/*
 * Supplies a ColorResolver by resolving an AppCache from its provider and passing it to
 * AppModule.provideAppRepository. The static method performs the module call and the null check,
 * while get() resolves the cache and delegates to it.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.obterel.android.data.cache.AppCache;
import app.support.ColorResolver;

public final class AppCacheStoreFactory implements Factory<ColorResolver> {
  private final AppModule module;

  private final Provider<AppCache> appCacheProvider;

  public AppCacheStoreFactory(AppModule module, Provider<AppCache> appCacheProvider) {
    this.module = module;
    this.appCacheProvider = appCacheProvider;
  }

  public static AppCacheStoreFactory create(AppModule module, Provider<AppCache> appCacheProvider) {
    return new AppCacheStoreFactory(module, appCacheProvider);
  }

  public static ColorResolver provideAppCacheStore(AppModule instance, AppCache appCache) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppRepository(appCache));
  }

  @Override
  public ColorResolver get() {
    // The cache provider is asked anew on each call, so whether one AppCache is reused depends on
    // that provider, not on this factory.
    return provideAppCacheStore(module, appCacheProvider.get());
  }
}
