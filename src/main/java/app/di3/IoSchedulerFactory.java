package app.di3;

import gb.a_2;
import io.reactivex.Scheduler;
import p9.b_2;

/**
 * Supplies the Scheduler from the module's provideMainScheduler, calling the module again on every
 * get().
 */
public final class IoSchedulerFactory implements a_2 {
  private final AppModule module;

  public IoSchedulerFactory(AppModule module) {
    this.module = module;
  }

  public static IoSchedulerFactory create(AppModule module) {
    return new IoSchedulerFactory(module);
  }

  public static Scheduler provideIoScheduler(AppModule instance) {
    return b_2.d(instance.provideMainScheduler());
  }

  @Override
  public Scheduler get() {
    return provideIoScheduler(module);
  }
}
