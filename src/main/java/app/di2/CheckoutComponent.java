/*
 * Injects dependencies into the checkout screens: cart confirmation and payment, delivery
 * selection, card choice, an info fragment, and dialogs for address confirmation, cart changes,
 * stop lists, compensation, delivery timing and SBP payment. Builder.build checks that all three
 * inputs were given and calls the private constructor, which stores the two components and runs
 * initialize to create the memoized providers. Each public inject method forwards to a private
 * helper that first sets the base dialog, fragment or activity members, then the screen's own
 * routers, palette and presenter. Presenters and use cases are built new at each injection. The
 * flow Router, NavigatorHolder and the user and address mappers come from DoubleCheck providers
 * and are shared for the component's lifetime.
 */
package app.di2;

import app.cart.usecase.ApproveIngredientChangeUseCase;
import app.cart.usecase.GetCartAndCacheUseCase;
import app.cart.usecase.GetCartUseCase;
import app.cart.usecase.GetProductByIdUseCase;
import app.cart.usecase.GetProductsByIdsUseCase;
import app.cart.usecase.GetStopListUseCase;
import app.cart.usecase.IsAvailableForTypeUseCase;
import app.cart.usecase.ObserveCartUseCase;
import app.cart.usecase.RefreshCartUseCase;
import app.cart.usecase.RemoveCartItemsUseCase;
import app.cart.usecase.SaveCartItemUseCase;
import app.cart.usecase.SetCartPaidUseCase;
import app.cart.usecase.UpdateDeliveryMethodUseCase;
import app.cart.usecase.ValidateCartUseCase;
import app.dialog.injection.AddressesConfirmationDialogMembersInjector;
import app.dialog.injection.CartChangeRedesignDialogMembersInjector;
import app.dialog.injection.CompensationDialogMembersInjector;
import app.dialog.injection.DeliveryClosestSelfDialogMembersInjector;
import app.dialog.injection.DeliveryTomorrowDialogMembersInjector;
import app.dialog.injection.SbpPaymentDialogMembersInjector;
import app.dialog.injection.StopListDialogMembersInjector;
import app.domain.usecase.GetCoordinatesUseCase;
import app.domain.usecase.GetCurrentLocationUseCase;
import app.domain.usecase.GetPriceEstimateUseCase;
import app.domain.usecase.GetPriceTimeUseCase;
import app.domain.usecase.SearchAddressesUseCase;
import app.feature.dialogs.CartConfirmationFragmentMembersInjector;
import app.feature.dialogs.CartPaymentFragmentMembersInjector;
import app.feature.dialogs.ChooseCardFragmentMembersInjector;
import app.feature.dialogs.SelectDeliveryFragmentMembersInjector;
import app.di3.ContextHolder;
import app.di3.BaseFlowFragmentFactory;
import app.di3.ContextHolderValueFactory;
import app.di3.ContextHolderSourceFactory;
import app.login.InfoFragment;
import app.login.InfoFragmentMembersInjector;
import app.mapper.AddressMapper;
import app.mapper.AddressMapperFactory;
import app.mapper.TypeMapper;
import app.mapper.TypeMapperFactory;
import app.mapper.UserMapper;
import app.mapper.UserMapperFactory;
import app.usecase.GetCitiesUseCase;
import app.usecase.GetCityNameUseCase;
import app.usecase.GetDeliveryOptionsUseCase;
import app.usecase.GetWorkTimeUseCase;
import app.usecase.base.GetRestaurantById;
import app.usecase.base.GetRestaurantsByCity;
import app.usecase3.GetSbpMembersUseCase;
import app.usecase4.BonusSettingsUseCase;
import app.usecase4.SetDeliveryAddressUseCase;
import app.usecase4.SettingsUseCase;
import app.usecase5.StoredUserUseCase;
import app.usecase5.UserAddressesUseCase;
import app.usecase5.UserUseCase;
import app.usecase5.UserWithAddressesUseCase;
import app.view.base.BaseActivityMembersInjector;
import app.view.base.BaseDialogMembersInjector;
import app.view.base.BaseFlowFragment;
import app.view.base.BaseFragmentMembersInjector;

