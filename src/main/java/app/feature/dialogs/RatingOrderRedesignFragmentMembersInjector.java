/*
 * Sets the presenter and router of a RatingOrderRedesignFragment from two Providers, fetching
 * fresh values on each injectMembers call.
 */
package app.feature.dialogs;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.RatingOrderRedesignPresenter;
import ru.obterel.android.view.fragment.RatingOrderRedesignFragment;

public final class RatingOrderRedesignFragmentMembersInjector implements MembersInjector<RatingOrderRedesignFragment> {
  private final Provider<RatingOrderRedesignPresenter> presenterProvider;
  private final Provider<Router> routerProvider;

  public RatingOrderRedesignFragmentMembersInjector(Provider<RatingOrderRedesignPresenter> presenterProvider, Provider<Router> routerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<RatingOrderRedesignFragment> create(Provider<RatingOrderRedesignPresenter> presenterProvider, Provider<Router> routerProvider) {
    return new RatingOrderRedesignFragmentMembersInjector(presenterProvider, routerProvider);
  }

  /**
   * Writes the presenter first, then the router. If the router provider throws, the presenter
   * field already holds its new value.
   */
  @Override
  public void injectMembers(RatingOrderRedesignFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectPresenter(RatingOrderRedesignFragment instance,
                                     RatingOrderRedesignPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Being static, it can set this one field without constructing the injector. The fragment is in
   * another package, so its field must be public.
   */
  public static void injectRouter(RatingOrderRedesignFragment instance, Router router) {
    instance.router = router;
  }
}
