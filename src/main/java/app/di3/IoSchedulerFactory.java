/*
 * Supplies an RxJava Scheduler from AppModule.provideMainScheduler, calling the module on every
 * get(); a null scheduler throws NullPointerException rather than being handed out.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

public final class IoSchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public IoSchedulerFactory(AppModule module) {
    this.module = module;
  }

  public static IoSchedulerFactory create(AppModule module) {
    return new IoSchedulerFactory(module);
  }

  public static Scheduler provideIoScheduler(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainScheduler());
  }

  @Override
  public Scheduler get() {
    return provideIoScheduler(module);
  }
}
