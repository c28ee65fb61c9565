/*
 * Injects two Router values, a ColorResolver and a presenter into a CartConfirmationFragment. The
 * constructor and create take the providers in the order appRouter, palette, presenter, router,
 * and injectMembers reads them in that same order.
 */
package app.feature.dialogs;

import app.support.ColorResolver;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.CartConfirmationPresenter;
import ru.obterel.android.view.fragment.CartConfirmationFragment;

public final class CartConfirmationFragmentMembersInjector implements MembersInjector<CartConfirmationFragment> {
  /**
   * Both Router providers have the same type, so the constructor tells them apart only by
   * position: the first argument feeds appRouter and the last feeds router.
   */
  private final Provider<Router> appRouterProvider;
  private final Provider<ColorResolver> paletteProvider;
  private final Provider<CartConfirmationPresenter> presenterProvider;
  private final Provider<Router> routerProvider;

  public CartConfirmationFragmentMembersInjector(Provider<Router> appRouterProvider, Provider<ColorResolver> paletteProvider, Provider<CartConfirmationPresenter> presenterProvider, Provider<Router> routerProvider) {
    this.appRouterProvider = appRouterProvider;
    this.paletteProvider = paletteProvider;
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<CartConfirmationFragment> create(Provider<Router> appRouterProvider, Provider<ColorResolver> paletteProvider, Provider<CartConfirmationPresenter> presenterProvider, Provider<Router> routerProvider) {
    return new CartConfirmationFragmentMembersInjector(appRouterProvider, paletteProvider, presenterProvider, routerProvider);
  }

  /**
   * Each call fetches four values from the providers at that moment. This class keeps no fetched
   * value between calls, so a repeated call queries every provider again.
   */
  @Override
  public void injectMembers(CartConfirmationFragment instance) {
    injectAppRouter(instance, appRouterProvider.get());
    injectPalette(instance, paletteProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * A null fragment fails here with NullPointerException before any other field is touched,
   * because appRouter is the first assignment made.
   */
  public static void injectAppRouter(CartConfirmationFragment instance, Router appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectPalette(CartConfirmationFragment instance, ColorResolver palette) {
    instance.cartFormatter = palette;
  }

  public static void injectPresenter(CartConfirmationFragment instance,
      CartConfirmationPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * appRouter and router are both Router, so swapped arguments still compile; each value lands in its
   * own field.
   */
  public static void injectRouter(CartConfirmationFragment instance, Router router) {
    instance.router = router;
  }
}
