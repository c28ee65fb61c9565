/*
 * Builds the application's dependency graph and hands its objects out through the AppComponent
 * getters and injectApplication. The constructor stores the AppModule and calls initialize, which
 * wraps every object in a DoubleCheck provider. Nothing is created until a getter first calls
 * get(), and from then on that provider returns the same object. Providers pull on one another:
 * the first request for the http client also builds the AppCache, both schedulers and the
 * ServerTimeService, and the repository providers in turn pull the client, cache, Context or
 * database. Mappers are never cached, because the private helper methods build a new mapper tree
 * on every call.
 */
package app.di2;

import analytics.CompositeEventReporter;
import analytics.FirebaseEventTracker;
import analytics.YandexEventTracker;
import android.content.Context;
import app.api.ApiService2;
import app.catalog2.CatalogModule;
import app.chat.ChatRepositoryProvider;
import app.di.ApiRepository;
import app.di.api.PromoRepositoryHolder;
import app.di.context.LocationFetcher;
import app.di3.AppModule;
import app.domain.repository.CartRepository;
import app.domain.repository.CatalogRepository;
import app.domain.repository.ChatRepository;
import app.domain.repository.CityRepository;
import app.domain.repository.GeoRepository;
import app.domain.repository.OrderRepository;
import app.domain.repository.PromoRepository;
import app.domain.repository.SettingsRepository;
import app.domain.repository.UserRepository;
import app.http.ServerTimeInterceptor;
import app.http.ServerTimeService;
import app.mapper3.AddressMapper;
import app.mapper3.BookingMapper;
import app.mapper3.CategoryMapper;
import app.mapper3.CompensationMapper;
import app.mapper3.ContactsMapper;
import app.mapper3.DeliveryMapper;
import app.mapper3.DepartmentInfoMapper;
import app.mapper3.EntryMapper;
import app.mapper3.GiftMapper;
import app.mapper3.PhoneMapper;
import app.mapper3.ProductMapper;
import app.mapper3.RestaurantMapper;
import app.mapper3.RouteMapper;
import app.mapper3.SectionMapper;
import app.mapper3.TagMapper;
import app.mapper3.TransportMapper;
import app.mapper3.WorkScheduleMapper;
import app.mapper3.WorkTimeMapper;
import app.mapping.ClosestSelfMapper;
import app.mapping.OrderMapper;
import app.models.ModelMapper;
import app.navigation.PushTokenWorkerFactory;
import app.repository.AddressRepository;
import app.repository.BannerRepository;
import app.repository2.UserRepositoryHolder;
import app.support.ColorResolver;
import app.tracking.AnalyticsTracker;
import cart.CartModule;
import city.CityMapper;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import di.factory.ServiceFactory;
import errorhandling.ErrorLogger;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import mapping.CatalogEntityMapper;
import mapping.ProductLinkMapper;
import places.PlacesRepositoryProvider;
import ru.obterel.android.ObterelApplication;
import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.data.db.AppDatabase;
import sbp2.SbpMembersSource;
import settings.SettingsFactory;
import socket.SocketClient2;
import storage.SbpMembersStore;

