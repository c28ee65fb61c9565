/*
 * Supplies a SettingsRepository built from a SettingsFactory, a DeliveryMapper, the AppCache and a
 * ServerTimeService. The four providers are captured at construction and only queried inside
 * get(), which passes their results straight to provide. Because provide builds a new repository
 * each time, any sharing of the dependencies depends solely on what the providers return.
 */
package app.repository;

import app.http.ServerTimeService;

import app.mapper3.DeliveryMapper;

import javax.inject.Provider;

import settings.SettingsFactory;

import ru.obterel.android.data.cache.AppCache;

public final class TimeServiceProvider implements Provider {
  private final Provider<SettingsFactory> factoryProvider;

  private final Provider<DeliveryMapper> mapperProvider;

  private final Provider<AppCache> cacheProvider;

  /**
   * Its instance is the fourth and last argument to the SettingsRepository constructor, so get()
   * resolves it after the other three.
   */
  private final Provider<ServerTimeService> timeServiceProvider;

  public TimeServiceProvider(Provider<SettingsFactory> factoryProvider,
      Provider<DeliveryMapper> mapperProvider, Provider<AppCache> cacheProvider,
      Provider<ServerTimeService> timeServiceProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.cacheProvider = cacheProvider;
    this.timeServiceProvider = timeServiceProvider;
  }

  public static TimeServiceProvider create(Provider<SettingsFactory> factoryProvider,
      Provider<DeliveryMapper> mapperProvider, Provider<AppCache> cacheProvider,
      Provider<ServerTimeService> timeServiceProvider) {
    return new TimeServiceProvider(factoryProvider, mapperProvider, cacheProvider, timeServiceProvider);
  }

  public static SettingsRepository provide(SettingsFactory factory, DeliveryMapper mapper,
      AppCache cache, ServerTimeService timeService) {
    return new SettingsRepository(factory, mapper, cache, timeService);
  }

  @Override
  public SettingsRepository get() {
    return provide(factoryProvider.get(), mapperProvider.get(), cacheProvider.get(), timeServiceProvider.get());
  }
}
