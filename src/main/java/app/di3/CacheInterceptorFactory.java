package app.di3;

import api.ApiService;
import gb.a_2;
import logging.ErrorLogger;
import app.http.ServerTimeInterceptor;
import p9.b_2;
import ru.obterel.android.data.cache.AppCache;

/**
 * Produces the ApiService from the module's provideHttpClient, given the AppCache, ErrorLogger and
 * ServerTimeInterceptor. All three are requested afresh on each get().
 */
public final class CacheInterceptorFactory implements a_2 {
  private final AppModule module;

  private final a_2<AppCache> appCacheProvider;

  private final a_2<ErrorLogger> logErrorProvider;

  private final a_2<ServerTimeInterceptor> timeInterceptorProvider;

  public CacheInterceptorFactory(AppModule module, a_2<AppCache> appCacheProvider,
      a_2<ErrorLogger> logErrorProvider,
      a_2<ServerTimeInterceptor> timeInterceptorProvider) {
    this.module = module;
    this.appCacheProvider = appCacheProvider;
    this.logErrorProvider = logErrorProvider;
    this.timeInterceptorProvider = timeInterceptorProvider;
  }

  public static CacheInterceptorFactory create(AppModule module,
      a_2<AppCache> appCacheProvider, a_2<ErrorLogger> logErrorProvider,
      a_2<ServerTimeInterceptor> timeInterceptorProvider) {
    return new CacheInterceptorFactory(module, appCacheProvider, logErrorProvider, timeInterceptorProvider);
  }

  public static ApiService provideCacheInterceptor(AppModule instance, AppCache appCache,
      ErrorLogger logError, ServerTimeInterceptor timeInterceptor) {
    return b_2.d(instance.provideHttpClient(appCache, logError, timeInterceptor));
  }

  @Override
  public ApiService get() {
    // Arguments resolve left to right: cache, then logger, then time interceptor. Keep this order
    // if any provider has side effects.
    return provideCacheInterceptor(module, appCacheProvider.get(), logErrorProvider.get(), timeInterceptorProvider.get());
  }
}
