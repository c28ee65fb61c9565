/*
 * Supplies a PromoRepository by resolving a BannerRepository and passing it to
 * AppModule.bindCartRepository. get() fetches the implementation per call. The static method makes
 * the module call and throws NullPointerException on a null result.
 */
package app.di3;

import app.domain.repository.PromoRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.repository.BannerRepository;

public final class PrimaryRepositoryFactory implements Factory<PromoRepository> {
  private final AppModule module;

  private final Provider<BannerRepository> implProvider;

  public PrimaryRepositoryFactory(AppModule module, Provider<BannerRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static PrimaryRepositoryFactory create(AppModule module,
      Provider<BannerRepository> implProvider) {
    return new PrimaryRepositoryFactory(module, implProvider);
  }

  public static PromoRepository providePrimaryRepository(AppModule instance, BannerRepository impl) {
    return Preconditions.checkNotNullFromProvides(instance.bindCartRepository(impl));
  }

  @Override
  public PromoRepository get() {
    // Whether callers share one BannerRepository depends on implProvider, since this factory keeps
    // nothing between calls.
    return providePrimaryRepository(module, implProvider.get());
  }
}
