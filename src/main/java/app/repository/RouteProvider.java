/*
 * Supplies this package's OrderRepository, built from an ApiRepository, a ProductMapper and a
 * TransportMapper; unlike most providers here, it takes no AppCache. get() resolves the three
 * stored providers on each call and hands them to provide, which constructs a fresh repository.
 */
package app.repository;

import app.di.ApiRepository;

import app.mapper3.ProductMapper;
import app.mapper3.TransportMapper;

import javax.inject.Provider;

public final class RouteProvider implements Provider {
  private final Provider<ApiRepository> factoryProvider;

  private final Provider<ProductMapper> mapperProvider;

  /**
   * Supplies the repository's third constructor argument, which is passed along without any
   * transformation.
   */
  private final Provider<TransportMapper> routeMapperProvider;

  public RouteProvider(Provider<ApiRepository> factoryProvider,
      Provider<ProductMapper> mapperProvider, Provider<TransportMapper> routeMapperProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.routeMapperProvider = routeMapperProvider;
  }

  public static RouteProvider create(Provider<ApiRepository> factoryProvider,
      Provider<ProductMapper> mapperProvider, Provider<TransportMapper> routeMapperProvider) {
    return new RouteProvider(factoryProvider, mapperProvider, routeMapperProvider);
  }

  public static OrderRepository provide(ApiRepository factory, ProductMapper mapper,
      TransportMapper routeMapper) {
    return new OrderRepository(factory, mapper, routeMapper);
  }

  @Override
  public OrderRepository get() {
    return provide(factoryProvider.get(), mapperProvider.get(), routeMapperProvider.get());
  }
}
