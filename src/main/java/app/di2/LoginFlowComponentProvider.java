/*
 * Injects the screens of the login flow: it builds their presenters and use cases and writes them,
 * together with routers and the shared AppCache and CompositeEventReporter, into the instances
 * passed to the four public inject methods. App-wide objects come from the AppComponent getters,
 * and the activity Router comes from the BaseViewInjector. The flow Router and NavigatorHolder are
 * memoized per instance, so every screen injected through one instance shares them. Use cases and
 * presenters are not cached: each inject call builds a new chain, though every use case wraps the
 * same UserRepository from getServiceModule.
 */
package app.di2;

import app.di3.BaseFlowFragmentFactory;
import app.di3.ContextHolder;
import app.di3.ContextHolderSourceFactory;
import app.di3.ContextHolderValueFactory;
import app.feature.dialogs.AgreementFragmentMembersInjector;
import app.feature.dialogs.LoginFromCartFragmentMembersInjector;
import app.feature.dialogs.SmsFragmentMembersInjector;
import app.login.SmsFragment2;
import app.usecase5.AvailableLoginTypesUseCase;
import app.usecase5.GetUserByParamsUseCase;
import app.usecase5.RequestAuthUseCase;
import app.usecase5.UserByPhoneUseCase;
import app.usecase5.ValueObserver;
import app.usecase5.VerifyCodeUseCase;
import app.view.base.BaseActivityMembersInjector;
import app.view.base.BaseFlowFragment;
import app.view.base.BaseFragmentMembersInjector;

import ru.obterel.android.presenter.AgreementPresenter;
import ru.obterel.android.presenter.LoginFromCartPresenter;
import ru.obterel.android.presenter.SmsCodePresenter;
import ru.obterel.android.view.fragment.AgreementFragment;
import ru.obterel.android.view.fragment.LoginFromCartFragment;
import ru.obterel.android.view.fragment.SmsFragment;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injector for the login flow: phone and code screens, the login offered from the cart and the
 * agreement page. The flow router and its navigator holder come from the ContextHolder of the
 * login flow; the app router is the activity's.
 */
public final class LoginFlowComponentProvider implements LoginInjector {
  /**
   * Source of app-wide singletons; its getters are called on every injection rather than read once
   * at build time.
   */
  private final AppComponent applicationComponent;

  /**
   * Supplies the activity router that each screen receives as its base router.
   */
  private final BaseViewInjector activityComponent;

  private final LoginFlowComponentProvider self = this;

  private Provider<BaseFlowFragment> navigatorProvider;

  private Provider<Router> routerProvider;

  private Provider<NavigatorHolder> sessionProvider;

