/*
 * Supplies an ApiService2 built by AppModule.provideHttpClient from three dependencies: an
 * AppCache, an ErrorLogger and a ServerTimeInterceptor. Each comes from its own provider. get()
 * resolves all three before the static method makes the module call and checks its result for
 * null.
 */
package app.di3;

import app.api.ApiService2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import errorhandling.ErrorLogger;
import app.http.ServerTimeInterceptor;
import ru.obterel.android.data.cache.AppCache;

public final class CacheInterceptorFactory implements Factory<ApiService2> {
  private final AppModule module;

  private final Provider<AppCache> appCacheProvider;

  private final Provider<ErrorLogger> logErrorProvider;

  private final Provider<ServerTimeInterceptor> timeInterceptorProvider;

  public CacheInterceptorFactory(AppModule module, Provider<AppCache> appCacheProvider,
      Provider<ErrorLogger> logErrorProvider,
      Provider<ServerTimeInterceptor> timeInterceptorProvider) {
    this.module = module;
    this.appCacheProvider = appCacheProvider;
    this.logErrorProvider = logErrorProvider;
    this.timeInterceptorProvider = timeInterceptorProvider;
  }

  public static CacheInterceptorFactory create(AppModule module,
      Provider<AppCache> appCacheProvider, Provider<ErrorLogger> logErrorProvider,
      Provider<ServerTimeInterceptor> timeInterceptorProvider) {
    return new CacheInterceptorFactory(module, appCacheProvider, logErrorProvider, timeInterceptorProvider);
  }

  public static ApiService2 provideCacheInterceptor(AppModule instance, AppCache appCache,
      ErrorLogger logError, ServerTimeInterceptor timeInterceptor) {
    // A null from provideHttpClient becomes a NullPointerException here rather than a null
    // ApiService2 reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(appCache, logError, timeInterceptor));
  }

  @Override
  public ApiService2 get() {
    // Providers resolve left to right: cache, then logger, then time interceptor. An exception in
    // an earlier one stops the later ones from being called.
    return provideCacheInterceptor(module, appCacheProvider.get(), logErrorProvider.get(), timeInterceptorProvider.get());
  }
}
