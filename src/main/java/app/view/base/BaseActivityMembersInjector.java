/*
 * Fills the two base fields of a BaseFlowFragment: a Router goes into appRouter and a
 * CompositeEventReporter into utility. injectMembers draws one value from each provider per call.
 * DepartmentsComponent calls the static setters directly with values from its parent components.
 */
package app.view.base;

import analytics.CompositeEventReporter;
import com.github.terrakok.cicerone.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<BaseFlowFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<CompositeEventReporter> pushManagerProvider;

  public BaseActivityMembersInjector(Provider<Router> routerProvider, Provider<CompositeEventReporter> pushManagerProvider) {
    this.routerProvider = routerProvider;
    this.pushManagerProvider = pushManagerProvider;
  }

  public static MembersInjector<BaseFlowFragment> create(Provider<Router> routerProvider, Provider<CompositeEventReporter> pushManagerProvider) {
    return new BaseActivityMembersInjector(routerProvider, pushManagerProvider);
  }

  /**
   * The router is set first and then the reporter. Neither value is checked for null here.
   */
  @Override
  public void injectMembers(BaseFlowFragment instance) {
    injectRouter(instance, routerProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
  }

  public static void injectRouter(BaseFlowFragment instance, Router router) {
    instance.appRouter = router;
  }

  public static void injectPushManager(BaseFlowFragment instance, CompositeEventReporter pushManager) {
    instance.utility = pushManager;
  }
}
