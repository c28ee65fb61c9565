/*
 * Injects dependencies into three banner screens: a promo host fragment, a banner fragment and a
 * banner pager fragment. The Builder collects a ContextHolder, an AppComponent and a
 * BaseViewInjector. build() passes them to the private constructor, which stores the two
 * components and runs initialize to create the memoized providers. Each public inject method
 * forwards to a private helper that sets the base members first and the screen's own members
 * after. The activity router, app cache and push manager are fetched from the parent components at
 * every injection. The flow Router, NavigatorHolder and BannerMapper come from DoubleCheck
 * providers, so one instance of each serves the whole component.
 */
package app.di2;

import app.di3.ContextHolder;
import app.di3.BaseFlowFragmentFactory;
import app.di3.ContextHolderValueFactory;
import app.di3.ContextHolderSourceFactory;
import app.login.PromoFragment;
import app.login.PromoFragmentMembersInjector;
import app.mapper.BannerMapper;
import app.mapper.BannerMapperFactory;
import app.usecase6.GetPromoPageUseCase;
import app.view.base.BaseActivityMembersInjector;
import app.view.base.BaseFlowFragment;
import app.view.base.BaseFragmentMembersInjector;

import banners.BannerFragmentMembersInjector;
import banners.BannerPagerFragmentMembersInjector;

import ru.obterel.android.presenter.banners.BannerNewPresenter;
import ru.obterel.android.presenter.banners.BannersPagerPresenter;
import ru.obterel.android.view.fragment.banners.BannerFragment;
import ru.obterel.android.view.fragment.banners.BannerPagerFragment;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BannerComponent implements BannerInjector {
  /**
   * Supplies the app cache, push manager, auth module and both schedulers; each getter result goes
   * through checkNotNullFromComponent, so a null throws NullPointerException during injection.
   */
  private final AppComponent applicationComponent;

  /**
   * Asked for the activity router through provideRouter at every use; the router is never kept in
   * this class.
   */
  private final BaseViewInjector activityComponent;

  private final BannerComponent self = this;

  private Provider<BaseFlowFragment> navigatorProvider;

  /**
   * DoubleCheck builds the Router on the first get and returns that same object afterwards, so two
   * PromoFragment injections receive one shared flow router.
   */
  private Provider<Router> routerProvider;

  /**
   * Memoized the same way; only PromoFragment receives this NavigatorHolder.
   */
  private Provider<NavigatorHolder> sessionProvider;

  private Provider<BannerMapper> cartProvider;

  /**
   * Builds a new presenter on each call from the app cache, a new GetPromoPageUseCase and the
   * mapper that this component shares.
   */
  private BannerNewPresenter createBannerNewPresenter() {
    return new BannerNewPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()), createBannerDependencies(), cartProvider.get());
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The base-fragment injector runs before the subclass injector. provideRouter is called twice,
   * once for the base router field and once for the banner fragment's own router field.
   */
  private BannerFragment injectBannerFragmentMembers(BannerFragment instance) {
    BaseFragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
    BaseFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    BaseFragmentMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    BannerFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    BannerFragmentMembersInjector.injectPresenter(instance, createBannerNewPresenter());
    return instance;
  }

  private BannerPagerFragment injectBannerPagerMembers(BannerPagerFragment instance) {
    BaseFragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
    BaseFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    BaseFragmentMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    BannerPagerFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    // The pager presenter takes no arguments, so each injected pager gets its own new instance.
    BannerPagerFragmentMembersInjector.injectPresenter(instance, new BannersPagerPresenter());
    return instance;
  }

  /**
   * Uses the activity-level injector for the router and push manager, then sets the shared flow
   * Router and NavigatorHolder.
   */
  private PromoFragment injectActivityMembers(PromoFragment instance) {
    BaseActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    BaseActivityMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    PromoFragmentMembersInjector.injectFlowRouter(instance, routerProvider.get());
    PromoFragmentMembersInjector.injectSession(instance, sessionProvider.get());
    return instance;
  }

  /**
   * Runs once, from the constructor, before any inject call can read these providers; only the
   * ContextHolder argument is used.
   */
  private void initialize(final ContextHolder flowNavigationModule,
      final AppComponent applicationComponentParam, final BaseViewInjector activityComponentParam) {
    this.navigatorProvider = DoubleCheck.provider(BaseFlowFragmentFactory.create(flowNavigationModule));
    this.routerProvider = DoubleCheck.provider(ContextHolderValueFactory.create(flowNavigationModule));
    this.sessionProvider = DoubleCheck.provider(ContextHolderSourceFactory.create(flowNavigationModule));
    this.cartProvider = DoubleCheck.provider(BannerMapperFactory.create());
  }

  @Override
  public void injectBannerHostActivity(PromoFragment target) {
    injectActivityMembers(target);
  }

  @Override
  public void injectBannerFragment(BannerFragment now) {
    injectBannerFragmentMembers(now);
  }

  @Override
  public void injectBannerPagerFragment(BannerPagerFragment now) {
    injectBannerPagerMembers(now);
  }

  private BannerComponent(ContextHolder flowNavigationModule,
      AppComponent applicationComponentParam, BaseViewInjector activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.applicationComponent = applicationComponentParam;
    initialize(flowNavigationModule, applicationComponentParam, activityComponentParam);

  }

  private GetPromoPageUseCase createBannerDependencies() {
    return new GetPromoPageUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getAuthModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  /**
   * Each setter throws NullPointerException at once on null. build() throws IllegalStateException
   * for any of the three that was never set. A later call to the same setter replaces the earlier
   * value.
   */
  public static final class Builder {
    private ContextHolder flowNavigationModule;

    private AppComponent applicationComponent;

    private BaseViewInjector activityComponent;

    private Builder() {
    }

    public Builder contextHolder(ContextHolder flowNavigationModule) {
      this.flowNavigationModule = Preconditions.checkNotNull(flowNavigationModule);
      return this;
    }

    /**
     * Stores the AppComponent, whatever the method name says.
     */
    public Builder activityComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder activityScope(BaseViewInjector activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public BannerInjector build() {
      Preconditions.checkBuilderRequirement(flowNavigationModule, ContextHolder.class);
      Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityComponent, BaseViewInjector.class);
      return new BannerComponent(flowNavigationModule, applicationComponent, activityComponent);
    }
  }
}
