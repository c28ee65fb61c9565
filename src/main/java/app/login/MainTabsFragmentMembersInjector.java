/*
 * Fills five fields of a MainTabsFragment from providers: app cache, navigator holder, colour
 * resolver, router and profile presenter. injectMembers takes one value from each provider per
 * call in that fixed order and passes it to a static setter; the setters can also be called on
 * their own.
 */
package app.login;

import app.support.ColorResolver;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import dagger.MembersInjector;
import javax.inject.Provider;
import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.presenter.ProfilePresenter;
import ru.obterel.android.view.activity.MainTabsFragment;

public final class MainTabsFragmentMembersInjector implements MembersInjector<MainTabsFragment> {
  private final Provider<AppCache> appCacheProvider;

  private final Provider<NavigatorHolder> holderProvider;

  private final Provider<ColorResolver> paletteProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ProfilePresenter> presenterProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers.
   */
  public MainTabsFragmentMembersInjector(Provider<AppCache> appCacheProvider, Provider<NavigatorHolder> holderProvider, Provider<ColorResolver> paletteProvider, Provider<Router> routerProvider, Provider<ProfilePresenter> presenterProvider) {
    this.appCacheProvider = appCacheProvider;
    this.holderProvider = holderProvider;
    this.paletteProvider = paletteProvider;
    this.routerProvider = routerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainTabsFragment> create(Provider<AppCache> appCacheProvider, Provider<NavigatorHolder> holderProvider, Provider<ColorResolver> paletteProvider, Provider<Router> routerProvider, Provider<ProfilePresenter> presenterProvider) {
    return new MainTabsFragmentMembersInjector(appCacheProvider, holderProvider, paletteProvider, routerProvider, presenterProvider);
  }

  /**
   * Each get() happens here, so whether the fragment receives a shared or a fresh object depends
   * on how the provider was bound.
   */
  @Override
  public void injectMembers(MainTabsFragment instance) {
    injectAppCache(instance, appCacheProvider.get());
    injectHolder(instance, holderProvider.get());
    injectPalette(instance, paletteProvider.get());
    injectRouter(instance, routerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * MainTabsFragment lives in another package, so these direct assignments need its fields to be
   * public.
   */
  public static void injectAppCache(MainTabsFragment instance, AppCache appCache) {
    instance.appCache = appCache;
  }

  public static void injectHolder(MainTabsFragment instance, NavigatorHolder holder) {
    instance.holder = holder;
  }

  /**
   * The ColorResolver goes into the fragment's palette field.
   */
  public static void injectPalette(MainTabsFragment instance, ColorResolver palette) {
    instance.palette = palette;
  }

  public static void injectRouter(MainTabsFragment instance, Router router) {
    instance.router = router;
  }

  /**
   * The presenter is stored in profilePresenter, not in a field named presenter.
   */
  public static void injectPresenter(MainTabsFragment instance, ProfilePresenter presenter) {
    instance.profilePresenter = presenter;
  }
}
