/*
 * Gives an OrderFragmentRemake its ColorResolver, OrderPresenter and Router. Each is fetched from
 * its own Provider when injectMembers runs and stored by a static setter.
 */
package app.feature.dialogs;

import app.support.ColorResolver;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.OrderPresenter;
import ru.obterel.android.view.fragment.OrderFragmentRemake;

public final class OrderFragmentRemakeMembersInjector implements MembersInjector<OrderFragmentRemake> {
  private final Provider<ColorResolver> paletteProvider;
  private final Provider<OrderPresenter> presenterProvider;
  private final Provider<Router> routerProvider;

  /**
   * The three provider types all differ, so an argument in the wrong position fails to compile.
   */
  public OrderFragmentRemakeMembersInjector(Provider<ColorResolver> paletteProvider, Provider<OrderPresenter> presenterProvider, Provider<Router> routerProvider) {
    this.paletteProvider = paletteProvider;
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<OrderFragmentRemake> create(Provider<ColorResolver> paletteProvider, Provider<OrderPresenter> presenterProvider, Provider<Router> routerProvider) {
    return new OrderFragmentRemakeMembersInjector(paletteProvider, presenterProvider, routerProvider);
  }

  /**
   * The order is palette, presenter, router. An exception from a later get() leaves the earlier
   * fields written and the rest as they were.
   */
  @Override
  public void injectMembers(OrderFragmentRemake instance) {
    injectPalette(instance, paletteProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * The ColorResolver goes into the palette field, so whatever reads palette in
   * the fragment gets this resolver.
   */
  public static void injectPalette(OrderFragmentRemake instance, ColorResolver palette) {
    instance.palette = palette;
  }

  /**
   * Can be called without an injector instance, for example to set a presenter directly.
   */
  public static void injectPresenter(OrderFragmentRemake instance, OrderPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * This is the last write of injectMembers. It has no null check, so a null Router is stored.
   */
  public static void injectRouter(OrderFragmentRemake instance, Router router) {
    instance.router = router;
  }
}
