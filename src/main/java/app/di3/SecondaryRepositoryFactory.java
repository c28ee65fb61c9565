package app.di3;

import domain.SecondaryRepository;
import gb.a_2;
import p9.b_2;
import app.repository.CacheRepository;

/**
 * Exposes a CacheRepository as a SecondaryRepository via the module's bindOrderRepository. The
 * implementation is fetched from its provider on every get() and never stored here.
 */
public final class SecondaryRepositoryFactory implements a_2 {
  private final AppModule module;

  private final a_2<CacheRepository> implProvider;

  public SecondaryRepositoryFactory(AppModule module, a_2<CacheRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static SecondaryRepositoryFactory create(AppModule module,
      a_2<CacheRepository> implProvider) {
    return new SecondaryRepositoryFactory(module, implProvider);
  }

  public static SecondaryRepository provideSecondaryRepository(AppModule instance,
      CacheRepository impl) {
    return b_2.d(instance.bindOrderRepository(impl));
  }

  @Override
  public SecondaryRepository get() {
    return provideSecondaryRepository(module, implProvider.get());
  }
}
