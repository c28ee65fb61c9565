/*
 * Sets the router and holder fields of a FocusAwareFragment. Each injectMembers call reads
 * routerProvider and then holderProvider once and passes the values to the static setters, which
 * work without an injector instance too.
 */
package app.login;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FocusAwareFragmentMembersInjector implements MembersInjector<FocusAwareFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<NavigatorHolder> holderProvider;

  /**
   * Stores both providers without calling them.
   */
  public FocusAwareFragmentMembersInjector(Provider<Router> routerProvider, Provider<NavigatorHolder> holderProvider) {
    this.routerProvider = routerProvider;
    this.holderProvider = holderProvider;
  }

  public static MembersInjector<FocusAwareFragment> create(Provider<Router> routerProvider, Provider<NavigatorHolder> holderProvider) {
    return new FocusAwareFragmentMembersInjector(routerProvider, holderProvider);
  }

  @Override
  public void injectMembers(FocusAwareFragment instance) {
    injectRouter(instance, routerProvider.get());
    injectHolder(instance, holderProvider.get());
  }

  /**
   * Writes the field directly and accepts null, so FocusAwareFragment must keep router reachable
   * from app.login.
   */
  public static void injectRouter(FocusAwareFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectHolder(FocusAwareFragment instance, NavigatorHolder holder) {
    instance.holder = holder;
  }
}
