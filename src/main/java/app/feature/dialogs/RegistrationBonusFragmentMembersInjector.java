/*
 * Injects a RegistrationBonusPresenter, a Router and a NavigatorHolder into a
 * RegistrationBonusFragment. injectMembers draws each from its own Provider, and a matching static
 * setter writes it.
 */
package app.feature.dialogs;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.RegistrationBonusPresenter;
import ru.obterel.android.view.fragment.RegistrationBonusFragment;

public final class RegistrationBonusFragmentMembersInjector implements MembersInjector<RegistrationBonusFragment> {
  private final Provider<RegistrationBonusPresenter> presenterProvider;
  private final Provider<Router> routerProvider;
  private final Provider<NavigatorHolder> holderProvider;

  /**
   * The three provider types differ, so the compiler catches an argument in the wrong position.
   */
  public RegistrationBonusFragmentMembersInjector(Provider<RegistrationBonusPresenter> presenterProvider, Provider<Router> routerProvider, Provider<NavigatorHolder> holderProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.holderProvider = holderProvider;
  }

  public static MembersInjector<RegistrationBonusFragment> create(Provider<RegistrationBonusPresenter> presenterProvider, Provider<Router> routerProvider, Provider<NavigatorHolder> holderProvider) {
    return new RegistrationBonusFragmentMembersInjector(presenterProvider, routerProvider, holderProvider);
  }

  /**
   * The order is presenter, router, holder. A get() that throws stops the sequence; for example, a
   * failing router provider leaves the holder unset.
   */
  @Override
  public void injectMembers(RegistrationBonusFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
    injectHolder(instance, holderProvider.get());
  }

  /**
   * A null fragment throws NullPointerException here, after the presenter provider has already
   * been called.
   */
  public static void injectPresenter(RegistrationBonusFragment instance,
      RegistrationBonusPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(RegistrationBonusFragment instance, Router router) {
    instance.router = router;
  }

  /**
   * Written last. The NavigatorHolder is stored as given, with no null check.
   */
  public static void injectHolder(RegistrationBonusFragment instance, NavigatorHolder holder) {
    instance.holder = holder;
  }
}
