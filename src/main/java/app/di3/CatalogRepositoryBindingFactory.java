/*
 * Resolves the app.repository CatalogRepository implementation on each get() and passes it through
 * the static method. That method calls the module and returns its result as the domain type after
 * rejecting null.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.repository.CatalogRepository;

/**
 * Exposes repository.CatalogRepository as app.domain.repository.CatalogRepository via bindCatalogRepository. The
 * domain type stays fully qualified because the import already claims the simple name.
 */
public final class CatalogRepositoryBindingFactory implements Factory<app.domain.repository.CatalogRepository> {
  private final AppModule module;

  /**
   * Resolved again on every get(); any reuse of one implementation instance is decided by this
   * provider.
   */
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

  public static app.domain.repository.CatalogRepository provideCatalogRepositoryBinding(AppModule instance,
      CatalogRepository catalogRepository) {
    // The module's result is returned as is after the null check, so this factory adds no wrapping
    // of its own.
    return Preconditions.checkNotNullFromProvides(instance.bindCatalogRepository(catalogRepository));
  }

  @Override
  public app.domain.repository.CatalogRepository get() {
    return provideCatalogRepositoryBinding(module, catalogRepositoryProvider.get());
  }
}
