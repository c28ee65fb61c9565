package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import repository.SettingsRepository;

/**
 * Exposes repository.SettingsRepository as domain.SettingsRepository via bindStoreRepository. The
 * domain type stays fully qualified because the import takes the simple name.
 */
public final class SettingsRepositoryFactory implements Factory<domain.SettingsRepository> {
  private final AppModule module;

  private final Provider<SettingsRepository> implProvider;

  public SettingsRepositoryFactory(AppModule module, Provider<SettingsRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static SettingsRepositoryFactory create(AppModule module,
      Provider<SettingsRepository> implProvider) {
    return new SettingsRepositoryFactory(module, implProvider);
  }

  public static domain.SettingsRepository provideSettingsRepository(AppModule instance,
      SettingsRepository impl) {
    return Preconditions.checkNotNullFromProvides(instance.bindStoreRepository(impl));
  }

  @Override
  public domain.SettingsRepository get() {
    return provideSettingsRepository(module, implProvider.get());
  }
}
