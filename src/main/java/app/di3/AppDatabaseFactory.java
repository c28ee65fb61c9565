/*
 * Supplies AppDatabase by calling AppModule.provideDatabase on each get(); nothing is cached here,
 * and a null result from the module fails with NullPointerException instead of being returned.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.obterel.android.data.db.AppDatabase;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  public AppDatabaseFactory(AppModule module) {
    this.module = module;
  }

  public static AppDatabaseFactory create(AppModule module) {
    return new AppDatabaseFactory(module);
  }

  public static AppDatabase provideAppDatabase(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase());
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(module);
  }
}
