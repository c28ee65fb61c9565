/*
 * Fills a BonusDetailsFragment2's router and holder from two providers. injectMembers asks each
 * provider once per call, router first, and passes the values to static setters that can also be
 * used on their own.
 */
package app.login;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BonusDetailsFragment2MembersInjector implements MembersInjector<BonusDetailsFragment2> {
  private final Provider<Router> routerProvider;

  private final Provider<NavigatorHolder> holderProvider;

  /**
   * Keeps the providers; nothing is fetched until injectMembers runs.
   */
  public BonusDetailsFragment2MembersInjector(Provider<Router> routerProvider, Provider<NavigatorHolder> holderProvider) {
    this.routerProvider = routerProvider;
    this.holderProvider = holderProvider;
  }

  public static MembersInjector<BonusDetailsFragment2> create(Provider<Router> routerProvider, Provider<NavigatorHolder> holderProvider) {
    return new BonusDetailsFragment2MembersInjector(routerProvider, holderProvider);
  }

  @Override
  public void injectMembers(BonusDetailsFragment2 instance) {
    injectRouter(instance, routerProvider.get());
    injectHolder(instance, holderProvider.get());
  }

  /**
   * Direct assignment with no null check, so the field must be reachable from this package.
   */
  public static void injectRouter(BonusDetailsFragment2 instance, Router router) {
    instance.router = router;
  }

  public static void injectHolder(BonusDetailsFragment2 instance, NavigatorHolder holder) {
    instance.holder = holder;
  }
}
