package app.login;

import com.github.terrakok.cicerone.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderStatusFragmentMembersInjector implements MembersInjector<OrderStatusFragment> {
  private final Provider<Router> routerProvider;

  public OrderStatusFragmentMembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<OrderStatusFragment> create(Provider<Router> routerProvider) {
    return new OrderStatusFragmentMembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(OrderStatusFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(OrderStatusFragment instance, Router router) {
    instance.router = router;
  }
}
