/*
 * Supplies a CacheRepository built from an AppCache and an ApiMapperContainer. get() resolves both
 * stored providers at call time and passes them to provide, which constructs a fresh repository
 * each time.
 */
package app.repository;

import app.data.ApiMapperContainer;

import javax.inject.Provider;

import ru.obterel.android.data.cache.AppCache;

public final class CacheFactoryProvider implements Provider {
  private final Provider<AppCache> cacheProvider;

  private final Provider<ApiMapperContainer> factoryProvider;

  public CacheFactoryProvider(Provider<AppCache> cacheProvider,
      Provider<ApiMapperContainer> factoryProvider) {
    this.cacheProvider = cacheProvider;
    this.factoryProvider = factoryProvider;
  }

  public static CacheFactoryProvider create(Provider<AppCache> cacheProvider,
      Provider<ApiMapperContainer> factoryProvider) {
    return new CacheFactoryProvider(cacheProvider, factoryProvider);
  }

  /**
   * Callers that already hold both instances can use this directly and skip the providers.
   */
  public static CacheRepository provide(AppCache cache, ApiMapperContainer factory) {
    return new CacheRepository(cache, factory);
  }

  @Override
  public CacheRepository get() {
    return provide(cacheProvider.get(), factoryProvider.get());
  }
}
