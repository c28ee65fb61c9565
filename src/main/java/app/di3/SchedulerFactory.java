package app.di3;

import gb.a_2;
import io.reactivex.Scheduler;
import p9.b_2;

/**
 * Supplies the Scheduler returned by the module's provideIoScheduler, asking the module anew on
 * each get().
 */
public final class SchedulerFactory implements a_2 {
  private final AppModule module;

  public SchedulerFactory(AppModule module) {
    this.module = module;
  }

  public static SchedulerFactory create(AppModule module) {
    return new SchedulerFactory(module);
  }

  public static Scheduler provideScheduler(AppModule instance) {
    return b_2.d(instance.provideIoScheduler());
  }

  @Override
  public Scheduler get() {
    return provideScheduler(module);
  }
}
