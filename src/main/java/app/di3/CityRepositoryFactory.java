package app.di3;

import gb.a_2;
import p9.b_2;
import repository.CityRepository;

/**
 * Exposes repository.CityRepository as domain.CityRepository via bindDeliveryRepository. The
 * import holds the simple name, so the domain type stays fully qualified.
 */
public final class CityRepositoryFactory implements a_2 {
  private final AppModule module;

  private final a_2<CityRepository> implProvider;

  public CityRepositoryFactory(AppModule module, a_2<CityRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static CityRepositoryFactory create(AppModule module,
      a_2<CityRepository> implProvider) {
    return new CityRepositoryFactory(module, implProvider);
  }

  public static domain.CityRepository provideCityRepository(AppModule instance,
      CityRepository impl) {
    return b_2.d(instance.bindDeliveryRepository(impl));
  }

  @Override
  public domain.CityRepository get() {
    return provideCityRepository(module, implProvider.get());
  }
}
