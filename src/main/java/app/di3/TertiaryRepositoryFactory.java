/*
 * Supplies the domain CartRepository. get() asks implProvider for the app.repository
 * CartRepository and passes it through the static method, which calls the module and returns its
 * result after a null check.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.repository.CartRepository;

/**
 * Exposes repository.CartRepository as app.domain.repository.CartRepository via bindUserRepository. The import
 * takes the shared simple name, so the domain type must stay fully qualified.
 */
public final class TertiaryRepositoryFactory implements Factory<app.domain.repository.CartRepository> {
  private final AppModule module;

  private final Provider<CartRepository> implProvider;

  public TertiaryRepositoryFactory(AppModule module, Provider<CartRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static TertiaryRepositoryFactory create(AppModule module,
      Provider<CartRepository> implProvider) {
    return new TertiaryRepositoryFactory(module, implProvider);
  }

  public static app.domain.repository.CartRepository provideTertiaryRepository(AppModule instance,
      CartRepository impl) {
    // NullPointerException is thrown if the module returns null, so this binding never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(instance.bindUserRepository(impl));
  }

  @Override
  public app.domain.repository.CartRepository get() {
    // Nothing is memoized; each call resolves the implementation and calls the module again.
    return provideTertiaryRepository(module, implProvider.get());
  }
}
