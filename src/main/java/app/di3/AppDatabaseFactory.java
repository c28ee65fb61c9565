package app.di3;

import gb.a_2;
import p9.b_2;
import ru.obterel.android.data.db.AppDatabase;

/**
 * Supplies the AppDatabase from the module's provideDatabase. Any single-instance use rests on the
 * module, since nothing is kept here.
 */
public final class AppDatabaseFactory implements a_2 {
  private final AppModule module;

  public AppDatabaseFactory(AppModule module) {
    this.module = module;
  }

  public static AppDatabaseFactory create(AppModule module) {
    return new AppDatabaseFactory(module);
  }

  public static AppDatabase provideAppDatabase(AppModule instance) {
    return b_2.d(instance.provideDatabase());
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(module);
  }
}
