/*
 * Populates a CartPaymentFragment from four Providers, two of them typed Router. create and the
 * constructor take them as appRouter, palette, presenter, router, and injectMembers pulls one
 * value from each and hands it to the setter of the same name.
 */
package app.feature.dialogs;

import app.support.ColorResolver;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.CartPaymentPresenter;
import ru.obterel.android.view.fragment.CartPaymentFragment;

public final class CartPaymentFragmentMembersInjector implements MembersInjector<CartPaymentFragment> {
  /**
   * With two Provider<Router> fields, mixing up appRouterProvider and routerProvider still
   * compiles. Only the argument position at construction tells them apart.
   */
  private final Provider<Router> appRouterProvider;
  private final Provider<ColorResolver> paletteProvider;
  private final Provider<CartPaymentPresenter> presenterProvider;
  private final Provider<Router> routerProvider;

  public CartPaymentFragmentMembersInjector(Provider<Router> appRouterProvider, Provider<ColorResolver> paletteProvider, Provider<CartPaymentPresenter> presenterProvider, Provider<Router> routerProvider) {
    this.appRouterProvider = appRouterProvider;
    this.paletteProvider = paletteProvider;
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<CartPaymentFragment> create(Provider<Router> appRouterProvider, Provider<ColorResolver> paletteProvider, Provider<CartPaymentPresenter> presenterProvider, Provider<Router> routerProvider) {
    return new CartPaymentFragmentMembersInjector(appRouterProvider, paletteProvider, presenterProvider, routerProvider);
  }

  /**
   * Runs the four setters in declaration order, each with a value fetched at that moment. Nothing
   * is cached, so repeated calls query every provider again.
   */
  @Override
  public void injectMembers(CartPaymentFragment instance) {
    injectAppRouter(instance, appRouterProvider.get());
    injectPalette(instance, paletteProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectAppRouter(CartPaymentFragment instance, Router appRouter) {
    instance.router = appRouter;
  }

  public static void injectPalette(CartPaymentFragment instance, ColorResolver palette) {
    instance.typeSelector = palette;
  }

  /**
   * The setter checks neither argument, so a null presenter is accepted and stored.
   */
  public static void injectPresenter(CartPaymentFragment instance,
      CartPaymentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(CartPaymentFragment instance, Router router) {
    instance.holder = router;
  }
}
