/*
 * Builds an AddressRepository from four dependencies, each pulled from its own
 * javax.inject.Provider. The constructor and the static create method only store the providers.
 * Nothing is resolved until get() runs, which fetches all four and hands them to the static
 * provide method. Because provide uses new, every get() call builds a separate repository.
 */
package app.repository;

import app.mapper3.AddressMapper;
import app.mapper3.RouteMapper;

import javax.inject.Provider;

import places.PlacesRepositoryProvider;

import ru.obterel.android.data.cache.AppCache;

public final class AppCacheRouteProvider implements Provider {
  private final Provider<PlacesRepositoryProvider> factoryProvider;

  private final Provider<AddressMapper> mapperProvider;

  private final Provider<AppCache> appCacheProvider;

  private final Provider<RouteMapper> routeMapperProvider;

  public AppCacheRouteProvider(Provider<PlacesRepositoryProvider> factoryProvider,
      Provider<AddressMapper> mapperProvider, Provider<AppCache> appCacheProvider,
      Provider<RouteMapper> routeMapperProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.appCacheProvider = appCacheProvider;
    this.routeMapperProvider = routeMapperProvider;
  }

  public static AppCacheRouteProvider create(Provider<PlacesRepositoryProvider> factoryProvider,
      Provider<AddressMapper> mapperProvider, Provider<AppCache> appCacheProvider,
      Provider<RouteMapper> routeMapperProvider) {
    return new AppCacheRouteProvider(factoryProvider, mapperProvider, appCacheProvider, routeMapperProvider);
  }

  public static AddressRepository provide(PlacesRepositoryProvider factory, AddressMapper mapper,
      AppCache appCache, RouteMapper routeMapper) {
    return new AddressRepository(factory, mapper, appCache, routeMapper);
  }

  @Override
  public AddressRepository get() {
    // Java evaluates arguments left to right, so the places, address mapper, cache and route
    // mapper providers are queried in that order.
    return provide(factoryProvider.get(), mapperProvider.get(), appCacheProvider.get(), routeMapperProvider.get());
  }
}
