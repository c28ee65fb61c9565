package app.di3;

import gb.a_2;
import p9.b_2;
import repository.UserRepository;

/**
 * Exposes repository.UserRepository as domain.UserRepository via bindPaymentRepository. Both share
 * a simple name, so the domain one must stay fully qualified.
 */
public final class UserRepositoryFactory implements a_2 {
  private final AppModule module;

  private final a_2<UserRepository> implProvider;

  public UserRepositoryFactory(AppModule module, a_2<UserRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static UserRepositoryFactory create(AppModule module,
      a_2<UserRepository> implProvider) {
    return new UserRepositoryFactory(module, implProvider);
  }

  public static domain.UserRepository provideUserRepository(AppModule instance,
      UserRepository impl) {
    return b_2.d(instance.bindPaymentRepository(impl));
  }

  @Override
  public domain.UserRepository get() {
    return provideUserRepository(module, implProvider.get());
  }
}
