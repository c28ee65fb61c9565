package app.login;

import com.github.terrakok.cicerone.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FocusAwareFragmentMembersInjector implements MembersInjector<FocusAwareFragment> {
  private final Provider<Router> routerProvider;

  public FocusAwareFragmentMembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<FocusAwareFragment> create(Provider<Router> routerProvider) {
    return new FocusAwareFragmentMembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(FocusAwareFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(FocusAwareFragment instance, Router router) {
    instance.router = router;
  }
}
