/*
 * Supplies a BannerRepository built from a PromoRepositoryHolder, a SectionMapper and the
 * AppCache. The three providers are stored at construction and resolved only inside get(), which
 * passes their results to the static provide method. Because provide calls the constructor, each
 * get() returns a new repository.
 */
package app.repository;

import app.di.api.PromoRepositoryHolder;

import app.mapper3.SectionMapper;

import javax.inject.Provider;

import ru.obterel.android.data.cache.AppCache;

public final class ProductCacheProvider implements Provider {
  private final Provider<PromoRepositoryHolder> factoryProvider;

  private final Provider<SectionMapper> mapperProvider;

  private final Provider<AppCache> cacheProvider;

  public ProductCacheProvider(Provider<PromoRepositoryHolder> factoryProvider,
      Provider<SectionMapper> mapperProvider, Provider<AppCache> cacheProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.cacheProvider = cacheProvider;
  }

  public static ProductCacheProvider create(Provider<PromoRepositoryHolder> factoryProvider,
      Provider<SectionMapper> mapperProvider, Provider<AppCache> cacheProvider) {
    return new ProductCacheProvider(factoryProvider, mapperProvider, cacheProvider);
  }

  /**
   * Parameter order is holder, mapper, cache, matching both get() and the BannerRepository
   * constructor.
   */
  public static BannerRepository provide(PromoRepositoryHolder factory, SectionMapper mapper,
      AppCache cache) {
    return new BannerRepository(factory, mapper, cache);
  }

  @Override
  public BannerRepository get() {
    return provide(factoryProvider.get(), mapperProvider.get(), cacheProvider.get());
  }
}
