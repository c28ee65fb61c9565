/*
 * Equips an EditProfileFlowFragment with a NavigatorHolder, a ColorResolver, an
 * EditProfilePresenter and a Router, one from each of four Providers. injectMembers fetches them
 * and passes each to a static setter that makes a single field write.
 */
package app.feature.dialogs;

import app.support.ColorResolver;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.EditProfilePresenter;
import ru.obterel.android.view.fragment.EditProfileFlowFragment;

public final class EditProfileFlowFragmentMembersInjector implements MembersInjector<EditProfileFlowFragment> {
  private final Provider<NavigatorHolder> holderProvider;
  private final Provider<ColorResolver> paletteProvider;
  private final Provider<EditProfilePresenter> presenterProvider;
  private final Provider<Router> routerProvider;

  /**
   * The four providers have different types, so the compiler rejects any argument passed in the
   * wrong position.
   */
  public EditProfileFlowFragmentMembersInjector(Provider<NavigatorHolder> holderProvider, Provider<ColorResolver> paletteProvider, Provider<EditProfilePresenter> presenterProvider, Provider<Router> routerProvider) {
    this.holderProvider = holderProvider;
    this.paletteProvider = paletteProvider;
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<EditProfileFlowFragment> create(Provider<NavigatorHolder> holderProvider, Provider<ColorResolver> paletteProvider, Provider<EditProfilePresenter> presenterProvider, Provider<Router> routerProvider) {
    return new EditProfileFlowFragmentMembersInjector(holderProvider, paletteProvider, presenterProvider, routerProvider);
  }

  /**
   * Fetches holder, palette, presenter and router in that order. If, for example, the presenter
   * provider throws, holder and palette are already written and router keeps its old value.
   */
  @Override
  public void injectMembers(EditProfileFlowFragment instance) {
    injectHolder(instance, holderProvider.get());
    injectPalette(instance, paletteProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectHolder(EditProfileFlowFragment instance, NavigatorHolder holder) {
    instance.holder = holder;
  }

  /**
   * The ColorResolver is written to the palette field. holder, presenter and router go unchecked
   * to fields of their own names.
   */
  public static void injectPalette(EditProfileFlowFragment instance, ColorResolver palette) {
    instance.palette = palette;
  }

  public static void injectPresenter(EditProfileFlowFragment instance,
      EditProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * injectMembers calls this last. A direct call changes only the router field.
   */
  public static void injectRouter(EditProfileFlowFragment instance, Router router) {
    instance.router = router;
  }
}
