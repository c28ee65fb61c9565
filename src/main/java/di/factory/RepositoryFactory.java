/*
 * Produces a Repository from an ApiService2, an AppDatabase, a CityMapper and a ModelMapper. get
 * resolves the four Providers and passes their values to newInstance, which calls the Repository
 * constructor. create is a static way to build the factory itself.
 */
package di.factory;

import app.api.ApiService2;
import city.CityMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.models.ModelMapper;
import ru.obterel.android.data.db.AppDatabase;

/**
 * Holds four Providers and builds a Repository from them on demand. The constructor stores
 * them unchecked, so a null one fails only when get() runs.
 */
public final class RepositoryFactory implements Factory<Repository> {
  private final Provider<ApiService2> restApiProvider;

  private final Provider<AppDatabase> dbProvider;

  private final Provider<CityMapper> mapperProvider;

  private final Provider<ModelMapper> departmentMapperProvider;

  public RepositoryFactory(
      Provider<ApiService2> restApiProvider,
      Provider<AppDatabase> dbProvider,
      Provider<CityMapper> mapperProvider,
      Provider<ModelMapper> departmentMapperProvider) {
    this.restApiProvider = restApiProvider;
    this.dbProvider = dbProvider;
    this.mapperProvider = mapperProvider;
    this.departmentMapperProvider = departmentMapperProvider;
  }

  /**
   * Caches nothing: each call resolves all four providers again and goes through newInstance, so
   * two calls give two distinct Repository objects.
   */
  @Override
  public Repository get() {
    return newInstance(
        restApiProvider.get(),
        dbProvider.get(),
        mapperProvider.get(),
        departmentMapperProvider.get());
  }

  public static RepositoryFactory create(
      Provider<ApiService2> restApiProvider,
      Provider<AppDatabase> dbProvider,
      Provider<CityMapper> mapperProvider,
      Provider<ModelMapper> departmentMapperProvider) {
    return new RepositoryFactory(
        restApiProvider, dbProvider, mapperProvider, departmentMapperProvider);
  }

  /**
   * Takes values that are already resolved, so it builds a Repository without any Provider. The
   * arguments go to the constructor in field order: restApi, db, mapper, departmentMapper.
   */
  public static Repository newInstance(
      ApiService2 restApi, AppDatabase db, CityMapper mapper, ModelMapper departmentMapper) {
    return new Repository(restApi, db, mapper, departmentMapper);
  }
}
