package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import repository.CatalogRepository;

/**
 * Exposes repository.CatalogRepository as domain.CatalogRepository via bindCatalogRepository. The
 * domain type stays fully qualified because the import already claims the simple name.
 */
public final class CatalogRepositoryBindingFactory implements Factory<domain.CatalogRepository> {
  private final AppModule module;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  public CatalogRepositoryBindingFactory(AppModule module,
      Provider<CatalogRepository> catalogRepositoryProvider) {
    this.module = module;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  public static CatalogRepositoryBindingFactory create(AppModule module,
      Provider<CatalogRepository> catalogRepositoryProvider) {
    return new CatalogRepositoryBindingFactory(module, catalogRepositoryProvider);
  }

  /**
   * Static, so callers already holding both values can bind without creating a factory.
   */
  public static domain.CatalogRepository provideCatalogRepositoryBinding(AppModule instance,
      CatalogRepository catalogRepository) {
    return Preconditions.checkNotNullFromProvides(instance.bindCatalogRepository(catalogRepository));
  }

  @Override
  public domain.CatalogRepository get() {
    return provideCatalogRepositoryBinding(module, catalogRepositoryProvider.get());
  }
}
