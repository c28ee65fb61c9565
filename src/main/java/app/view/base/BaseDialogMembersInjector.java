/*
 * Fills the two base fields of a BaseBottomSheet: a Router goes into mainRouter and a
 * CompositeEventReporter into utility. injectMembers draws a fresh value from each provider per
 * call and passes it to the static setters, which callers that already hold the values can use
 * directly.
 */
package app.view.base;

import analytics.CompositeEventReporter;
import com.github.terrakok.cicerone.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseDialogMembersInjector implements MembersInjector<BaseBottomSheet> {
  private final Provider<Router> routerProvider;

  private final Provider<CompositeEventReporter> pushManagerProvider;

  public BaseDialogMembersInjector(Provider<Router> routerProvider, Provider<CompositeEventReporter> pushManagerProvider) {
    this.routerProvider = routerProvider;
    this.pushManagerProvider = pushManagerProvider;
  }

  public static MembersInjector<BaseBottomSheet> create(Provider<Router> routerProvider, Provider<CompositeEventReporter> pushManagerProvider) {
    return new BaseDialogMembersInjector(routerProvider, pushManagerProvider);
  }

  /**
   * The router is set before the reporter. Neither value is checked for null here.
   */
  @Override
  public void injectMembers(BaseBottomSheet instance) {
    injectRouter(instance, routerProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
  }

  public static void injectRouter(BaseBottomSheet instance, Router router) {
    instance.mainRouter = router;
  }

  public static void injectPushManager(BaseBottomSheet instance, CompositeEventReporter pushManager) {
    instance.utility = pushManager;
  }
}
