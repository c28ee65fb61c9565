/*
 * Supplies the domain UserRepository. Each get() resolves the app.repository UserRepository from
 * implProvider and hands it to the module, returning the result once it passes a null check.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.repository.UserRepository;

/**
 * Exposes repository.UserRepository as app.domain.repository.UserRepository via bindPaymentRepository. Both share
 * a simple name, so the domain one must stay fully qualified.
 */
public final class UserRepositoryFactory implements Factory<app.domain.repository.UserRepository> {
  private final AppModule module;

  private final Provider<UserRepository> implProvider;

  public UserRepositoryFactory(AppModule module, Provider<UserRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static UserRepositoryFactory create(AppModule module,
      Provider<UserRepository> implProvider) {
    return new UserRepositoryFactory(module, implProvider);
  }

  public static app.domain.repository.UserRepository provideUserRepository(AppModule instance,
      UserRepository impl) {
    // A null from the module fails here with NullPointerException rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.bindPaymentRepository(impl));
  }

  @Override
  public app.domain.repository.UserRepository get() {
    // The provider is asked on every call, so instance reuse is decided there, not here.
    return provideUserRepository(module, implProvider.get());
  }
}
