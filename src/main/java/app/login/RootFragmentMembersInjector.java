/*
 * Sets the router and navigator holder fields of a RootFragment. injectMembers takes one value
 * from each provider per call and passes it to the static setters, which callers that already hold
 * the values can use without any providers.
 */
package app.login;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RootFragmentMembersInjector implements MembersInjector<RootFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<NavigatorHolder> holderProvider;

  public RootFragmentMembersInjector(Provider<Router> routerProvider, Provider<NavigatorHolder> holderProvider) {
    this.routerProvider = routerProvider;
    this.holderProvider = holderProvider;
  }

  public static MembersInjector<RootFragment> create(Provider<Router> routerProvider, Provider<NavigatorHolder> holderProvider) {
    return new RootFragmentMembersInjector(routerProvider, holderProvider);
  }

  @Override
  public void injectMembers(RootFragment instance) {
    injectRouter(instance, routerProvider.get());
    injectHolder(instance, holderProvider.get());
  }

  public static void injectRouter(RootFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectHolder(RootFragment instance, NavigatorHolder holder) {
    instance.holder = holder;
  }
}
