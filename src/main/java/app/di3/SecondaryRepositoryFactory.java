/*
 * Supplies a CacheStore by resolving a CacheRepository and passing it to
 * AppModule.bindOrderRepository. get() passes in a freshly resolved implementation each time, and
 * the static method performs the module call plus the null check.
 */
package app.di3;

import app.domain.repository.CacheStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.repository.CacheRepository;

public final class SecondaryRepositoryFactory implements Factory<CacheStore> {
  private final AppModule module;

  private final Provider<CacheRepository> implProvider;

  public SecondaryRepositoryFactory(AppModule module, Provider<CacheRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static SecondaryRepositoryFactory create(AppModule module,
      Provider<CacheRepository> implProvider) {
    return new SecondaryRepositoryFactory(module, implProvider);
  }

  public static CacheStore provideSecondaryRepository(AppModule instance,
      CacheRepository impl) {
    // A null from the module raises NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.bindOrderRepository(impl));
  }

  @Override
  public CacheStore get() {
    return provideSecondaryRepository(module, implProvider.get());
  }
}
