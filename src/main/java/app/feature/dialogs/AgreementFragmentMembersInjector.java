/*
 * Fills the presenter and router fields of an existing AgreementFragment with one value from each
 * Provider when injectMembers runs. The static setters make the same assignments and need no
 * injector instance.
 */
package app.feature.dialogs;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.AgreementPresenter;
import ru.obterel.android.view.fragment.AgreementFragment;

public final class AgreementFragmentMembersInjector implements MembersInjector<AgreementFragment> {
  private final Provider<AgreementPresenter> presenterProvider;
  private final Provider<Router> routerProvider;

  public AgreementFragmentMembersInjector(Provider<AgreementPresenter> presenterProvider, Provider<Router> routerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<AgreementFragment> create(Provider<AgreementPresenter> presenterProvider, Provider<Router> routerProvider) {
    return new AgreementFragmentMembersInjector(presenterProvider, routerProvider);
  }

  /**
   * Calls get() on each provider once per call, presenter first and router second. A second call
   * on the same fragment overwrites both fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(AgreementFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectPresenter(AgreementFragment instance, AgreementPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(AgreementFragment instance, Router router) {
    instance.router = router;
  }
}
