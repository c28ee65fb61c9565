/*
 * Builds the domain CityRepository binding: each get() pulls an implementation from implProvider
 * and runs it through the module method, with a null check on what comes back.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.repository.CityRepository;

/**
 * Exposes repository.CityRepository as app.domain.repository.CityRepository via bindDeliveryRepository. The
 * import holds the simple name, so the domain type stays fully qualified.
 */
public final class CityRepositoryFactory implements Factory<app.domain.repository.CityRepository> {
  private final AppModule module;

  /**
   * Source of the implementation; it is queried per call, so any scoping lives in this provider.
   */
  private final Provider<CityRepository> implProvider;

  public CityRepositoryFactory(AppModule module, Provider<CityRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static CityRepositoryFactory create(AppModule module,
      Provider<CityRepository> implProvider) {
    return new CityRepositoryFactory(module, implProvider);
  }

  public static app.domain.repository.CityRepository provideCityRepository(AppModule instance,
      CityRepository impl) {
    // A null return from the module throws NullPointerException here instead of propagating.
    return Preconditions.checkNotNullFromProvides(instance.bindDeliveryRepository(impl));
  }

  @Override
  public app.domain.repository.CityRepository get() {
    return provideCityRepository(module, implProvider.get());
  }
}
