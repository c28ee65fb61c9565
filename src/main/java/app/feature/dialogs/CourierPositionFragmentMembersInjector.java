/*
 * Injects appRouter, presenter and router into a CourierPositionFragment. injectMembers fetches
 * each value from its own Provider and writes it through the static setter of the same name.
 */
package app.feature.dialogs;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.CourierPositionPresenter;
import ru.obterel.android.view.fragment.CourierPositionFragment;

public final class CourierPositionFragmentMembersInjector implements MembersInjector<CourierPositionFragment> {
  /**
   * Has the same type as routerProvider. create and the constructor list appRouterProvider first
   * and routerProvider last, and that position alone decides which is which.
   */
  private final Provider<Router> appRouterProvider;
  private final Provider<CourierPositionPresenter> presenterProvider;
  private final Provider<Router> routerProvider;

  public CourierPositionFragmentMembersInjector(Provider<Router> appRouterProvider, Provider<CourierPositionPresenter> presenterProvider, Provider<Router> routerProvider) {
    this.appRouterProvider = appRouterProvider;
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<CourierPositionFragment> create(Provider<Router> appRouterProvider, Provider<CourierPositionPresenter> presenterProvider, Provider<Router> routerProvider) {
    return new CourierPositionFragmentMembersInjector(appRouterProvider, presenterProvider, routerProvider);
  }

  /**
   * Fetches appRouter, then presenter, then router. A failure in the presenter provider leaves
   * appRouter set and router at its earlier value.
   */
  @Override
  public void injectMembers(CourierPositionFragment instance) {
    injectAppRouter(instance, appRouterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * The appRouter argument is stored in appRouter, and injectRouter fills router. Both are Router, so
   * a swap compiles.
   */
  public static void injectAppRouter(CourierPositionFragment instance, Router appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectPresenter(CourierPositionFragment instance,
      CourierPositionPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * This is the last write injectMembers makes. Called on its own, it changes only the router
   * field.
   */
  public static void injectRouter(CourierPositionFragment instance, Router router) {
    instance.router = router;
  }
}
