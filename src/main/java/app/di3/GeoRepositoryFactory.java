/*
 * Supplies the domain GeoRepository by resolving an AddressRepository and passing it to
 * AppModule.bindProfileRepository. The domain type is written fully qualified at each use, while
 * the implementation type is imported.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.repository.AddressRepository;

public final class GeoRepositoryFactory implements Factory<app.domain.repository.GeoRepository> {
  private final AppModule module;

  private final Provider<AddressRepository> implProvider;

  public GeoRepositoryFactory(AppModule module, Provider<AddressRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static GeoRepositoryFactory create(AppModule module,
      Provider<AddressRepository> implProvider) {
    return new GeoRepositoryFactory(module, implProvider);
  }

  public static app.domain.repository.GeoRepository provideGeoRepository(AppModule instance,
      AddressRepository impl) {
    // The module's result is returned unchanged once checkNotNullFromProvides confirms it is
    // non-null.
    return Preconditions.checkNotNullFromProvides(instance.bindProfileRepository(impl));
  }

  @Override
  public app.domain.repository.GeoRepository get() {
    return provideGeoRepository(module, implProvider.get());
  }
}