import app.dialog.delivery.SelectDeliverySearchDialogMembersInjector;

import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.presenter.AddressesConfirmationPresenter;
import ru.obterel.android.presenter.CartChangePresenter;
import ru.obterel.android.presenter.CartConfirmationPresenter;
import ru.obterel.android.presenter.CartPaymentPresenter;
import ru.obterel.android.presenter.ChooseCardPresenter;
import ru.obterel.android.presenter.DeliveryTomorrowPresenter;
import ru.obterel.android.presenter.SbpPaymentPresenter;
import ru.obterel.android.presenter.StopListPresenter;
import ru.obterel.android.presenter.cart.CompensationPresenter;
import ru.obterel.android.presenter.cart.DeliveryClosestSelfPresenter;
import ru.obterel.android.presenter.select_city.SelectDeliveryPresenter;
import ru.obterel.android.presenter.select_city.SelectDeliverySearchPresenter;
import ru.obterel.android.view.dialog.AddressesConfirmationDialog;
import ru.obterel.android.view.dialog.CartChangeRedesignDialog;
import ru.obterel.android.view.dialog.CompensationDialog;
import ru.obterel.android.view.dialog.DeliveryClosestSelfDialog;
import ru.obterel.android.view.dialog.DeliveryTomorrowDialog;
import ru.obterel.android.view.dialog.SbpPaymentDialog;
import ru.obterel.android.view.dialog.StopListDialog;
import ru.obterel.android.view.dialog.select_delivery.SelectDeliverySearchDialog;
import ru.obterel.android.view.fragment.CartConfirmationFragment;
import ru.obterel.android.view.fragment.CartPaymentFragment;
import ru.obterel.android.view.fragment.ChooseCardFragment;
import ru.obterel.android.view.fragment.SelectDeliveryFragment;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CheckoutComponent implements CartInjector {
  /**
   * Source of every module, scheduler, cache, push manager and image loader used below. Each
   * getter result is wrapped in checkNotNullFromComponent, so a null return throws
   * NullPointerException at the moment of injection rather than later inside a screen.
   */
  private final AppComponent applicationComponent;

  /**
   * Only asked for the activity router, through provideRouter, each time one is needed; nothing
   * from it is stored.
   */
  private final BaseViewInjector activityComponent;

  private final CheckoutComponent self = this;

  private Provider<BaseFlowFragment> navigatorProvider;

  /**
   * DoubleCheck makes this one Router per component. It is shared by the InfoFragment,
   * CartConfirmationFragment, CartPaymentFragment and SelectDeliveryFragment injections: the first
   * get creates it, and every later get returns the same object.
   */
  private Provider<Router> routerProvider;

  /**
   * Memoized like the router; the InfoFragment is the only screen that receives it.
   */
  private Provider<NavigatorHolder> sessionProvider;

  /**
   * A single UserMapper per component, passed to every CartConfirmationPresenter built here.
   */
  private Provider<UserMapper> userMapperProvider;

  /**
   * Assigned inside initialize while it is being handed to the TypeMapper factory. Its get reads
   * the app cache from the AppComponent on every call instead of holding it.
   */
  private Provider<AppCache> appCacheProvider;

  private Provider<TypeMapper> typeMapperProvider;

  /**
   * A single AddressMapper per component, shared by the SelectDelivery and SelectDeliverySearch
   * presenters.
   */
  private Provider<AddressMapper> addressMapperProvider;

  /**
   * Both use cases are built new here, so this dialog's presenter shares no use-case objects with
   * the other screens.
   */
  private DeliveryTomorrowPresenter createDeliveryTomorrowPresenter() {
    return new DeliveryTomorrowPresenter(getWorkTimeUseCase(), getCartUseCase());
  }

  /**
   * Most use-case helpers take three arguments: the data module they read from, then the IO
   * scheduler, then the main scheduler. Each helper returns a new instance per call. This one and
   * the coordinate, current-location, price-time and address-search helpers read from the database
   * module.
   */
  private GetPriceEstimateUseCase getPriceEstimateUseCase() {
    return new GetPriceEstimateUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getDatabaseModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  /**
   * Needs two modules, resource and service, before the schedulers. Only the cart confirmation
   * presenter uses it.
   */
  private BonusSettingsUseCase getBonusSettingsUseCase() {
    return new BonusSettingsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getResourceModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  /**
   * Cache-module use case consumed only by the cart confirmation presenter.
   */
  private SetCartPaidUseCase getSetCartPaidUseCase() {
    return new SetCartPaidUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  /**
   * The city list, city name, delivery options and both restaurant lookups read from the
   * navigation module.
   */
  private GetCitiesUseCase getCitiesUseCase() {
    return new GetCitiesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getNavigationModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private GetCityNameUseCase getCityNameUseCase() {
    return new GetCityNameUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getNavigationModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private GetCoordinatesUseCase getCoordinatesUseCase() {
    return new GetCoordinatesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getDatabaseModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private GetCurrentLocationUseCase getCurrentLocationUseCase() {
    return new GetCurrentLocationUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getDatabaseModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private GetPriceTimeUseCase getPriceTimeUseCase() {
    return new GetPriceTimeUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getDatabaseModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private GetDeliveryOptionsUseCase getDeliveryOptionsUseCase() {
    return new GetDeliveryOptionsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getNavigationModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private GetRestaurantById getRestaurantById() {
    return new GetRestaurantById(Preconditions.checkNotNullFromComponent(applicationComponent.getNavigationModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  /**
   * Called by ten presenter factories. Each call builds a separate instance, so no two screens
   * share a cart use case object.
   */
  private GetCartUseCase getCartUseCase() {
    return new GetCartUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  /**
   * Reads from the resource module; only the SelectDelivery presenter uses it.
   */
  private SetDeliveryAddressUseCase getSetDeliveryAddressUseCase() {
    return new SetDeliveryAddressUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getResourceModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private GetRestaurantsByCity getRestaurantsByCity() {
    return new GetRestaurantsByCity(Preconditions.checkNotNullFromComponent(applicationComponent.getNavigationModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  /**
   * Reads from the SBP members source instead of a general module; only the SBP payment presenter
   * uses it.
   */
  private GetSbpMembersUseCase getSbpMembersUseCase() {
    return new GetSbpMembersUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getSbpMembersSource()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private SearchAddressesUseCase getSearchAddressesUseCase() {
    return new SearchAddressesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getDatabaseModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  /**
   * Breaks the usual order: it takes the two schedulers first, followed by the navigation, cache
   * and resource modules, five arguments in all.
   */
  private GetWorkTimeUseCase getWorkTimeUseCase() {
    return new GetWorkTimeUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getNavigationModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getResourceModule()));
  }

  /**
   * Saved addresses, stored user and user-with-addresses all read from the service module. They
   * feed, in turn, the search dialog, the payment and compensation presenters, and the cart
   * confirmation presenter.
   */
  private UserAddressesUseCase getUserAddressesUseCase() {
    return new UserAddressesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private StoredUserUseCase getStoredUserUseCase() {
    return new StoredUserUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private UserUseCase getUserUseCase() {
    return new UserUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private UserWithAddressesUseCase getUserWithAddressesUseCase() {
    return new UserWithAddressesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  /**
   * Runs once, from the constructor. The inject helpers read these providers, so it must finish
   * before any inject call. Only the ContextHolder and the AppComponent argument are used.
   */
  private void initialize(final ContextHolder navigationModule,
      final AppComponent applicationComponentParam, final BaseViewInjector activityComponentParam) {
    this.navigatorProvider = DoubleCheck.provider(BaseFlowFragmentFactory.create(navigationModule));
    this.routerProvider = DoubleCheck.provider(ContextHolderValueFactory.create(navigationModule));
    this.sessionProvider = DoubleCheck.provider(ContextHolderSourceFactory.create(navigationModule));
    this.userMapperProvider = DoubleCheck.provider(UserMapperFactory.create());
    // The assignment inside the call stores the AppCacheProvider in its field and also passes that
    // same object to the TypeMapper factory.
    this.typeMapperProvider = DoubleCheck.provider(TypeMapperFactory.create(this.appCacheProvider = new AppCacheProvider(applicationComponentParam)));
    this.addressMapperProvider = DoubleCheck.provider(AddressMapperFactory.create());
  }

  /**
   * Dialog helpers set the push manager and activity router through the base dialog injector, then
   * the dialog's presenter; dialogs get no app cache.
   */
  private AddressesConfirmationDialog injectAddressesConfirmationDialogMembers(AddressesConfirmationDialog instance) {
    BaseDialogMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    BaseDialogMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    AddressesConfirmationDialogMembersInjector.injectPresenter(instance, createAddressesConfirmationPresenter());
    return instance;
  }

  private CartChangeRedesignDialog injectCartChangeRedesignDialogMembers(CartChangeRedesignDialog instance) {
    BaseDialogMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    BaseDialogMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    // The image loader from the AppComponent is what fills the color palette slot.
    CartChangeRedesignDialogMembersInjector.injectColorPalette(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getImageLoader()));
    CartChangeRedesignDialogMembersInjector.injectPresenter(instance, createCartChangePresenter());
    return instance;
  }

  /**
   * Filled through the activity-level injector with the activity router and push manager, then the
   * shared flow Router and NavigatorHolder.
   */
  private InfoFragment injectActivityMembers(InfoFragment instance) {
    BaseActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    BaseActivityMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    InfoFragmentMembersInjector.injectFlowRouter(instance, routerProvider.get());
    InfoFragmentMembersInjector.injectSession(instance, sessionProvider.get());
    return instance;
  }

  /**
   * The base fragment step also sets the app cache. provideRouter is called twice, for the base
   * router and for appRouter, while the router field gets the shared flow router. The presenter is
   * set last.
   */
  private CartConfirmationFragment injectCartConfirmationFragmentMembers(CartConfirmationFragment instance) {
    BaseFragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
    BaseFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    BaseFragmentMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    CartConfirmationFragmentMembersInjector.injectAppRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    CartConfirmationFragmentMembersInjector.injectPalette(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getImageLoader()));
    CartConfirmationFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    CartConfirmationFragmentMembersInjector.injectPresenter(instance, createCartConfirmationPresenter());
    return instance;
  }

  /**
   * Injected through the dialog base injector rather than the fragment one, so no AppCache is set
   * by the base step. The subclass adds its own activity router, flow router and palette.
   */
  private CartPaymentFragment injectCartPaymentFragmentMembers(CartPaymentFragment instance) {
    BaseDialogMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    BaseDialogMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    CartPaymentFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    // Here appRouter gets the flow router and router gets the activity router. That is the reverse
    // of the assignment in the cart confirmation and select delivery helpers.
    CartPaymentFragmentMembersInjector.injectAppRouter(instance, routerProvider.get());
    CartPaymentFragmentMembersInjector.injectPalette(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getImageLoader()));
    CartPaymentFragmentMembersInjector.injectPresenter(instance, createCartPaymentPresenter());
    return instance;
  }

  /**
   * Although it is a fragment, it goes through the base dialog injector, so it receives no app
   * cache, only a presenter on top.
   */
  private ChooseCardFragment injectChooseCardFragmentMembers(ChooseCardFragment instance) {
    BaseDialogMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    BaseDialogMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    ChooseCardFragmentMembersInjector.injectPresenter(instance, createChooseCardPresenter());
    return instance;
  }

  private CompensationDialog injectCompensationDialogMembers(CompensationDialog instance) {
    BaseDialogMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    BaseDialogMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    // Receives the activity router twice: through the base dialog field and through its own router
    // field.
    CompensationDialogMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    CompensationDialogMembersInjector.injectPresenter(instance, createCompensationPresenter());
    return instance;
  }

  /**
   * Combines the app cache with new cart and validate-cart use cases.
   */
  private AddressesConfirmationPresenter createAddressesConfirmationPresenter() {
    return new AddressesConfirmationPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()), getCartUseCase(), getValidateCartUseCase());
  }

  private DeliveryClosestSelfDialog injectDeliveryClosestSelfDialogMembers(DeliveryClosestSelfDialog instance) {
    BaseDialogMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    BaseDialogMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    DeliveryClosestSelfDialogMembersInjector.injectPresenter(instance, createDeliveryClosestSelfPresenter());
    return instance;
  }

  private DeliveryTomorrowDialog injectDeliveryTomorrowDialogMembers(DeliveryTomorrowDialog instance) {
    BaseDialogMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    BaseDialogMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    DeliveryTomorrowDialogMembersInjector.injectPresenter(instance, createDeliveryTomorrowPresenter());
    return instance;
  }

  private SbpPaymentDialog injectSbpPaymentDialogMembers(SbpPaymentDialog instance) {
    BaseDialogMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    BaseDialogMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    SbpPaymentDialogMembersInjector.injectPresenter(instance, createSbpPaymentPresenter());
    return instance;
  }

  /**
   * Besides the base members, it receives a second activity router in its appRouter field and the
   * flow router from routerProvider in its router field.
   */
  private SelectDeliveryFragment injectSelectDeliveryFragmentMembers(SelectDeliveryFragment instance) {
    BaseFragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
    BaseFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    BaseFragmentMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    SelectDeliveryFragmentMembersInjector.injectAppRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    SelectDeliveryFragmentMembersInjector.injectRouter(instance, routerProvider.get());
    SelectDeliveryFragmentMembersInjector.injectPresenter(instance, createSelectDeliveryPresenter());
    return instance;
  }

  private SelectDeliverySearchDialog injectSelectDeliverySearchDialogMembers(SelectDeliverySearchDialog instance) {
    BaseDialogMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    BaseDialogMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    SelectDeliverySearchDialogMembersInjector.injectPresenter(instance, createSelectDeliverySearchPresenter());
    return instance;
  }

  private StopListDialog injectStopListDialogMembers(StopListDialog instance) {
    BaseDialogMembersInjector.injectPushManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()));
    BaseDialogMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.provideRouter()));
    StopListDialogMembersInjector.injectPresenter(instance, createStopListPresenter());
    return instance;
  }

  private GetProductByIdUseCase getProductByIdUseCase() {
    return new GetProductByIdUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getPreferencesModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private GetProductsByIdsUseCase getProductsByIdsUseCase() {
    return new GetProductsByIdsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  /**
   * Cache-module use case used by the stop-list and cart confirmation presenters, each receiving
   * its own instance.
   */
  private GetStopListUseCase getStopListUseCase() {
    return new GetStopListUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  /**
   * The app cache plus a new SBP members use case.
   */
  private SbpPaymentPresenter createSbpPaymentPresenter() {
    return new SbpPaymentPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()), getSbpMembersUseCase());
  }

  private SelectDeliveryPresenter createSelectDeliveryPresenter() {
    // Ten positional arguments, with the push manager first and the delivery address use case last. Every
    // use case is built new for this presenter, and the address mapper comes from the provider
    // created in initialize.
    return new SelectDeliveryPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()), getCitiesUseCase(), getCartUseCase(), getCurrentLocationUseCase(), getPriceEstimateUseCase(), getUpdateDeliveryMethodUseCase(), getCoordinatesUseCase(), addressMapperProvider.get(), getPriceTimeUseCase(), getSetDeliveryAddressUseCase());
  }

  /**
   * Cache-module use cases for refreshing, removing, validating, saving and checking availability.
   * Each is built per call, mostly for the cart confirmation presenter.
   */
  private RefreshCartUseCase getRefreshCartUseCase() {
    return new RefreshCartUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private SelectDeliverySearchPresenter createSelectDeliverySearchPresenter() {
    // Restaurant, saved-address and address-search use cases are new per call; the AddressMapper
    // is the shared one.
    return new SelectDeliverySearchPresenter(getRestaurantsByCity(), getUserAddressesUseCase(), getSearchAddressesUseCase(), addressMapperProvider.get());
  }

  private RemoveCartItemsUseCase getRemoveCartItemsUseCase() {
    return new RemoveCartItemsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  /**
   * Like the product-by-id helper, it inserts the preferences module between the cache module and
   * the schedulers. The SelectDelivery and DeliveryClosestSelf presenters use it.
   */
  private UpdateDeliveryMethodUseCase getUpdateDeliveryMethodUseCase() {
    return new UpdateDeliveryMethodUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getPreferencesModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  public static Builder builder() {
    return new Builder();
  }

  private ValidateCartUseCase getValidateCartUseCase() {
    return new ValidateCartUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  /**
   * The app cache, a new cart use case and a resource-module settings use case.
   */
  private CartChangePresenter createCartChangePresenter() {
    return new CartChangePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()), getCartUseCase(), getSettingsUseCase());
  }

  private StopListPresenter createStopListPresenter() {
    // The stop-list dialog gets its own cart, stop-list, removal and approval use cases. None are shared
    // with the cart confirmation presenter's stop-list use case.
    return new StopListPresenter(getCartUseCase(), getStopListUseCase(), getRemoveCartItemsUseCase(), new ApproveIngredientChangeUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler())));
  }

  private CartConfirmationPresenter createCartConfirmationPresenter() {
    // Passes 23 positional arguments. The cache module appears at positions five and seven, each
    // from its own getCacheModule call. The service module appears at position eight. Every use
    // case is a new instance.
    return new CartConfirmationPresenter(userMapperProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.getPushManager()),
        Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()), getObserveCartUseCase(),
        Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()), getStopListUseCase(),
        Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getServiceModule()),
        getCartUseCase(), getSaveCartItemUseCase(), getUserWithAddressesUseCase(), getRefreshCartUseCase(),
        getCurrentLocationUseCase(), getDeliveryOptionsUseCase(), getValidateCartUseCase(),
        getRemoveCartItemsUseCase(), getSetCartPaidUseCase(), getIsAvailableForTypeUseCase(), getCartAndCacheUseCase(),
        getProductsByIdsUseCase(), getRestaurantById(), getBonusSettingsUseCase(), getCityNameUseCase());
  }

  private IsAvailableForTypeUseCase getIsAvailableForTypeUseCase() {
    return new IsAvailableForTypeUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  /**
   * The app cache plus new cart and stored-user use cases.
   */
  private CartPaymentPresenter createCartPaymentPresenter() {
    return new CartPaymentPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()), getCartUseCase(), getStoredUserUseCase());
  }

  private SaveCartItemUseCase getSaveCartItemUseCase() {
    return new SaveCartItemUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  /**
   * Takes only the main scheduler, with no IO scheduler, alongside the cache module.
   */
  private ObserveCartUseCase getObserveCartUseCase() {
    return new ObserveCartUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private SettingsUseCase getSettingsUseCase() {
    return new SettingsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getResourceModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private ChooseCardPresenter createChooseCardPresenter() {
    return new ChooseCardPresenter(getCartUseCase());
  }

  private CompensationPresenter createCompensationPresenter() {
    // Needs the stored user, the cart and products looked up by id, each built new.
    return new CompensationPresenter(getStoredUserUseCase(), getCartUseCase(), getProductsByIdsUseCase());
  }

  private GetCartAndCacheUseCase getCartAndCacheUseCase() {
    return new GetCartAndCacheUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getCacheModule()), Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getMainScheduler()));
  }

  private DeliveryClosestSelfPresenter createDeliveryClosestSelfPresenter() {
    // The app cache plus new restaurant, delivery-method and cart use cases.
    return new DeliveryClosestSelfPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()), getRestaurantsByCity(), getUpdateDeliveryMethodUseCase(), getCartUseCase());
  }

  /**
   * Each public inject method forwards to its private helper and ignores the returned value,
   * because the target object is filled in place.
   */
  @Override
  public void injectSelectDeliverySearch(SelectDeliverySearchDialog target) {
    injectSelectDeliverySearchDialogMembers(target);
  }

  @Override
  public void injectSelectDelivery(SelectDeliveryFragment target) {
    injectSelectDeliveryFragmentMembers(target);
  }

  @Override
  public void injectStopList(StopListDialog target) {
    injectStopListDialogMembers(target);
  }

  @Override
  public void injectChooseCard(ChooseCardFragment target) {
    injectChooseCardFragmentMembers(target);
  }

  @Override
  public void injectAddressesConfirmation(AddressesConfirmationDialog target) {
    injectAddressesConfirmationDialogMembers(target);
  }

  /**
   * The InfoFragment is reached through this method name and filled by the activity-level helper.
   */
  @Override
  public void injectCartActivity(InfoFragment target) {
    injectActivityMembers(target);
  }

  @Override
  public void injectCartChangeRedesign(CartChangeRedesignDialog target) {
    injectCartChangeRedesignDialogMembers(target);
  }

  @Override
  public void injectDeliveryTomorrow(DeliveryTomorrowDialog target) {
    injectDeliveryTomorrowDialogMembers(target);
  }

  @Override
  public void injectDeliveryClosestSelf(DeliveryClosestSelfDialog target) {
    injectDeliveryClosestSelfDialogMembers(target);
  }

  @Override
  public void injectCompensation(CompensationDialog target) {
    injectCompensationDialogMembers(target);
  }

  @Override
  public void injectSbpPayment(SbpPaymentDialog target) {
    injectSbpPaymentDialogMembers(target);
  }

  @Override
  public void injectCartConfirmation(CartConfirmationFragment target) {
    injectCartConfirmationFragmentMembers(target);
  }

  @Override
  public void injectCartPayment(CartPaymentFragment target) {
    injectCartPaymentFragmentMembers(target);
  }

  /**
   * Reached only through Builder.build, which has already rejected a missing or null argument.
   */
  private CheckoutComponent(ContextHolder navigationModule,
      AppComponent applicationComponentParam, BaseViewInjector activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.applicationComponent = applicationComponentParam;
    initialize(navigationModule, applicationComponentParam, activityComponentParam);
  }

  /**
   * Each setter throws NullPointerException on null at once. build() throws IllegalStateException
   * for any input never set. Setters may be called in any order, and repeating one overwrites the
   * earlier value.
   */
  public static final class Builder {
    private ContextHolder navigationModule;

    private AppComponent applicationComponent;

    private BaseViewInjector activityComponent;

    private Builder() {
    }

    public Builder contextHolder(ContextHolder navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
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

    public CartInjector build() {
      Preconditions.checkBuilderRequirement(navigationModule, ContextHolder.class);
      Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityComponent, BaseViewInjector.class);
      return new CheckoutComponent(navigationModule, applicationComponent, activityComponent);
    }
  }

  /**
   * Adapts the AppComponent's app cache getter to a Provider without caching. Each get calls
   * getAppCache again and throws NullPointerException if it returns null.
   */
  private static final class AppCacheProvider implements Provider<AppCache> {
    private final AppComponent applicationComponent;

    AppCacheProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppCache get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache());
    }
  }
}
