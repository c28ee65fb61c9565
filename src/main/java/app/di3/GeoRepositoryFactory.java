package app.di3;

import gb.a_2;
import p9.b_2;
import app.repository.AddressRepository;

/**
 * Exposes an AddressRepository as app.domain.repository.GeoRepository via bindProfileRepository.
 * The implementation is fetched from implProvider on every get().
 */
public final class GeoRepositoryFactory implements a_2 {
  private final AppModule module;

  private final a_2<AddressRepository> implProvider;

  public GeoRepositoryFactory(AppModule module, a_2<AddressRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static GeoRepositoryFactory create(AppModule module,
      a_2<AddressRepository> implProvider) {
    return new GeoRepositoryFactory(module, implProvider);
  }

  public static app.domain.repository.GeoRepository provideGeoRepository(AppModule instance,
      AddressRepository impl) {
    return b_2.d(instance.bindProfileRepository(impl));
  }

  @Override
  public app.domain.repository.GeoRepository get() {
    return provideGeoRepository(module, implProvider.get());
  }
}
