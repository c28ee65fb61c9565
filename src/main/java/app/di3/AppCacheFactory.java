package app.di3;

import gb.a_2;
import p9.b_2;
import ru.obterel.android.data.cache.AppCache;

/**
 * Supplies the AppCache from the module. Every get() calls provideAppCache again, so whether one
 * cache is shared is up to the module.
 */
public final class AppCacheFactory implements a_2 {
  private final AppModule module;

  public AppCacheFactory(AppModule module) {
    this.module = module;
  }

  public static AppCacheFactory create(AppModule module) {
    return new AppCacheFactory(module);
  }

  public static AppCache provideAppCache(AppModule instance) {
    return b_2.d(instance.provideAppCache());
  }

  @Override
  public AppCache get() {
    return provideAppCache(module);
  }
}
