/*
 * Supplies a CityRepository built from a ServiceFactory, a RestaurantMapper and the AppCache. The
 * constructor and create merely store the providers. Each get() call fetches one instance from
 * each, in factory, mapper, cache order, and passes them to provide, which always creates a new
 * CityRepository.
 */
package app.repository;

import app.mapper3.RestaurantMapper;

import di.factory.ServiceFactory;

import javax.inject.Provider;

import ru.obterel.android.data.cache.AppCache;

public final class ServiceCacheProvider implements Provider {
  private final Provider<ServiceFactory> factoryProvider;

  private final Provider<RestaurantMapper> mapperProvider;

  private final Provider<AppCache> cacheProvider;

  public ServiceCacheProvider(Provider<ServiceFactory> factoryProvider,
      Provider<RestaurantMapper> mapperProvider, Provider<AppCache> cacheProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.cacheProvider = cacheProvider;
  }

  public static ServiceCacheProvider create(Provider<ServiceFactory> factoryProvider,
      Provider<RestaurantMapper> mapperProvider, Provider<AppCache> cacheProvider) {
    return new ServiceCacheProvider(factoryProvider, mapperProvider, cacheProvider);
  }

  /**
   * Uses no instance state, so it can be called directly with already resolved dependencies.
   */
  public static CityRepository provide(ServiceFactory factory, RestaurantMapper mapper,
      AppCache cache) {
    return new CityRepository(factory, mapper, cache);
  }

  @Override
  public CityRepository get() {
    return provide(factoryProvider.get(), mapperProvider.get(), cacheProvider.get());
  }
}