  private LoginFlowComponentProvider(ContextHolder flowNavigationModule,
      AppComponent applicationComponentParam, BaseViewInjector activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.applicationComponent = applicationComponentParam;
    initialize(flowNavigationModule, applicationComponentParam, activityComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ContextHolder flowNavigationModule,
      final AppComponent applicationComponentParam, final BaseViewInjector activityComponentParam) {
    this.navigatorProvider = DoubleCheck.provider(BaseFlowFragmentFactory.create(flowNavigationModule));
    // DoubleCheck keeps the first Router and NavigatorHolder the factories yield, so later
    // injections reuse them instead of asking the ContextHolder again.
    this.routerProvider = DoubleCheck.provider(ContextHolderValueFactory.create(flowNavigationModule));
    this.sessionProvider = DoubleCheck.provider(ContextHolderSourceFactory.create(flowNavigationModule));
  }

  /**
   * Each use case is new per call and gets the UserRepository plus the IO and main schedulers.
   * checkNotNullFromComponent throws NullPointerException if a getter returns null.
   */
  private GetUserByParamsUseCase getGetUserByParamsUseCase() {
    return new GetUserByParamsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private AvailableLoginTypesUseCase getAvailableLoginTypesUseCase() {
    return new AvailableLoginTypesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private VerifyCodeUseCase getVerifyCodeUseCase() {
    return new VerifyCodeUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private UserByPhoneUseCase getUserByPhoneUseCase() {
    return new UserByPhoneUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private RequestAuthUseCase getRequestAuthUseCase() {
    return new RequestAuthUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  /**
   * Unlike the use cases above, it receives only the main scheduler and no IO scheduler.
   */
  private ValueObserver getValueObserver() {
    return new ValueObserver(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private AgreementPresenter createAgreementPresenter() {
    return new AgreementPresenter(getGetUserByParamsUseCase());
  }

  private LoginFromCartPresenter createLoginFromCartPresenter() {
    return new LoginFromCartPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()), getAvailableLoginTypesUseCase());
  }

  /**
   * Builds four separate use case objects, all over the same UserRepository, plus the shared
   * AppCache and CompositeEventReporter. Injecting two SmsFragments therefore gives two unrelated
   * presenters.
   */
  private SmsCodePresenter createSmsCodePresenter() {
    return new SmsCodePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()), getVerifyCodeUseCase(), getValueObserver(), getUserByPhoneUseCase(), getRequestAuthUseCase(), Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
  }

  private AgreementFragment injectAgreementFragmentMembers(AgreementFragment instance) {
    // Base fragment fields are set first, with the activity router. The fragment's own router
    // field then gets the flow router, so the screen holds both.
    BaseFragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
    BaseFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    BaseFragmentMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    AgreementFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    AgreementFragmentMembersInjector.injectPresenter(instance, createAgreementPresenter());
    return instance;
  }

  /**
   * appRouter is the activity router; router is the flow router of the login flow.
   */
  private LoginFromCartFragment injectLoginFromCartFragmentMembers(LoginFromCartFragment instance) {
    BaseFragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
    BaseFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    BaseFragmentMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    // appCache is written a second time through the subclass injector; both writes use the same
    // cached AppCache.
    LoginFromCartFragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
    LoginFromCartFragmentMembersInjector.injectAppRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    LoginFromCartFragmentMembersInjector.injectPresenter(instance, createLoginFromCartPresenter());
    LoginFromCartFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  private SmsFragment injectSmsFragmentMembers(SmsFragment instance) {
    BaseFragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
    BaseFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    BaseFragmentMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    // The activity router ends up in both the base router and appRouter; only router gets the flow
    // router.
    SmsFragmentMembersInjector.injectPresenter(instance, createSmsCodePresenter());
    SmsFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    SmsFragmentMembersInjector.injectAppRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    return instance;
  }

  private SmsFragment2 injectActivityMembers(SmsFragment2 instance) {
    // SmsFragment2 is filled through the activity base injector. holder receives the flow
    // NavigatorHolder, and the base push manager and analyticsUtility both get the same
    // CompositeEventReporter.
    BaseActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    BaseActivityMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    instance.router = routerProvider.get();
    instance.holder = sessionProvider.get();
    instance.analyticsUtility = Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager());
    return instance;
  }

  /**
   * The public inject methods only delegate and discard the returned instance, because injection
   * happens in place.
   */
  @Override
  public void injectAgreement(AgreementFragment frg) {
    injectAgreementFragmentMembers(frg);
  }

  @Override
  public void injectLoginFromCart(LoginFromCartFragment frg) {
    injectLoginFromCartFragmentMembers(frg);
  }

  @Override
  public void injectSms(SmsFragment frg) {
    injectSmsFragmentMembers(frg);
  }

  @Override
  public void injectLoginActivity(SmsFragment2 loginActivity) {
    injectActivityMembers(loginActivity);
  }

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
     * Sets the AppComponent, not the BaseViewInjector; activityScope sets that one.
     */
    public Builder activityComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder activityScope(BaseViewInjector activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public LoginInjector build() {
      // Each checkBuilderRequirement throws IllegalStateException for an unset input, so all three
      // setters must run before build.
      Preconditions.checkBuilderRequirement(flowNavigationModule, ContextHolder.class);
      Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityComponent, BaseViewInjector.class);
      return new LoginFlowComponentProvider(flowNavigationModule, applicationComponent, activityComponent);
    }
  }
}
