package app.login;

import com.github.terrakok.cicerone.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderFragmentMembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<Router> routerProvider;

  public OrderFragmentMembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<OrderFragment> create(Provider<Router> routerProvider) {
    return new OrderFragmentMembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(OrderFragment instance, Router router) {
    instance.router = router;
  }
}
