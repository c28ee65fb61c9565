/*
 * Each get() resolves the app.repository SettingsRepository and routes it through the module. The
 * module's result is returned as the domain SettingsRepository after a null check.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.repository.SettingsRepository;

/**
 * Exposes repository.SettingsRepository as app.domain.repository.SettingsRepository via bindStoreRepository. The
 * domain type stays fully qualified because the import takes the simple name.
 */
public final class SettingsRepositoryFactory implements Factory<app.domain.repository.SettingsRepository> {
  private final AppModule module;

  /**
   * Queried on every get(); this factory holds no instance between calls.
   */
  private final Provider<SettingsRepository> implProvider;

  public SettingsRepositoryFactory(AppModule module, Provider<SettingsRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static SettingsRepositoryFactory create(AppModule module,
      Provider<SettingsRepository> implProvider) {
    return new SettingsRepositoryFactory(module, implProvider);
  }

  public static app.domain.repository.SettingsRepository provideSettingsRepository(AppModule instance,
      SettingsRepository impl) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindStoreRepository(impl));
  }

  @Override
  public app.domain.repository.SettingsRepository get() {
    // The implementation is resolved first, so an exception from its provider stops the module
    // from being called.
    return provideSettingsRepository(module, implProvider.get());
  }
}
