/*
 * Gives a BonusProgramFragment its presenter, Router and NavigatorHolder, each taken from its own
 * Provider when injection runs. Each value is a plain write to a field of a class in another
 * package, so those fields must be public.
 */
package app.feature.dialogs;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.BonusProgramPresenter;
import ru.obterel.android.view.fragment.BonusProgramFragment;

public final class BonusProgramFragmentMembersInjector implements MembersInjector<BonusProgramFragment> {
  private final Provider<BonusProgramPresenter> presenterProvider;
  private final Provider<Router> routerProvider;
  private final Provider<NavigatorHolder> holderProvider;

  public BonusProgramFragmentMembersInjector(Provider<BonusProgramPresenter> presenterProvider, Provider<Router> routerProvider, Provider<NavigatorHolder> holderProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.holderProvider = holderProvider;
  }

  public static MembersInjector<BonusProgramFragment> create(Provider<BonusProgramPresenter> presenterProvider, Provider<Router> routerProvider, Provider<NavigatorHolder> holderProvider) {
    return new BonusProgramFragmentMembersInjector(presenterProvider, routerProvider, holderProvider);
  }

  /**
   * The order is presenter, router, holder, so the NavigatorHolder is fetched last. A get() that
   * throws leaves every later field unchanged; for example, a failing router provider leaves
   * holder as it was.
   */
  @Override
  public void injectMembers(BonusProgramFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
    injectHolder(instance, holderProvider.get());
  }

  public static void injectPresenter(BonusProgramFragment instance,
      BonusProgramPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(BonusProgramFragment instance, Router router) {
    instance.router = router;
  }

  /**
   * injectMembers writes the holder last. Calling this setter directly replaces only the holder
   * field and checks neither argument.
   */
  public static void injectHolder(BonusProgramFragment instance, NavigatorHolder holder) {
    instance.holder = holder;
  }
}
