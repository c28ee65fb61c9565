/*
 * Builds TypeMappers for Dagger from an AppCache provider. Unlike the mapper factories that take
 * no input, create makes a new factory on every call. Each get asks the provider for an AppCache
 * and wraps it in a new mapper.
 */
package app.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.obterel.android.data.cache.AppCache;

public final class TypeMapperFactory implements Factory<TypeMapper> {
  private final Provider<AppCache> appCacheProvider;

  public TypeMapperFactory(Provider<AppCache> appCacheProvider) {
    this.appCacheProvider = appCacheProvider;
  }

  @Override
  public TypeMapper get() {
    return newInstance(appCacheProvider.get());
  }

  public static TypeMapperFactory create(Provider<AppCache> appCacheProvider) {
    return new TypeMapperFactory(appCacheProvider);
  }

  public static TypeMapper newInstance(AppCache appCache) {
    return new TypeMapper(appCache);
  }
}
