/*
 * Supplies a UserRepository assembled from seven dependencies: the AppCache, a
 * UserRepositoryHolder, the booking, phone and address mappers, the application Context and an
 * OrderRepository. Construction and create only capture the providers. The dependencies are
 * obtained inside get(), which forwards them to the static provide method and so builds a new
 * UserRepository on every call. The OrderRepository comes from app.domain.repository, a different
 * type from the app.repository.OrderRepository that RouteProvider builds.
 */
package app.repository;

import android.content.Context;

import app.mapper3.AddressMapper;
import app.mapper3.BookingMapper;
import app.mapper3.PhoneMapper;

import app.domain.repository.OrderRepository;

import app.repository2.UserRepositoryHolder;

import javax.inject.Provider;

import ru.obterel.android.data.cache.AppCache;

public final class OrdersInfoProvider implements Provider {
  private final Provider<AppCache> cacheProvider;

  private final Provider<UserRepositoryHolder> factoryProvider;

  private final Provider<BookingMapper> mapperProvider;

  private final Provider<PhoneMapper> infoPageMapperProvider;

  private final Provider<AddressMapper> addressMapperProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Because of the single-type import, this field and the matching parameters refer to
   * app.domain.repository.OrderRepository. Without that import, the name would resolve to the
   * same-named class in this package instead.
   */
  private final Provider<OrderRepository> ordersRepositoryProvider;

  public OrdersInfoProvider(Provider<AppCache> cacheProvider,
      Provider<UserRepositoryHolder> factoryProvider, Provider<BookingMapper> mapperProvider,
      Provider<PhoneMapper> infoPageMapperProvider, Provider<AddressMapper> addressMapperProvider,
      Provider<Context> applicationContextProvider,
      Provider<OrderRepository> ordersRepositoryProvider) {
    this.cacheProvider = cacheProvider;
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.infoPageMapperProvider = infoPageMapperProvider;
    this.addressMapperProvider = addressMapperProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  public static OrdersInfoProvider create(Provider<AppCache> cacheProvider,
      Provider<UserRepositoryHolder> factoryProvider, Provider<BookingMapper> mapperProvider,
      Provider<PhoneMapper> infoPageMapperProvider, Provider<AddressMapper> addressMapperProvider,
      Provider<Context> applicationContextProvider,
      Provider<OrderRepository> ordersRepositoryProvider) {
    return new OrdersInfoProvider(cacheProvider, factoryProvider, mapperProvider, infoPageMapperProvider, addressMapperProvider, applicationContextProvider, ordersRepositoryProvider);
  }

  public static UserRepository provide(AppCache cache, UserRepositoryHolder factory,
      BookingMapper mapper, PhoneMapper infoPageMapper, AddressMapper addressMapper,
      Context applicationContext, OrderRepository ordersRepository) {
    return new UserRepository(cache, factory, mapper, infoPageMapper, addressMapper, applicationContext, ordersRepository);
  }

  @Override
  public UserRepository get() {
    // Arguments are fetched left to right, so the cache is resolved first and the order repository
    // last.
    return provide(cacheProvider.get(), factoryProvider.get(), mapperProvider.get(), infoPageMapperProvider.get(), addressMapperProvider.get(), applicationContextProvider.get(), ordersRepositoryProvider.get());
  }
}
