package di.factory;

import app.api.ApiService2;
import city.CityMapper;
import gb.a_2;
import app.models.ModelMapper;
import ru.obterel.android.data.db.AppDatabase;

/**
 * Holds four a_2 instances and builds a Repository from them on demand. The constructor stores
 * them unchecked, so a null one fails only when get() runs.
 */
public final class RepositoryFactory implements a_2<Repository> {
  private final a_2<ApiService2> restApiProvider;

  private final a_2<AppDatabase> dbProvider;

  private final a_2<CityMapper> mapperProvider;

  private final a_2<ModelMapper> departmentMapperProvider;

  public RepositoryFactory(
      a_2<ApiService2> restApiProvider,
      a_2<AppDatabase> dbProvider,
      a_2<CityMapper> mapperProvider,
      a_2<ModelMapper> departmentMapperProvider) {
    this.restApiProvider = restApiProvider;
    this.dbProvider = dbProvider;
    this.mapperProvider = mapperProvider;
    this.departmentMapperProvider = departmentMapperProvider;
  }

  @Override
  public Repository get() {
    // Each call asks every holder once, in argument order, and returns a new Repository; nothing
    // is cached.
    return newInstance(
        restApiProvider.get(),
        dbProvider.get(),
        mapperProvider.get(),
        departmentMapperProvider.get());
  }

  public static RepositoryFactory create(
      a_2<ApiService2> restApiProvider,
      a_2<AppDatabase> dbProvider,
      a_2<CityMapper> mapperProvider,
      a_2<ModelMapper> departmentMapperProvider) {
    return new RepositoryFactory(
        restApiProvider, dbProvider, mapperProvider, departmentMapperProvider);
  }

  /**
   * Builds from ready values, without going through the holders.
   */
  public static Repository newInstance(
      ApiService2 restApi, AppDatabase db, CityMapper mapper, ModelMapper departmentMapper) {
    return new Repository(restApi, db, mapper, departmentMapper);
  }
}
