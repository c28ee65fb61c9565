/*
 * Wires the three screens of a restaurants flow from two parent components and one ContextHolder.
 * The Builder collects the three inputs, and build fails unless all of them were given. The
 * constructor then wraps the ContextHolder's router and holder in providers that are resolved only
 * once. Each inject method fills a screen's base fields from the parents and then adds a newly
 * built presenter. One component keeps its first router and holder for as long as it lives.
 */
package app.mapper2;

import app.cart.usecase.GetCartUseCase;
import app.di2.AppComponent;
import app.di2.BaseViewInjector;
import app.di2.DepartmentsInjector;
import app.di3.ContextHolder;
import app.di3.ContextHolderSourceFactory;
import app.di3.ContextHolderValueFactory;
import app.domain.usecase.GetCurrentLocationUseCase;
import app.feature.dialogs.DepartmentsListFragmentMembersInjector;
import app.feature.dialogs.DepartmentsMapFragmentMembersInjector;
import app.mapper.ItemMapper;
import app.usecase.GetCurrentCityUseCase;
import app.usecase.base.GetCities;
import app.view.base.BaseActivityMembersInjector;
import app.view.base.BaseFragmentMembersInjector;

import ru.obterel.android.presenter.DepartmentPresenter;
import ru.obterel.android.presenter.profile.DepartmentsInfoPresenter;
import ru.obterel.android.presenter.profile.DepartmentsMapPresenter;
import ru.obterel.android.view.activity.DepartmentsInfoFlowFragment;
import ru.obterel.android.view.fragment.DepartmentsListFragment;
import ru.obterel.android.view.fragment.DepartmentsMapFragment;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injector for the restaurants flow: the flow with its map/list switch, the map and the list. The
 * flow router and its navigator holder come from the ContextHolder of the flow; the app router is
 * the activity's.
 */
public final class DepartmentsComponent implements DepartmentsInjector {
  /**
   * This is the app-wide source of the cache, the schedulers, the image loader and the push
   * manager. Each value it returns is checked for null before it is used.
   */
  private final AppComponent applicationComponent;

  private final BaseViewInjector activityComponent;

  /**
   * The flow router from the ContextHolder, memoized so that every flow injection by this
   * component receives the same instance.
   */
  private Provider<Router> routerProvider;

  /**
   * Memoized like routerProvider, so repeated gets return a single holder.
   */
  private Provider<NavigatorHolder> sessionProvider;

  private DepartmentsComponent(ContextHolder flowNavigationModule,
      AppComponent applicationComponentParam, BaseViewInjector activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.applicationComponent = applicationComponentParam;
    initialize(flowNavigationModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck calls each factory at most once, on the first get, and then caches the result in a
   * thread-safe way.
   */
  private void initialize(final ContextHolder flowNavigationModule) {
    this.routerProvider = DoubleCheck.provider(ContextHolderValueFactory.create(flowNavigationModule));
    this.sessionProvider = DoubleCheck.provider(ContextHolderSourceFactory.create(flowNavigationModule));
  }

  /**
   * Builds a new use case on every call from the cache and the IO and main schedulers. A null from
   * any getter throws NullPointerException here instead of later inside the use case.
   */
  private GetCartUseCase getGetCartUseCase() {
    return new GetCartUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  /**
   * Same pattern as the cart use case, but the source is the navigation module. The location and
   * city getters below follow this pattern with their own sources.
   */
  private GetCities getGetCities() {
    return new GetCities(Preconditions.checkNotNullFromComponent(applicationComponent.getNavigationModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private GetCurrentLocationUseCase getGetCurrentLocationUseCase() {
    return new GetCurrentLocationUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getDatabaseModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private GetCurrentCityUseCase getGetCurrentCityUseCase() {
    return new GetCurrentCityUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getNavigationModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  /**
   * Each call gives the flow a new presenter with its own use cases and a new ItemMapper, so two
   * injected flows share nothing through it.
   */
  private DepartmentsInfoPresenter createDepartmentsInfoPresenter() {
    return new DepartmentsInfoPresenter(getGetCartUseCase(), getGetCities(), new ItemMapper());
  }

  private DepartmentsMapPresenter createDepartmentsMapPresenter() {
    return new DepartmentsMapPresenter(getGetCurrentLocationUseCase(), getGetCurrentCityUseCase());
  }

  /**
   * Base fields come first (cache, activity router, push manager) and the map presenter last. The
   * same instance is returned.
   */
  private DepartmentsMapFragment injectDepartmentsMapFragmentMembers(
      DepartmentsMapFragment instance) {
    BaseFragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
    BaseFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    BaseFragmentMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    DepartmentsMapFragmentMembersInjector.injectPresenter(instance, createDepartmentsMapPresenter());
    return instance;
  }

  /**
   * Same base fields as the map screen. The list presenter needs nothing from the components and
   * is created directly.
   */
  private DepartmentsListFragment injectDepartmentsListFragmentMembers(
      DepartmentsListFragment instance) {
    BaseFragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
    BaseFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    BaseFragmentMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    DepartmentsListFragmentMembersInjector.injectPresenter(instance, new DepartmentPresenter());
    return instance;
  }

  /**
   * The flow fragment gets two routers. Through BaseActivityMembersInjector, the activity router
   * goes into appRouter and the push manager into utility. After that, router and holder receive
   * the flow's memoized pair.
   */
  private DepartmentsInfoFlowFragment injectDepartmentsInfoFlowFragmentMembers(
      DepartmentsInfoFlowFragment instance) {
    BaseActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    BaseActivityMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    instance.router = routerProvider.get();
    instance.holder = sessionProvider.get();
    instance.palette = Preconditions.checkNotNullFromComponent(applicationComponent.getImageLoader());
    instance.presenter = createDepartmentsInfoPresenter();
    return instance;
  }

  @Override
  public void injectDepartmentsMap(DepartmentsMapFragment frg) {
    injectDepartmentsMapFragmentMembers(frg);
  }

  @Override
  public void injectDepartmentsList(DepartmentsListFragment frg) {
    injectDepartmentsListFragmentMembers(frg);
  }

  @Override
  public void injectDepartmentsInfoFlow(DepartmentsInfoFlowFragment frg) {
    injectDepartmentsInfoFlowFragmentMembers(frg);
  }

  /**
   * Each setter rejects null at once with NullPointerException. Setting a value twice keeps the
   * last one.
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
     * This setter receives the AppComponent, the app-wide source. activityScope receives the
     * BaseViewInjector.
     */
    public Builder activityComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder activityScope(BaseViewInjector activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if any of the three inputs was never
     * set, so a partly filled builder cannot produce a component.
     */
    public DepartmentsInjector build() {
      Preconditions.checkBuilderRequirement(flowNavigationModule, ContextHolder.class);
      Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityComponent, BaseViewInjector.class);
      return new DepartmentsComponent(flowNavigationModule, applicationComponent, activityComponent);
    }
  }
}
