/*
 * Injects a ReferralSystemFragment's router and holder. Construction only keeps the two providers;
 * each injectMembers call then takes one value from each, router before holder, and writes them
 * through the static setters.
 */
package app.login;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReferralSystemFragmentMembersInjector implements MembersInjector<ReferralSystemFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<NavigatorHolder> holderProvider;

  public ReferralSystemFragmentMembersInjector(Provider<Router> routerProvider, Provider<NavigatorHolder> holderProvider) {
    this.routerProvider = routerProvider;
    this.holderProvider = holderProvider;
  }

  /**
   * The same as calling the constructor; both forms keep the providers unevaluated.
   */
  public static MembersInjector<ReferralSystemFragment> create(Provider<Router> routerProvider, Provider<NavigatorHolder> holderProvider) {
    return new ReferralSystemFragmentMembersInjector(routerProvider, holderProvider);
  }

  @Override
  public void injectMembers(ReferralSystemFragment instance) {
    injectRouter(instance, routerProvider.get());
    injectHolder(instance, holderProvider.get());
  }

  /**
   * Writes the fragment field directly, which requires it to be visible from app.login.
   */
  public static void injectRouter(ReferralSystemFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectHolder(ReferralSystemFragment instance, NavigatorHolder holder) {
    instance.holder = holder;
  }
}
