package app.login;

import com.github.terrakok.cicerone.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BonusDetailsFragment2MembersInjector implements MembersInjector<BonusDetailsFragment2> {
  private final Provider<Router> routerProvider;

  public BonusDetailsFragment2MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BonusDetailsFragment2> create(Provider<Router> routerProvider) {
    return new BonusDetailsFragment2MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(BonusDetailsFragment2 instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(BonusDetailsFragment2 instance, Router router) {
    instance.router = router;
  }
}
