package app.di3;

import gb.a_2;
import p9.b_2;
import repository.SettingsRepository;

/**
 * Exposes repository.SettingsRepository as domain.SettingsRepository via bindStoreRepository. The
 * domain type stays fully qualified because the import takes the simple name.
 */
public final class SettingsRepositoryFactory implements a_2 {
  private final AppModule module;

  private final a_2<SettingsRepository> implProvider;

  public SettingsRepositoryFactory(AppModule module, a_2<SettingsRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static SettingsRepositoryFactory create(AppModule module,
      a_2<SettingsRepository> implProvider) {
    return new SettingsRepositoryFactory(module, implProvider);
  }

  public static domain.SettingsRepository provideSettingsRepository(AppModule instance,
      SettingsRepository impl) {
    return b_2.d(instance.bindStoreRepository(impl));
  }

  @Override
  public domain.SettingsRepository get() {
    return provideSettingsRepository(module, implProvider.get());
  }
}
