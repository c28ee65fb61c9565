/*
 * Supplies a CatalogRepository whose only dependency is a CatalogModule. The module is fetched
 * from the stored provider each time get() runs and wrapped in a new repository by provide.
 */
package app.repository;

import app.catalog2.CatalogModule;

import javax.inject.Provider;

public final class FactoryOnlyProvider implements Provider {
  private final Provider<CatalogModule> factoryProvider;

  public FactoryOnlyProvider(Provider<CatalogModule> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static FactoryOnlyProvider create(Provider<CatalogModule> factoryProvider) {
    return new FactoryOnlyProvider(factoryProvider);
  }

  public static CatalogRepository provide(CatalogModule factory) {
    return new CatalogRepository(factory);
  }

  @Override
  public CatalogRepository get() {
    return provide(factoryProvider.get());
  }
}
