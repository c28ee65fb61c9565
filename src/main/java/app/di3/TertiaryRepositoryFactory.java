package app.di3;

import gb.a_2;
import p9.b_2;
import repository.CartRepository;

/**
 * Exposes repository.CartRepository as domain.CartRepository via bindUserRepository. The import
 * takes the shared simple name, so the domain type must stay fully qualified.
 */
public final class TertiaryRepositoryFactory implements a_2 {
  private final AppModule module;

  private final a_2<CartRepository> implProvider;

  public TertiaryRepositoryFactory(AppModule module, a_2<CartRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static TertiaryRepositoryFactory create(AppModule module,
      a_2<CartRepository> implProvider) {
    return new TertiaryRepositoryFactory(module, implProvider);
  }

  public static domain.CartRepository provideTertiaryRepository(AppModule instance,
      CartRepository impl) {
    return b_2.d(instance.bindUserRepository(impl));
  }

  @Override
  public domain.CartRepository get() {
    return provideTertiaryRepository(module, implProvider.get());
  }
}
