/*
 * Gives a SavedCardsFragment its presenter, Router and NavigatorHolder, one value from each of
 * three Providers per injectMembers call. Each value is stored through a static setter.
 */
package app.feature.dialogs;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.SavedCardsPresenter;
import ru.obterel.android.view.fragment.SavedCardsFragment;

public final class SavedCardsFragmentMembersInjector implements MembersInjector<SavedCardsFragment> {
  private final Provider<SavedCardsPresenter> presenterProvider;
  private final Provider<Router> routerProvider;
  private final Provider<NavigatorHolder> holderProvider;

  public SavedCardsFragmentMembersInjector(Provider<SavedCardsPresenter> presenterProvider, Provider<Router> routerProvider, Provider<NavigatorHolder> holderProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.holderProvider = holderProvider;
  }

  public static MembersInjector<SavedCardsFragment> create(Provider<SavedCardsPresenter> presenterProvider, Provider<Router> routerProvider, Provider<NavigatorHolder> holderProvider) {
    return new SavedCardsFragmentMembersInjector(presenterProvider, routerProvider, holderProvider);
  }

  /**
   * The order is presenter, router, holder. A get() that throws leaves the fields after it
   * unchanged; for example, holder stays as it was when the router provider fails.
   */
  @Override
  public void injectMembers(SavedCardsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
    injectHolder(instance, holderProvider.get());
  }

  /**
   * Can be used without an injector instance. The value is stored without a null check.
   */
  public static void injectPresenter(SavedCardsFragment instance, SavedCardsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(SavedCardsFragment instance, Router router) {
    instance.router = router;
  }

  /**
   * This is the last write. Called on its own, it replaces only the holder field.
   */
  public static void injectHolder(SavedCardsFragment instance, NavigatorHolder holder) {
    instance.holder = holder;
  }
}
