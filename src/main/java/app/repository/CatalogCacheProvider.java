/*
 * Supplies a CartRepository that needs seven collaborators: a CartModule, the order, catalog
 * entity, address and gift mappers, the shared AppCache and an Android Context. The providers are
 * only stored at construction. get() asks each one for its instance and forwards them in a fixed
 * order to the static provide method, which calls the CartRepository constructor. Because provide
 * uses new, every get() yields a separate repository even when the underlying providers return
 * shared objects.
 */
package app.repository;

import android.content.Context;

import app.mapper3.AddressMapper;
import app.mapper3.GiftMapper;
import app.mapping.OrderMapper;

import cart.CartModule;

import javax.inject.Provider;

import mapping.CatalogEntityMapper;

import ru.obterel.android.data.cache.AppCache;

public final class CatalogCacheProvider implements Provider {
  private final Provider<CartModule> factoryProvider;

  private final Provider<OrderMapper> mapperProvider;

  private final Provider<CatalogEntityMapper> catalogEntityMapperProvider;

  private final Provider<AddressMapper> geoMapperProvider;

  private final Provider<GiftMapper> giftsMapperProvider;

  private final Provider<AppCache> cacheProvider;

  /**
   * The Context this provider returns is passed unchanged as the repository's last constructor
   * argument.
   */
  private final Provider<Context> applicationContextProvider;

  public CatalogCacheProvider(Provider<CartModule> factoryProvider,
      Provider<OrderMapper> mapperProvider, Provider<CatalogEntityMapper> catalogEntityMapperProvider,
      Provider<AddressMapper> geoMapperProvider, Provider<GiftMapper> giftsMapperProvider,
      Provider<AppCache> cacheProvider, Provider<Context> applicationContextProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.catalogEntityMapperProvider = catalogEntityMapperProvider;
    this.geoMapperProvider = geoMapperProvider;
    this.giftsMapperProvider = giftsMapperProvider;
    this.cacheProvider = cacheProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  public static CatalogCacheProvider create(Provider<CartModule> factoryProvider,
      Provider<OrderMapper> mapperProvider, Provider<CatalogEntityMapper> catalogEntityMapperProvider,
      Provider<AddressMapper> geoMapperProvider, Provider<GiftMapper> giftsMapperProvider,
      Provider<AppCache> cacheProvider, Provider<Context> applicationContextProvider) {
    return new CatalogCacheProvider(factoryProvider, mapperProvider, catalogEntityMapperProvider, geoMapperProvider, giftsMapperProvider, cacheProvider, applicationContextProvider);
  }

  /**
   * Parameter order mirrors the CartRepository constructor, and get() must pass values in this
   * same order. Every parameter has a distinct type, so a mismatch fails to compile rather than
   * mixing up the mappers.
   */
  public static CartRepository provide(CartModule factory, OrderMapper mapper,
      CatalogEntityMapper catalogEntityMapper, AddressMapper geoMapper, GiftMapper giftsMapper,
      AppCache cache, Context applicationContext) {
    return new CartRepository(factory, mapper, catalogEntityMapper, geoMapper, giftsMapper, cache, applicationContext);
  }

  @Override
  public CartRepository get() {
    return provide(factoryProvider.get(), mapperProvider.get(), catalogEntityMapperProvider.get(), geoMapperProvider.get(), giftsMapperProvider.get(), cacheProvider.get(), applicationContextProvider.get());
  }
}
