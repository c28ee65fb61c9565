/*
 * Injects the screens of the delivery-choice flow, some directly and some through a flow component
 * built from the same three inputs. The city list and the flow fragment are filled here. Their
 * presenters and use cases are built new on every call from AppComponent repositories and
 * schedulers, while the flow Router and NavigatorHolder are memoized per instance. The three other
 * screens go straight to flowComponent, so their wiring is set there, not here.
 */
package app.di2;

import app.cart.usecase.LoadItemUseCase;
import app.di3.ContextHolder;
import app.di3.ContextHolderSourceFactory;
import app.di3.ContextHolderValueFactory;
import app.feature.dialogs.SelectCityFragmentMembersInjector;
import app.mapper.CityMapper;
import app.usecase.GetCitiesUseCase;
import app.view.base.BaseActivityMembersInjector;
import app.view.base.BaseFragmentMembersInjector;

import ru.obterel.android.presenter.select_city.SelectCityPresenter;
import ru.obterel.android.presenter.select_city.SelectDeliveryFlowPresenter;
import ru.obterel.android.view.activity.SelectDeliveryFlowFragment;
import ru.obterel.android.view.dialog.StopListDialog;
import ru.obterel.android.view.dialog.select_delivery.SelectDeliverySearchDialog;
import ru.obterel.android.view.fragment.SelectCityFragment;
import ru.obterel.android.view.fragment.SelectDeliveryFragment;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injector for the delivery-choice flow: the flow itself, the city list, the delivery screen, its
 * address search and the stop list. The flow router and its navigator holder come from the
 * ContextHolder of the flow; the app router is the activity's. The delivery screen, the search and
 * the stop list are injected as the main flow component injects them, built on the same
 * ContextHolder so that they share the flow router.
 */
public final class SelectDeliveryComponent implements SelectDeliveryInjector {
  private final AppComponent applicationComponent;

  private final BaseViewInjector activityComponent;

  /**
   * Built eagerly in the constructor, once per instance, and used only by the three delegating
   * inject methods.
   */
  private final MainInjector flowComponent;

  private Provider<Router> routerProvider;

  private Provider<NavigatorHolder> sessionProvider;

  private SelectDeliveryComponent(ContextHolder flowNavigationModule,
      AppComponent applicationComponentParam, BaseViewInjector activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.applicationComponent = applicationComponentParam;
    // The three inputs, already null-checked by Builder, are passed on unchanged.
    // activityComponent takes the AppComponent and activityScope takes the BaseViewInjector.
    this.flowComponent = DaggerFlowComponent.builder()
        .activityComponent(applicationComponentParam)
        .activityScope(activityComponentParam)
        .contextHolder(flowNavigationModule)
        .build();
    initialize(flowNavigationModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ContextHolder flowNavigationModule) {
    // These serve only the city list and the flow fragment; screens delegated to flowComponent get
    // their routers from it.
    this.routerProvider = DoubleCheck.provider(ContextHolderValueFactory.create(flowNavigationModule));
    this.sessionProvider = DoubleCheck.provider(ContextHolderSourceFactory.create(flowNavigationModule));
  }

  private GetCitiesUseCase getGetCitiesUseCase() {
    // Reads the CityRepository through getNavigationModule; a new use case is made on each call.
    return new GetCitiesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getNavigationModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private LoadItemUseCase getLoadItemUseCase() {
    // Reads the CartRepository through getCacheModule, together with both schedulers.
    return new LoadItemUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private SelectCityPresenter createSelectCityPresenter() {
    // Uses app.mapper.CityMapper, a different class from the city.CityMapper that the app graph
    // passes to ServiceFactory.
    return new SelectCityPresenter(getGetCitiesUseCase(), new CityMapper(), getLoadItemUseCase());
  }

  private SelectDeliveryFlowPresenter createSelectDeliveryFlowPresenter() {
    // Gets its own GetCitiesUseCase, separate from the city list's, though both sit on the same
    // cached CityRepository.
    return new SelectDeliveryFlowPresenter(getGetCitiesUseCase());
  }

  private SelectCityFragment injectSelectCityFragmentMembers(SelectCityFragment instance) {
    BaseFragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
    // The base router is the activity router; the subclass router set after it is the flow router.
    BaseFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    BaseFragmentMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    SelectCityFragmentMembersInjector.injectPresenter(instance, createSelectCityPresenter());
    SelectCityFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  private SelectDeliveryFlowFragment injectSelectDeliveryFlowFragmentMembers(
      SelectDeliveryFlowFragment instance) {
    // The flow fragment is filled through the activity base injector, then its router, holder and
    // a new presenter are written directly.
    BaseActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    BaseActivityMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    instance.router = routerProvider.get();
    instance.holder = sessionProvider.get();
    instance.presenter = createSelectDeliveryFlowPresenter();
    return instance;
  }

  @Override
  public void injectSearchDeliveryFlow(SelectDeliverySearchDialog frg) {
    flowComponent.injectSelectDeliverySearchMain(frg);
  }

  @Override
  public void injectDeliveryFlow(SelectDeliveryFragment frg) {
    flowComponent.injectSelectDeliveryMain(frg);
  }

  @Override
  public void injectStopListFlow(StopListDialog frg) {
    flowComponent.injectStopListMain(frg);
  }

  @Override
  public void injectSelectCity(SelectCityFragment frg) {
    injectSelectCityFragmentMembers(frg);
  }

  @Override
  public void injectSelectDeliveryFlow(SelectDeliveryFlowFragment frg) {
    injectSelectDeliveryFlowFragmentMembers(frg);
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

    public Builder activityComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder activityScope(BaseViewInjector activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public SelectDeliveryInjector build() {
      // Throws IllegalStateException if any of the three inputs was not set.
      Preconditions.checkBuilderRequirement(flowNavigationModule, ContextHolder.class);
      Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityComponent, BaseViewInjector.class);
      return new SelectDeliveryComponent(flowNavigationModule, applicationComponent, activityComponent);
    }
  }
}
