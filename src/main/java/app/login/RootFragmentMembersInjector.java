package app.login;

import com.github.terrakok.cicerone.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RootFragmentMembersInjector implements MembersInjector<RootFragment> {
  private final Provider<Router> routerProvider;

  public RootFragmentMembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<RootFragment> create(Provider<Router> routerProvider) {
    return new RootFragmentMembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(RootFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(RootFragment instance, Router router) {
    instance.router = router;
  }
}
