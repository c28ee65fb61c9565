package app.login;

import com.github.terrakok.cicerone.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReferralSystemFragmentMembersInjector implements MembersInjector<ReferralSystemFragment> {
  private final Provider<Router> routerProvider;

  public ReferralSystemFragmentMembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<ReferralSystemFragment> create(Provider<Router> routerProvider) {
    return new ReferralSystemFragmentMembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(ReferralSystemFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(ReferralSystemFragment instance, Router router) {
    instance.router = router;
  }
}
