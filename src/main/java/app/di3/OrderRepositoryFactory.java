/*
 * Each get() resolves the app.repository OrderRepository from implProvider and hands it to the
 * module. The module's result is returned as the domain OrderRepository once it passes a null
 * check.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.repository.OrderRepository;

/**
 * Exposes repository.OrderRepository as app.domain.repository.OrderRepository via bindGiftRepository. The import
 * holds the simple name, so the domain type stays fully qualified.
 */
public final class OrderRepositoryFactory implements Factory<app.domain.repository.OrderRepository> {
  private final AppModule module;

  private final Provider<OrderRepository> implProvider;

  public OrderRepositoryFactory(AppModule module, Provider<OrderRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static OrderRepositoryFactory create(AppModule module,
      Provider<OrderRepository> implProvider) {
    return new OrderRepositoryFactory(module, implProvider);
  }

  public static app.domain.repository.OrderRepository provideOrderRepository(AppModule instance,
      OrderRepository impl) {
    // Throws NullPointerException if the module returns null, so this binding never yields null.
    return Preconditions.checkNotNullFromProvides(instance.bindGiftRepository(impl));
  }

  @Override
  public app.domain.repository.OrderRepository get() {
    // No caching here; every call asks the provider and the module again.
    return provideOrderRepository(module, implProvider.get());
  }
}
