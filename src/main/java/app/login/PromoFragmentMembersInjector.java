/*
 * Sets a PromoFragment's router and holder from two providers, router first, each read once per
 * injectMembers call.
 */
package app.login;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PromoFragmentMembersInjector implements MembersInjector<PromoFragment> {
  private final Provider<Router> flowRouterProvider;

  private final Provider<NavigatorHolder> sessionProvider;

  /**
   * The provider names differ from the fields they end up in: flowRouter feeds router, session
   * feeds holder.
   */
  public PromoFragmentMembersInjector(Provider<Router> flowRouterProvider, Provider<NavigatorHolder> sessionProvider) {
    this.flowRouterProvider = flowRouterProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<PromoFragment> create(Provider<Router> flowRouterProvider, Provider<NavigatorHolder> sessionProvider) {
    return new PromoFragmentMembersInjector(flowRouterProvider, sessionProvider);
  }

  @Override
  public void injectMembers(PromoFragment instance) {
    injectFlowRouter(instance, flowRouterProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  /**
   * Assigns without checks, so a null from the provider reaches the fragment as null.
   */
  public static void injectFlowRouter(PromoFragment instance, Router flowRouter) {
    instance.router = flowRouter;
  }

  /**
   * The NavigatorHolder is passed in as session.
   */
  public static void injectSession(PromoFragment instance, NavigatorHolder session) {
    instance.holder = session;
  }
}
