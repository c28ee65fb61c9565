/*
 * Supplies an RxJava Scheduler from AppModule.provideIoScheduler, calling the module on each get()
 * and throwing NullPointerException if it returns null.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

public final class SchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public SchedulerFactory(AppModule module) {
    this.module = module;
  }

  public static SchedulerFactory create(AppModule module) {
    return new SchedulerFactory(module);
  }

  public static Scheduler provideScheduler(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIoScheduler());
  }

  @Override
  public Scheduler get() {
    return provideScheduler(module);
  }
}
