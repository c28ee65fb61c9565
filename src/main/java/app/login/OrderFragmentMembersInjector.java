/*
 * Supplies an OrderFragment with its router and holder from two providers; injectMembers fetches
 * both on every call, router first.
 */
package app.login;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderFragmentMembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<NavigatorHolder> holderProvider;

  public OrderFragmentMembersInjector(Provider<Router> routerProvider, Provider<NavigatorHolder> holderProvider) {
    this.routerProvider = routerProvider;
    this.holderProvider = holderProvider;
  }

  /**
   * A static factory equivalent to the constructor.
   */
  public static MembersInjector<OrderFragment> create(Provider<Router> routerProvider, Provider<NavigatorHolder> holderProvider) {
    return new OrderFragmentMembersInjector(routerProvider, holderProvider);
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    injectRouter(instance, routerProvider.get());
    injectHolder(instance, holderProvider.get());
  }

  /**
   * The fragment field is overwritten each time, so a second injection replaces the earlier
   * router.
   */
  public static void injectRouter(OrderFragment instance, Router router) {
    instance.router = router;
  }

  /**
   * Like injectRouter, a direct write that needs holder to be visible within app.login.
   */
  public static void injectHolder(OrderFragment instance, NavigatorHolder holder) {
    instance.holder = holder;
  }
}
