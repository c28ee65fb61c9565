/*
 * Supplies a CartDeliveryFragment with its appRouter and router, a ColorResolver and a presenter,
 * drawn from four Providers each time injectMembers runs. The static setters each make one write
 * and can be called directly, for example to put a test double into a single field.
 */
package app.feature.dialogs;

import app.support.ColorResolver;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.CartDeliveryPresenter;
import ru.obterel.android.view.fragment.CartDeliveryFragment;

public final class CartDeliveryFragmentMembersInjector implements MembersInjector<CartDeliveryFragment> {
  /**
   * appRouterProvider and routerProvider are separate providers of the same type. The order of the
   * constructor arguments alone fixes which Router each one yields.
   */
  private final Provider<Router> appRouterProvider;
  private final Provider<ColorResolver> paletteProvider;
  private final Provider<CartDeliveryPresenter> presenterProvider;
  private final Provider<Router> routerProvider;

  public CartDeliveryFragmentMembersInjector(Provider<Router> appRouterProvider, Provider<ColorResolver> paletteProvider, Provider<CartDeliveryPresenter> presenterProvider, Provider<Router> routerProvider) {
    this.appRouterProvider = appRouterProvider;
    this.paletteProvider = paletteProvider;
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<CartDeliveryFragment> create(Provider<Router> appRouterProvider, Provider<ColorResolver> paletteProvider, Provider<CartDeliveryPresenter> presenterProvider, Provider<Router> routerProvider) {
    return new CartDeliveryFragmentMembersInjector(appRouterProvider, paletteProvider, presenterProvider, routerProvider);
  }

  /**
   * Fetches appRouter, palette, presenter and router in that order. An exception from any get()
   * stops the sequence; for example, a failing presenter provider leaves router unset, while
   * appRouter and palette are already written.
   */
  @Override
  public void injectMembers(CartDeliveryFragment instance) {
    injectAppRouter(instance, appRouterProvider.get());
    injectPalette(instance, paletteProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * appRouter and router share the type Router, so a swap type-checks; the fragment keeps them in
   * separate fields of the same names.
   */
  public static void injectAppRouter(CartDeliveryFragment instance, Router appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectPalette(CartDeliveryFragment instance, ColorResolver palette) {
    instance.palette = palette;
  }

  public static void injectPresenter(CartDeliveryFragment instance,
      CartDeliveryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(CartDeliveryFragment instance, Router router) {
    instance.router = router;
  }
}
