package app.di3;

import app.domain.repository.PromoRepository;
import gb.a_2;
import p9.b_2;
import app.repository.BannerRepository;

/**
 * Exposes a BannerRepository as a PromoRepository through the module's bindCartRepository. Each
 * get() first pulls a value from implProvider, then hands it to the module.
 */
public final class PrimaryRepositoryFactory implements a_2 {
  private final AppModule module;

  private final a_2<BannerRepository> implProvider;

  public PrimaryRepositoryFactory(AppModule module, a_2<BannerRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static PrimaryRepositoryFactory create(AppModule module,
      a_2<BannerRepository> implProvider) {
    return new PrimaryRepositoryFactory(module, implProvider);
  }

  public static PromoRepository providePrimaryRepository(AppModule instance, BannerRepository impl) {
    return b_2.d(instance.bindCartRepository(impl));
  }

  @Override
  public PromoRepository get() {
    return providePrimaryRepository(module, implProvider.get());
  }
}
