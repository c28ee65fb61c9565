/*
 * Gives an OrderStatusFragment its router and holder. injectMembers reads both providers on each
 * call and routes the values through the public static setters, which also work when called
 * directly with any values.
 */
package app.login;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderStatusFragmentMembersInjector implements MembersInjector<OrderStatusFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<NavigatorHolder> holderProvider;

  /**
   * Holds the providers only; the values come later, at injection.
   */
  public OrderStatusFragmentMembersInjector(Provider<Router> routerProvider, Provider<NavigatorHolder> holderProvider) {
    this.routerProvider = routerProvider;
    this.holderProvider = holderProvider;
  }

  public static MembersInjector<OrderStatusFragment> create(Provider<Router> routerProvider, Provider<NavigatorHolder> holderProvider) {
    return new OrderStatusFragmentMembersInjector(routerProvider, holderProvider);
  }

  @Override
  public void injectMembers(OrderStatusFragment instance) {
    injectRouter(instance, routerProvider.get());
    injectHolder(instance, holderProvider.get());
  }

  /**
   * A direct field write with no null check; router must stay non-private and within reach of
   * app.login.
   */
  public static void injectRouter(OrderStatusFragment instance, Router router) {
    instance.router = router;
  }

  /**
   * The same pattern, for holder.
   */
  public static void injectHolder(OrderStatusFragment instance, NavigatorHolder holder) {
    instance.holder = holder;
  }
}
