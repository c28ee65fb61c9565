/*
 * Populates an InfoFragment's router and holder fields. The providers are named flowRouterProvider
 * and sessionProvider, but injectFlowRouter writes router and injectSession writes holder.
 */
package app.login;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InfoFragmentMembersInjector implements MembersInjector<InfoFragment> {
  private final Provider<Router> flowRouterProvider;

  private final Provider<NavigatorHolder> sessionProvider;

  /**
   * Nothing is fetched at construction time.
   */
  public InfoFragmentMembersInjector(Provider<Router> flowRouterProvider, Provider<NavigatorHolder> sessionProvider) {
    this.flowRouterProvider = flowRouterProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<InfoFragment> create(Provider<Router> flowRouterProvider, Provider<NavigatorHolder> sessionProvider) {
    return new InfoFragmentMembersInjector(flowRouterProvider, sessionProvider);
  }

  /**
   * Both providers are asked once per call, the router value before the holder value.
   */
  @Override
  public void injectMembers(InfoFragment instance) {
    injectFlowRouter(instance, flowRouterProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectFlowRouter(InfoFragment instance, Router flowRouter) {
    instance.router = flowRouter;
  }

  /**
   * A plain field assignment with no checks; the field must be accessible from this package.
   */
  public static void injectSession(InfoFragment instance, NavigatorHolder session) {
    instance.holder = session;
  }
}
