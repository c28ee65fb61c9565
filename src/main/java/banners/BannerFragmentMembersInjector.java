/*
 * Fills a BannerFragment with a Router and a BannerNewPresenter taken from providers:
 * injectMembers calls get() on each and passes the results to static setters that assign the
 * fields directly.
 */
package banners;

import com.github.terrakok.cicerone.Router;
import dagger.MembersInjector;
import javax.inject.Provider;
import ru.obterel.android.presenter.banners.BannerNewPresenter;
import ru.obterel.android.view.fragment.banners.BannerFragment;

public final class BannerFragmentMembersInjector implements MembersInjector<BannerFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<BannerNewPresenter> presenterProvider;

  public BannerFragmentMembersInjector(Provider<Router> routerProvider, Provider<BannerNewPresenter> presenterProvider) {
    this.routerProvider = routerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BannerFragment> create(Provider<Router> routerProvider, Provider<BannerNewPresenter> presenterProvider) {
    return new BannerFragmentMembersInjector(routerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BannerFragment instance) {
    injectRouter(instance, routerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectRouter(BannerFragment instance, Router router) {
    // The value lands in appRouter. BannerFragment is in another package, so this field has to be
    // public.
    instance.appRouter = router;
  }

  public static void injectPresenter(BannerFragment instance, BannerNewPresenter presenter) {
    instance.presenter = presenter;
  }
}
