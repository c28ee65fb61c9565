package app.di3;

import gb.a_2;
import p9.b_2;
import repository.OrderRepository;

/**
 * Exposes repository.OrderRepository as domain.OrderRepository via bindGiftRepository. The import
 * holds the simple name, so the domain type stays fully qualified.
 */
public final class OrderRepositoryFactory implements a_2 {
  private final AppModule module;

  private final a_2<OrderRepository> implProvider;

  public OrderRepositoryFactory(AppModule module, a_2<OrderRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static OrderRepositoryFactory create(AppModule module,
      a_2<OrderRepository> implProvider) {
    return new OrderRepositoryFactory(module, implProvider);
  }

  public static domain.OrderRepository provideOrderRepository(AppModule instance,
      OrderRepository impl) {
    return b_2.d(instance.bindGiftRepository(impl));
  }

  @Override
  public domain.OrderRepository get() {
    return provideOrderRepository(module, implProvider.get());
  }
}