/**
 * The application graph. Everything it hands out is built once from AppModule and kept; the
 * AppCache, the ApiService2 client and the ServerTimeService are shared by all repositories.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept for the component's lifetime; the provider lambdas reach the same module through
   * initialize's parameter rather than through this field.
   */
  private final AppModule appModule;

  private final DaggerAppComponent appComponent = this;

  /**
   * Each Provider field is assigned once in initialize and is a DoubleCheck wrapper: its first
   * get() runs the lambda and stores the result, and every later get(), from any thread, returns
   * that stored instance.
   */
  private Provider<AppCache> provideAppCacheProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Scheduler> provideIoSchedulerProvider;

  private Provider<Scheduler> provideMainSchedulerProvider;

  private Provider<ServerTimeService> serverTimeServiceProvider;

  private Provider<ApiService2> provideHttpClientProvider;

  private Provider<AppDatabase> provideDatabaseProvider;

  /**
   * Holds the OrderRepository that AppModule.bindGiftRepository returns; field names follow the
   * AppModule method used, so match them to types by their declarations.
   */
  private Provider<OrderRepository> bindGiftRepositoryProvider;

  private Provider<CartRepository> bindUserRepositoryProvider;

  private Provider<CatalogRepository> bindCatalogRepositoryProvider;

  private Provider<CityRepository> bindDeliveryRepositoryProvider;

  private Provider<SettingsRepository> bindStoreRepositoryProvider;

  private Provider<PromoRepository> bindCartRepositoryProvider;

  private Provider<GeoRepository> bindProfileRepositoryProvider;

  private Provider<UserRepository> bindPaymentRepositoryProvider;

  private Provider<ChatRepository> bindPromoRepositoryProvider;

  private Provider<ColorResolver> provideAppRepositoryProvider;

  private Provider<AnalyticsTracker> provideParserProvider;

  private Provider<CompositeEventReporter> compositeEventReporterProvider;

  private Provider<SbpMembersSource> bindSettingsRepositoryProvider;

  private Provider<PushTokenWorkerFactory> pushTokenWorkerFactoryProvider;

  /**
   * Private, so the graph can only be made through Builder, which has already rejected a missing
   * module.
   */
  private DaggerAppComponent(AppModule appModuleParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new ProductMapper, with its own new OrderMapper, on each call, so two calls give two
   * unrelated trees.
   */
  private ProductMapper productMapper() {
    return new ProductMapper(new AddressMapper(), new TagMapper(), new ContactsMapper(), orderMapper());
  }

  /**
   * A new tree on every call. Because productMapper calls this too, one productMapper() call
   * creates two AddressMapper and two TagMapper instances.
   */
  private OrderMapper orderMapper() {
    return new OrderMapper(new AddressMapper(), new TagMapper(), new CompensationMapper(), new ClosestSelfMapper());
  }

  /**
   * Wraps a new mapping.ProductMapper, which is a different class from the
   * app.mapper3.ProductMapper that productMapper() builds.
   */
  private CatalogEntityMapper catalogEntityMapper() {
    return new CatalogEntityMapper(new mapping.ProductMapper(new TagMapper()));
  }

  /**
   * A new mapper per call; the UserRepository provider calls it twice, so the holder and the
   * repository each get their own BookingMapper.
   */
  private BookingMapper bookingMapper() {
    return new BookingMapper(new CompensationMapper());
  }

  /**
   * Only assigns providers. The lambdas read the provider fields when they first run, not when
   * they are created, so every field must be set before any getter runs; the constructor ensures
   * this by calling initialize before it returns. checkNotNullFromProvides throws
   * NullPointerException when an AppModule method returns null, so a null binding fails on its
   * first use rather than here.
   */
  private void initialize(final AppModule appModuleParam) {
    this.provideAppCacheProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(appModuleParam.provideAppCache()));
    this.provideContextProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(appModuleParam.provideContext()));
    this.provideIoSchedulerProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(appModuleParam.provideIoScheduler()));
    this.provideMainSchedulerProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(appModuleParam.provideMainScheduler()));
    // The single ServerTimeService: the http client's ServerTimeInterceptor and the
    // SettingsRepository both receive this same instance.
    this.serverTimeServiceProvider = DoubleCheck.provider(() -> new ServerTimeService());
    // The first get() forces the AppCache, the IO and main schedulers and the ServerTimeService to
    // be built, then passes them to provideHttpClient. The ErrorLogger and ServerTimeInterceptor
    // are created once, since the result is cached. The AppCache passed directly and the one
    // inside ErrorLogger are the same object.
    this.provideHttpClientProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(appModuleParam.provideHttpClient(
        provideAppCacheProvider.get(),
        new ErrorLogger(provideAppCacheProvider.get(), provideIoSchedulerProvider.get(), provideMainSchedulerProvider.get()),
        new ServerTimeInterceptor(serverTimeServiceProvider.get()))));
    this.provideDatabaseProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(appModuleParam.provideDatabase()));
    // productMapper() is called twice here, so ApiRepository and the OrderRepository each get a
    // ProductMapper of their own. The SocketClient2 is created only once, because this lambda runs
    // once.
    this.bindGiftRepositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(appModuleParam.bindGiftRepository(
        new app.repository.OrderRepository(
            new ApiRepository(provideHttpClientProvider.get(), new SocketClient2(), productMapper()),
            productMapper(), new TransportMapper()))));
    // Built from the shared client, cache and Context; orderMapper() and catalogEntityMapper()
    // give it mappers of its own.
    this.bindUserRepositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(appModuleParam.bindUserRepository(
        new app.repository.CartRepository(new CartModule(provideHttpClientProvider.get()), orderMapper(),
            catalogEntityMapper(), new AddressMapper(), new GiftMapper(), provideAppCacheProvider.get(),
            provideContextProvider.get()))));
    // Two mapping.ProductMapper instances result: one passed directly to CatalogModule and one
    // inside catalogEntityMapper().
    this.bindCatalogRepositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(appModuleParam.bindCatalogRepository(
        new app.repository.CatalogRepository(new CatalogModule(new mapping.ProductMapper(new TagMapper()),
            new ProductLinkMapper(), catalogEntityMapper(), provideHttpClientProvider.get(),
            provideAppCacheProvider.get())))));
    // The only provider that pulls the database. WorkTimeMapper is created twice, once inside
    // WorkScheduleMapper and once passed directly to RestaurantMapper.
    this.bindDeliveryRepositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(appModuleParam.bindDeliveryRepository(
        new app.repository.CityRepository(
            new ServiceFactory(provideHttpClientProvider.get(), provideDatabaseProvider.get(), new CityMapper(), new ModelMapper()),
            new RestaurantMapper(new WorkScheduleMapper(new WorkTimeMapper()), new WorkTimeMapper(),
                new DepartmentInfoMapper(new ContactsMapper())),
            provideAppCacheProvider.get()))));
    this.bindStoreRepositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(appModuleParam.bindStoreRepository(
        new app.repository.SettingsRepository(new SettingsFactory(provideHttpClientProvider.get()), new DeliveryMapper(),
            provideAppCacheProvider.get(), serverTimeServiceProvider.get()))));
    this.bindCartRepositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(appModuleParam.bindCartRepository(
        new BannerRepository(new PromoRepositoryHolder(provideHttpClientProvider.get()), new SectionMapper(),
            provideAppCacheProvider.get()))));
    // The AppCache reaches AddressRepository twice, through PlacesRepositoryProvider and directly,
    // and both are the one cached instance.
    this.bindProfileRepositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(appModuleParam.bindProfileRepository(
        new AddressRepository(
            new PlacesRepositoryProvider(provideAppCacheProvider.get(), provideHttpClientProvider.get(),
                new LocationFetcher(provideContextProvider.get())),
            new AddressMapper(), provideAppCacheProvider.get(), new RouteMapper()))));
    // Depends on bindGiftRepositoryProvider, so the first getServiceModule call also builds the
    // OrderRepository. The UserRepository then holds the very instance that getRepositoryModule
    // returns.
    this.bindPaymentRepositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(appModuleParam.bindPaymentRepository(
        new app.repository.UserRepository(provideAppCacheProvider.get(),
            new UserRepositoryHolder(provideHttpClientProvider.get(), provideAppCacheProvider.get(), bookingMapper(), new CategoryMapper()),
            bookingMapper(), new PhoneMapper(), new AddressMapper(), provideContextProvider.get(),
            bindGiftRepositoryProvider.get()))));
    // ChatRepositoryProvider and ChatRepository each get a new EntryMapper of their own.
    this.bindPromoRepositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(appModuleParam.bindPromoRepository(
        new app.repository.ChatRepository(
            new ChatRepositoryProvider(provideHttpClientProvider.get(), new EntryMapper(), provideAppCacheProvider.get()),
            new EntryMapper()))));
    this.provideAppRepositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(appModuleParam.provideAppRepository(provideAppCacheProvider.get())));
    this.provideParserProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(appModuleParam.provideParser(provideAppCacheProvider.get())));
    // The reporter collection from provideAnalyticsReporters is null-checked before it is wrapped,
    // and the wrapper is built here, not by AppModule. The Yandex tracker receives the AppCache
    // and the Firebase tracker receives the Context.
    this.compositeEventReporterProvider = DoubleCheck.provider(() -> new CompositeEventReporter(
        Preconditions.checkNotNullFromProvides(appModuleParam.provideAnalyticsReporters(
            new YandexEventTracker(provideAppCacheProvider.get()),
            new FirebaseEventTracker(provideContextProvider.get())))));
    // Needs nothing from the graph: a new SbpMembersStore is handed straight to
    // bindSettingsRepository.
    this.bindSettingsRepositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNullFromProvides(appModuleParam.bindSettingsRepository(new SbpMembersStore())));
    // Built directly, not through AppModule, from the shared cache and http client.
    this.pushTokenWorkerFactoryProvider = DoubleCheck.provider(() -> new PushTokenWorkerFactory(provideAppCacheProvider.get(), provideHttpClientProvider.get()));
  }

  /**
   * Each getter calls get() on one provider, so the first call from anywhere builds the object and
   * every caller shares it. Match getters to providers by the field read, not by the getter name.
   */
  @Override
  public OrderRepository getRepositoryModule() {
    return bindGiftRepositoryProvider.get();
  }

  @Override
  public ApiService2 getLogger() {
    return provideHttpClientProvider.get();
  }

  @Override
  public CartRepository getCacheModule() {
    return bindUserRepositoryProvider.get();
  }

  @Override
  public Scheduler getIoScheduler() {
    return provideIoSchedulerProvider.get();
  }

  @Override
  public Scheduler getMainScheduler() {
    return provideMainSchedulerProvider.get();
  }

  @Override
  public CatalogRepository getPreferencesModule() {
    return bindCatalogRepositoryProvider.get();
  }

  @Override
  public CityRepository getNavigationModule() {
    return bindDeliveryRepositoryProvider.get();
  }

  @Override
  public SettingsRepository getResourceModule() {
    return bindStoreRepositoryProvider.get();
  }

  @Override
  public PromoRepository getAuthModule() {
    return bindCartRepositoryProvider.get();
  }

  @Override
  public GeoRepository getDatabaseModule() {
    return bindProfileRepositoryProvider.get();
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public AppCache getAppCache() {
    return provideAppCacheProvider.get();
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return provideParserProvider.get();
  }

  @Override
  public CompositeEventReporter getPushManager() {
    return compositeEventReporterProvider.get();
  }

  @Override
  public UserRepository getServiceModule() {
    return bindPaymentRepositoryProvider.get();
  }

  @Override
  public ChatRepository getApiModule() {
    return bindPromoRepositoryProvider.get();
  }

  @Override
  public ColorResolver getImageLoader() {
    return provideAppRepositoryProvider.get();
  }

  @Override
  public SbpMembersSource getSbpMembersSource() {
    return bindSettingsRepositoryProvider.get();
  }

  @Override
  public void injectApplication(ObterelApplication app) {
    app.goulashWorkerFactory = pushTokenWorkerFactoryProvider.get();
    app.appCache = provideAppCacheProvider.get();
    app.colorPalette = provideAppRepositoryProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null at once with a NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if appModule was never set, so build() fails before any graph
      // exists.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
