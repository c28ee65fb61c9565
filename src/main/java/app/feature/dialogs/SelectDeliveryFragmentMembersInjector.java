/*
 * Injects appRouter, presenter and router into a SelectDeliveryFragment, taking one value from
 * each of three Providers per injectMembers call.
 */
package app.feature.dialogs;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.select_city.SelectDeliveryPresenter;
import ru.obterel.android.view.fragment.SelectDeliveryFragment;

public final class SelectDeliveryFragmentMembersInjector implements MembersInjector<SelectDeliveryFragment> {
  /**
   * Comes first in the constructor, while routerProvider, also a Provider<Router>, comes last.
   * That position is the only thing that tells the two apart.
   */
  private final Provider<Router> appRouterProvider;
  private final Provider<SelectDeliveryPresenter> presenterProvider;
  private final Provider<Router> routerProvider;

  public SelectDeliveryFragmentMembersInjector(Provider<Router> appRouterProvider, Provider<SelectDeliveryPresenter> presenterProvider, Provider<Router> routerProvider) {
    this.appRouterProvider = appRouterProvider;
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<SelectDeliveryFragment> create(Provider<Router> appRouterProvider, Provider<SelectDeliveryPresenter> presenterProvider, Provider<Router> routerProvider) {
    return new SelectDeliveryFragmentMembersInjector(appRouterProvider, presenterProvider, routerProvider);
  }

  /**
   * The order is appRouter, presenter, router. If the presenter provider throws, appRouter is
   * already set and router keeps its earlier value.
   */
  @Override
  public void injectMembers(SelectDeliveryFragment instance) {
    injectAppRouter(instance, appRouterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * appRouter and router are both Router and go to fields with matching names; swapped arguments
   * would still compile.
   */
  public static void injectAppRouter(SelectDeliveryFragment instance, Router appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectPresenter(SelectDeliveryFragment instance,
      SelectDeliveryPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * injectMembers calls this last. A direct call changes only router.
   */
  public static void injectRouter(SelectDeliveryFragment instance, Router router) {
    instance.router = router;
  }
}
