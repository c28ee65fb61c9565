/*
 * Injects two Routers, a ColorResolver and a LaunchPresenter into a LaunchFragment. Four Providers
 * are held from construction, and injectMembers asks each for one value per call, in the order
 * appRouter, colorPalette, presenter, router.
 */
package app.feature.dialogs;

import app.support.ColorResolver;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.LaunchPresenter;
import ru.obterel.android.view.fragment.LaunchFragment;

public final class LaunchFragmentMembersInjector implements MembersInjector<LaunchFragment> {
  /**
   * Passed first to the constructor, while routerProvider, the other Provider<Router>, comes last.
   * Their positions alone keep the two apart.
   */
  private final Provider<Router> appRouterProvider;
  private final Provider<ColorResolver> colorPaletteProvider;
  private final Provider<LaunchPresenter> presenterProvider;
  private final Provider<Router> routerProvider;

  public LaunchFragmentMembersInjector(Provider<Router> appRouterProvider, Provider<ColorResolver> colorPaletteProvider, Provider<LaunchPresenter> presenterProvider, Provider<Router> routerProvider) {
    this.appRouterProvider = appRouterProvider;
    this.colorPaletteProvider = colorPaletteProvider;
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<LaunchFragment> create(Provider<Router> appRouterProvider, Provider<ColorResolver> colorPaletteProvider, Provider<LaunchPresenter> presenterProvider, Provider<Router> routerProvider) {
    return new LaunchFragmentMembersInjector(appRouterProvider, colorPaletteProvider, presenterProvider, routerProvider);
  }

  /**
   * If a provider's get() throws, the setters that already ran keep their values. For example, a
   * failing presenter provider leaves appRouter and the resolver set and router unchanged.
   */
  @Override
  public void injectMembers(LaunchFragment instance) {
    injectAppRouter(instance, appRouterProvider.get());
    injectPalette(instance, colorPaletteProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * appRouter and router share Router, so the compiler cannot catch a swap.
   */
  public static void injectAppRouter(LaunchFragment instance, Router appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectPalette(LaunchFragment instance, ColorResolver colorPalette) {
    instance.helper = colorPalette;
  }

  public static void injectPresenter(LaunchFragment instance, LaunchPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * This is the final write of injectMembers. Called on its own, it replaces only router.
   */
  public static void injectRouter(LaunchFragment instance, Router router) {
    instance.router = router;
  }
}
