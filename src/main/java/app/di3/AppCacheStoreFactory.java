package app.di3;

import gb.a_2;
import p9.b_2;
import ru.obterel.android.data.cache.AppCache;
import app.support.ColorResolver;

/**
 * Turns the AppCache from appCacheProvider into a ColorResolver via the module's
 * provideAppRepository. The cache is requested again on every get().
 */
public final class AppCacheStoreFactory implements a_2 {
  private final AppModule module;

  private final a_2<AppCache> appCacheProvider;

  public AppCacheStoreFactory(AppModule module, a_2<AppCache> appCacheProvider) {
    this.module = module;
    this.appCacheProvider = appCacheProvider;
  }

  public static AppCacheStoreFactory create(AppModule module, a_2<AppCache> appCacheProvider) {
    return new AppCacheStoreFactory(module, appCacheProvider);
  }

  public static ColorResolver provideAppCacheStore(AppModule instance, AppCache appCache) {
    return b_2.d(instance.provideAppRepository(appCache));
  }

  @Override
  public ColorResolver get() {
    return provideAppCacheStore(module, appCacheProvider.get());
  }
}
