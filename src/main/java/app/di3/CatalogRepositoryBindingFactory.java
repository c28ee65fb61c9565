package app.di3;

import gb.a_2;
import p9.b_2;
import repository.CatalogRepository;

/**
 * Exposes repository.CatalogRepository as domain.CatalogRepository via bindCatalogRepository. The
 * domain type stays fully qualified because the import already claims the simple name.
 */
public final class CatalogRepositoryBindingFactory implements a_2 {
  private final AppModule module;

  private final a_2<CatalogRepository> catalogRepositoryProvider;

  public CatalogRepositoryBindingFactory(AppModule module,
      a_2<CatalogRepository> catalogRepositoryProvider) {
    this.module = module;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  public static CatalogRepositoryBindingFactory create(AppModule module,
      a_2<CatalogRepository> catalogRepositoryProvider) {
    return new CatalogRepositoryBindingFactory(module, catalogRepositoryProvider);
  }

  /**
   * Static, so callers already holding both values can bind without creating a factory.
   */
  public static domain.CatalogRepository provideCatalogRepositoryBinding(AppModule instance,
      CatalogRepository catalogRepository) {
    return b_2.d(instance.bindCatalogRepository(catalogRepository));
  }

  @Override
  public domain.CatalogRepository get() {
    return provideCatalogRepositoryBinding(module, catalogRepositoryProvider.get());
  }
}
