/*
 * Equips a SelectorOfComboMenuItemsFragment with five dependencies: an AppCache, a
 * NavigatorHolder, a ColorResolver, a presenter and a Router, each held as a Provider from
 * construction. injectMembers asks each provider for one value in constructor order. It hands each
 * value to a static setter that makes a single write to a public field.
 */
package app.feature.dialogs;

import app.support.ColorResolver;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.presenter.SelectorOfComboMenuItemsPresenter;
import ru.obterel.android.view.fragment.SelectorOfComboMenuItemsFragment;

public final class SelectorOfComboMenuItemsFragmentMembersInjector implements MembersInjector<SelectorOfComboMenuItemsFragment> {
  private final Provider<AppCache> appCacheProvider;
  private final Provider<NavigatorHolder> holderProvider;
  private final Provider<ColorResolver> paletteProvider;
  private final Provider<SelectorOfComboMenuItemsPresenter> presenterProvider;
  private final Provider<Router> routerProvider;

  /**
   * All five provider types differ, so the compiler rejects arguments in the wrong position.
   * create passes them unchanged to this constructor.
   */
  public SelectorOfComboMenuItemsFragmentMembersInjector(Provider<AppCache> appCacheProvider, Provider<NavigatorHolder> holderProvider, Provider<ColorResolver> paletteProvider, Provider<SelectorOfComboMenuItemsPresenter> presenterProvider, Provider<Router> routerProvider) {
    this.appCacheProvider = appCacheProvider;
    this.holderProvider = holderProvider;
    this.paletteProvider = paletteProvider;
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<SelectorOfComboMenuItemsFragment> create(Provider<AppCache> appCacheProvider, Provider<NavigatorHolder> holderProvider, Provider<ColorResolver> paletteProvider, Provider<SelectorOfComboMenuItemsPresenter> presenterProvider, Provider<Router> routerProvider) {
    return new SelectorOfComboMenuItemsFragmentMembersInjector(appCacheProvider, holderProvider, paletteProvider, presenterProvider, routerProvider);
  }

  /**
   * The fetch order is appCache, holder, palette, presenter, router. An exception from one get()
   * stops the rest; for example, a failing palette provider leaves appCache and holder written and
   * palette, presenter and router unchanged.
   */
  @Override
  public void injectMembers(SelectorOfComboMenuItemsFragment instance) {
    injectAppCache(instance, appCacheProvider.get());
    injectHolder(instance, holderProvider.get());
    injectPalette(instance, paletteProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * A null fragment throws NullPointerException on this first write, when only the AppCache
   * provider has been called.
   */
  public static void injectAppCache(SelectorOfComboMenuItemsFragment instance, AppCache appCache) {
    instance.appCache = appCache;
  }

  public static void injectHolder(SelectorOfComboMenuItemsFragment instance, NavigatorHolder holder) {
    instance.holder = holder;
  }

  public static void injectPalette(SelectorOfComboMenuItemsFragment instance,
      ColorResolver palette) {
    instance.palette = palette;
  }

  public static void injectPresenter(SelectorOfComboMenuItemsFragment instance,
      SelectorOfComboMenuItemsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * This is the last step of injectMembers. A repeated call overwrites router with the provider's
   * current value.
   */
  public static void injectRouter(SelectorOfComboMenuItemsFragment instance, Router router) {
    instance.router = router;
  }
}
