/*
 * Sets the palette, presenter and router fields of a BonusDetailsFragment from three Providers.
 * injectMembers is the entry point and passes each assignment to a static setter, which can also
 * be called on its own to set a single field.
 */
package app.feature.dialogs;

import app.support.ColorResolver;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.BonusDetailsPresenter;
import ru.obterel.android.view.fragment.BonusDetailsFragment;

public final class BonusDetailsFragmentMembersInjector implements MembersInjector<BonusDetailsFragment> {
  private final Provider<ColorResolver> paletteProvider;
  private final Provider<BonusDetailsPresenter> presenterProvider;
  private final Provider<Router> routerProvider;

  public BonusDetailsFragmentMembersInjector(Provider<ColorResolver> paletteProvider, Provider<BonusDetailsPresenter> presenterProvider, Provider<Router> routerProvider) {
    this.paletteProvider = paletteProvider;
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BonusDetailsFragment> create(Provider<ColorResolver> paletteProvider, Provider<BonusDetailsPresenter> presenterProvider, Provider<Router> routerProvider) {
    return new BonusDetailsFragmentMembersInjector(paletteProvider, presenterProvider, routerProvider);
  }

  /**
   * Reads the providers in the order palette, presenter, router. If one get() throws, the fields
   * set before it keep their new values and the later fields stay as they were.
   */
  @Override
  public void injectMembers(BonusDetailsFragment instance) {
    injectPalette(instance, paletteProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * A null fragment throws NullPointerException on this first write, before the presenter and
   * router providers are read. A null palette is stored as is.
   */
  public static void injectPalette(BonusDetailsFragment instance, ColorResolver palette) {
    instance.palette = palette;
  }

  public static void injectPresenter(BonusDetailsFragment instance,
      BonusDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(BonusDetailsFragment instance, Router router) {
    instance.router = router;
  }
}
