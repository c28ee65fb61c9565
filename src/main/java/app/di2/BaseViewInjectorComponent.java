/*
 * Builds the per-activity dependency graph on top of the application component. One Cicerone is
 * created lazily per component, and its router and navigator holder are cached, so the activity
 * and every fragment, sheet and dialog it hosts share one router. The cart use cases get their
 * cache and schedulers from the app component. The inject methods copy the app-level objects into
 * the view's fields. The Builder must receive both an ActivityHolder and an AppComponent before
 * build.
 */
package app.di2;

import app.cart.usecase.ClearCartUseCase;
import app.cart.usecase.ObserveCartErrors;
import app.checkout.BaseActivityPresenterFactory;
import app.di3.ActivityHolder;
import app.view.base.BaseActivityMembersInjector;
import app.view.base.BaseBottomSheet;
import app.view.base.BaseDialogMembersInjector;
import app.view.base.BaseFlowFragment;
import app.view.base.BaseFragment;
import app.view.base.BaseFragmentMembersInjector;
import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.obterel.android.view.base.BaseActivity;

/**
 * The activity graph: one Cicerone per activity, whose router and navigator holder go to the
 * activity and to every fragment, sheet and dialog it hosts.
 */
public final class BaseViewInjectorComponent implements BaseViewInjector {
  private final AppComponent appComponent;

  private final BaseViewInjectorComponent baseViewInjectorComponent = this;

  private Provider<Cicerone<Router>> ciceroneProvider;

  private Provider<Router> routerProvider;

  private Provider<NavigatorHolder> navigatorHolderProvider;

  private Provider<ObserveCartErrors> observeCartErrorsProvider;

  private Provider<ClearCartUseCase> clearCartUseCaseProvider;

  private BaseActivityPresenterFactory baseActivityPresenterProvider;

  /**
   * Only the Builder can construct the component, and build checks both arguments first.
   */
  private BaseViewInjectorComponent(ActivityHolder activityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(activityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ActivityHolder activityModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck.provider makes each provider create its value once per component instance and
    // return that same instance afterwards. The router and navigator holder therefore come from
    // one Cicerone, so navigation commands sent through the router reach the navigator that the
    // activity attaches to the holder.
    this.ciceroneProvider = DoubleCheck.provider(() -> Cicerone.create());
    this.routerProvider = DoubleCheck.provider(() -> ciceroneProvider.get().getRouter());
    this.navigatorHolderProvider = DoubleCheck.provider(() -> ciceroneProvider.get().getNavigatorHolder());
    // These two providers are not wrapped in DoubleCheck, so each get() builds a new use case.
    // checkNotNullFromComponent throws if the app component hands back null for the cache or a
    // scheduler.
    this.observeCartErrorsProvider = () -> new ObserveCartErrors(
        Preconditions.checkNotNullFromComponent(appComponentParam.getCacheModule()),
        Preconditions.checkNotNullFromComponent(appComponentParam.getMainScheduler()));
    this.clearCartUseCaseProvider = () -> new ClearCartUseCase(
        Preconditions.checkNotNullFromComponent(appComponentParam.getCacheModule()),
        Preconditions.checkNotNullFromComponent(appComponentParam.getIoScheduler()),
        Preconditions.checkNotNullFromComponent(appComponentParam.getMainScheduler()));
    // This line must come after the two use case providers are assigned, because create receives
    // the provider references themselves. Running it earlier would pass nulls into the factory.
    this.baseActivityPresenterProvider = BaseActivityPresenterFactory.create(observeCartErrorsProvider, clearCartUseCaseProvider);
  }

  @Override
  public void injectBaseFragment(BaseFragment baseFragment) {
    // The router comes from the cached provider, so a fragment gets the same router instance as
    // the activity that hosts it.
    BaseFragmentMembersInjector.injectAppCache(baseFragment, Preconditions.checkNotNullFromComponent(appComponent.getAppCache()));
    BaseFragmentMembersInjector.injectRouter(baseFragment, routerProvider.get());
    BaseFragmentMembersInjector.injectPushManager(baseFragment, Preconditions.checkNotNullFromComponent(appComponent.getPushManager()));
  }

  @Override
  public void injectActivity(BaseActivity act) {
    // The navigator holder comes from the same Cicerone as the router, so the navigator the
    // activity sets on the holder receives that router's commands.
    act.presenter = baseActivityPresenterProvider.get();
    act.router = routerProvider.get();
    act.holder = navigatorHolderProvider.get();
    act.eventReporter = Preconditions.checkNotNullFromComponent(appComponent.getPushManager());
    act.appCache = Preconditions.checkNotNullFromComponent(appComponent.getAppCache());
  }

  @Override
  public Router provideRouter() {
    return routerProvider.get();
  }

  @Override
  public void injectBaseSheet(BaseFlowFragment baseSheet) {
    // Sheets and dialogs get the shared router too, so screens they open go through the activity's
    // navigator.
    BaseActivityMembersInjector.injectRouter(baseSheet, routerProvider.get());
    BaseActivityMembersInjector.injectPushManager(baseSheet, Preconditions.checkNotNullFromComponent(appComponent.getPushManager()));
  }

  @Override
  public void injectBaseDialog(BaseBottomSheet baseSheet) {
    BaseDialogMembersInjector.injectRouter(baseSheet, routerProvider.get());
    BaseDialogMembersInjector.injectPushManager(baseSheet, Preconditions.checkNotNullFromComponent(appComponent.getPushManager()));
  }

  public static final class Builder {
    private ActivityHolder activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityHolder activityModule) {
      // checkNotNull throws NullPointerException right away when given null, so a missing module
      // shows up where it is passed in.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public BaseViewInjector build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when its setter was
      // never called.
      Preconditions.checkBuilderRequirement(activityModule, ActivityHolder.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BaseViewInjectorComponent(activityModule, appComponent);
    }
  }
}
