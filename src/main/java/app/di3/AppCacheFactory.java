/*
 * Supplies AppCache by calling AppModule.provideAppCache on every get(), with no caching of its
 * own; a null from the module raises NullPointerException through checkNotNullFromProvides.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.obterel.android.data.cache.AppCache;

public final class AppCacheFactory implements Factory<AppCache> {
  private final AppModule module;

  public AppCacheFactory(AppModule module) {
    this.module = module;
  }

  public static AppCacheFactory create(AppModule module) {
    return new AppCacheFactory(module);
  }

  public static AppCache provideAppCache(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppCache());
  }

  @Override
  public AppCache get() {
    return provideAppCache(module);
  }
}
