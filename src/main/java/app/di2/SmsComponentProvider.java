/*
 * Wires the screens of one start flow by hand: each inject method fills the fields of a fragment
 * passed to it. App-wide objects come from an AppComponent, the activity router from a
 * BaseViewInjector, and the flow's Router and NavigatorHolder from a ContextHolder. All three must
 * be given to Builder, which rejects a null argument at once and a missing one at build(). The
 * flow Router and NavigatorHolder are built once per component and reused. Presenters and use
 * cases are made anew on every injection. A fragment's fields stay unset until its matching inject
 * method runs on it.
 */
package app.di2;

import app.cart.usecase.RefreshCartUseCase;
import app.di3.BaseFlowFragmentFactory;
import app.di3.ContextHolder;
import app.di3.ContextHolderSourceFactory;
import app.di3.ContextHolderValueFactory;
import app.feature.dialogs.LaunchFragmentMembersInjector;
import app.feature.dialogs.TutorialFlowFragment;
import app.login.WelcomeFragment2;
import app.usecase.base.GetSettings;
import app.view.base.BaseActivityMembersInjector;
import app.view.base.BaseFlowFragment;
import app.view.base.BaseFragmentMembersInjector;

import ru.obterel.android.presenter.LaunchPresenter;
import ru.obterel.android.view.fragment.LaunchFragment;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injector for the start flow: the welcome flow fragment, the launch screen and the tutorial. The
 * flow router and its navigator holder come from the ContextHolder of the welcome flow; the app
 * router is the activity's.
 */
public final class SmsComponentProvider implements LaunchInjector {
  /**
   * Source of the app cache, push manager, image loader, resource and cache modules and the two
   * schedulers; each is looked up again on every injection and checked for null.
   */
  private final AppComponent applicationComponent;

  /**
   * Only its provideRouter() is used here, for every router that belongs to the activity rather
   * than to the flow.
   */
  private final BaseViewInjector activityComponent;

  private final SmsComponentProvider self = this;

  private Provider<BaseFlowFragment> navigatorProvider;

  /**
   * DoubleCheck memoises it: the first get() asks the ContextHolder for the flow Router and every
   * later get() returns that same object, so all screens injected by this component share one flow
   * router.
   */
  private Provider<Router> routerProvider;

  /**
   * Memoised the same way; only the welcome fragment receives it, and it comes from the same
   * ContextHolder as routerProvider's router.
   */
  private Provider<NavigatorHolder> sessionProvider;

  /**
   * The ContextHolder itself is not stored, only the providers built from it in initialize.
   */
  private SmsComponentProvider(ContextHolder flowNavigationModule,
      AppComponent applicationComponentParam, BaseViewInjector activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.applicationComponent = applicationComponentParam;
    initialize(flowNavigationModule, applicationComponentParam, activityComponentParam);
  }

  /**
   * The only way to create the component, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ContextHolder flowNavigationModule,
      final AppComponent applicationComponentParam, final BaseViewInjector activityComponentParam) {
    // Each factory is wrapped so nothing is asked of the ContextHolder until the first get().
    this.navigatorProvider = DoubleCheck.provider(BaseFlowFragmentFactory.create(flowNavigationModule));
    this.routerProvider = DoubleCheck.provider(ContextHolderValueFactory.create(flowNavigationModule));
    this.sessionProvider = DoubleCheck.provider(ContextHolderSourceFactory.create(flowNavigationModule));
  }

  /**
   * Built fresh on each call with no caching; checkNotNullFromComponent throws
   * NullPointerException if the AppComponent returns null for the resource module or either
   * scheduler.
   */
  private GetSettings getSettings() {
    return new GetSettings(Preconditions.checkNotNullFromComponent(applicationComponent.getResourceModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  /**
   * Same pattern as getSettings but over the cache module, so both use cases run on the same io
   * and main schedulers.
   */
  private RefreshCartUseCase getRefreshCartUseCase() {
    return new RefreshCartUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  /**
   * Each call yields a new presenter with its own GetSettings and RefreshCartUseCase, so a
   * LaunchFragment injected twice gets a second presenter, while the app cache is whatever the
   * AppComponent returns.
   */
  private LaunchPresenter createLaunchPresenter() {
    return new LaunchPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()), getSettings(), getRefreshCartUseCase());
  }

  /**
   * Base-fragment fields come first, then the fragment's own: appRouter gets the activity router
   * and fallbackRouter the memoised flow router.
   */
  private TutorialFlowFragment injectTutorialFlowFragmentMembers(TutorialFlowFragment instance) {
    BaseFragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
    BaseFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    BaseFragmentMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    instance.appRouter = Preconditions.checkNotNullFromComponent(activityComponent.provideRouter());
    instance.fallbackRouter = routerProvider.get();
    return instance;
  }

  /**
   * appRouter is the activity router (the launch screen replaces the whole start flow with the
   * main tabs or the delivery flow); router is the flow router of the welcome flow.
   */
  private LaunchFragment injectLaunchFragmentMembers(LaunchFragment instance) {
    BaseFragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
    BaseFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    BaseFragmentMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    LaunchFragmentMembersInjector.injectAppRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    LaunchFragmentMembersInjector.injectPalette(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getImageLoader()));
    // The presenter and its two use cases are built here, during injection, not when the screen
    // starts.
    LaunchFragmentMembersInjector.injectPresenter(instance, createLaunchPresenter());
    LaunchFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  /**
   * The base activity injector receives the activity router, while router and holder receive the
   * flow's own pair, both taken from the one ContextHolder given to the builder.
   */
  private WelcomeFragment2 injectActivityMembers(WelcomeFragment2 instance) {
    BaseActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    BaseActivityMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    instance.router = routerProvider.get();
    instance.holder = sessionProvider.get();
    return instance;
  }

  /**
   * Each interface method forwards to its private injector and ignores the returned instance; the
   * fragment passed in is changed in place.
   */
  @Override
  public void injectSplash(TutorialFlowFragment frg) {
    injectTutorialFlowFragmentMembers(frg);
  }

  @Override
  public void injectLaunch(LaunchFragment frg) {
    injectLaunchFragmentMembers(frg);
  }

  @Override
  public void injectLaunchActivity(WelcomeFragment2 act) {
    injectActivityMembers(act);
  }

  /**
   * Collects the three dependencies; a setter called twice keeps the last value.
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
     * Sets the AppComponent; a null argument throws NullPointerException at once, not at build().
     */
    public Builder activityComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Sets the BaseViewInjector that supplies the activity router.
     */
    public Builder activityScope(BaseViewInjector activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException for the first of the three that was never set; the
     * ContextHolder is checked first.
     */
    public LaunchInjector build() {
      Preconditions.checkBuilderRequirement(flowNavigationModule, ContextHolder.class);
      Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityComponent, BaseViewInjector.class);
      return new SmsComponentProvider(flowNavigationModule, applicationComponent, activityComponent);
    }
  }
}
