/*
 * Sets the presenter and router of a TipsReceiptFragment from two Providers, fetching fresh values
 * on every injectMembers call.
 */
package app.feature.dialogs;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.TipsReceiptPresenter;
import ru.obterel.android.view.fragment.TipsReceiptFragment;

public final class TipsReceiptFragmentMembersInjector implements MembersInjector<TipsReceiptFragment> {
  private final Provider<TipsReceiptPresenter> presenterProvider;
  private final Provider<Router> routerProvider;

  /**
   * The provider types differ, so the compiler catches swapped arguments.
   */
  public TipsReceiptFragmentMembersInjector(Provider<TipsReceiptPresenter> presenterProvider, Provider<Router> routerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<TipsReceiptFragment> create(Provider<TipsReceiptPresenter> presenterProvider, Provider<Router> routerProvider) {
    return new TipsReceiptFragmentMembersInjector(presenterProvider, routerProvider);
  }

  /**
   * Reads and writes the presenter before the router, so a failing router provider leaves the
   * presenter already replaced.
   */
  @Override
  public void injectMembers(TipsReceiptFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectPresenter(TipsReceiptFragment instance, TipsReceiptPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Makes no null checks. The fragment's field is written from another package, so it must be
   * public.
   */
  public static void injectRouter(TipsReceiptFragment instance, Router router) {
    instance.router = router;
  }
}
