/*
 * Fills a BannerPagerFragment with a Router and a BannersPagerPresenter: injectMembers calls get()
 * once on each provider and hands the values to static setters. Each setter can also be called
 * alone to set one field.
 */
package banners;

import com.github.terrakok.cicerone.Router;
import dagger.MembersInjector;
import javax.inject.Provider;
import ru.obterel.android.presenter.banners.BannersPagerPresenter;
import ru.obterel.android.view.fragment.banners.BannerPagerFragment;

public final class BannerPagerFragmentMembersInjector implements MembersInjector<BannerPagerFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<BannersPagerPresenter> presenterProvider;

  public BannerPagerFragmentMembersInjector(Provider<Router> routerProvider, Provider<BannersPagerPresenter> presenterProvider) {
    this.routerProvider = routerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BannerPagerFragment> create(Provider<Router> routerProvider, Provider<BannersPagerPresenter> presenterProvider) {
    return new BannerPagerFragmentMembersInjector(routerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BannerPagerFragment instance) {
    injectRouter(instance, routerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectRouter(BannerPagerFragment instance, Router router) {
    // The fragment's field is named router here, unlike appRouter in BannerFragment. It is public
    // because the fragment is in another package.
    instance.router = router;
  }

  public static void injectPresenter(BannerPagerFragment instance, BannersPagerPresenter presenter) {
    instance.presenter = presenter;
  }
}
