/*
 * Fills the presenter and router fields of a MessagesFragment from two Providers each time
 * injectMembers runs.
 */
package app.feature.dialogs;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.MessagesPresenter;
import ru.obterel.android.view.fragment.MessagesFragment;

public final class MessagesFragmentMembersInjector implements MembersInjector<MessagesFragment> {
  private final Provider<MessagesPresenter> presenterProvider;
  private final Provider<Router> routerProvider;

  public MessagesFragmentMembersInjector(Provider<MessagesPresenter> presenterProvider, Provider<Router> routerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<MessagesFragment> create(Provider<MessagesPresenter> presenterProvider, Provider<Router> routerProvider) {
    return new MessagesFragmentMembersInjector(presenterProvider, routerProvider);
  }

  /**
   * The presenter is fetched and written before the router, so if the router provider throws, the
   * new presenter is already in place.
   */
  @Override
  public void injectMembers(MessagesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectPresenter(MessagesFragment instance, MessagesPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Static and unchecked, so it can set the router on its own. A null fragment throws
   * NullPointerException.
   */
  public static void injectRouter(MessagesFragment instance, Router router) {
    instance.router = router;
  }
}
