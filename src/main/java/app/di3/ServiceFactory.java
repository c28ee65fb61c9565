/*
 * Supplies the Android Service held by ServiceHolder, reading getService on each get() and
 * throwing NullPointerException if the holder returns null.
 */
package app.di3;

import android.app.Service;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<Service> {
  private final ServiceHolder module;

  public ServiceFactory(ServiceHolder module) {
    this.module = module;
  }

  public static ServiceFactory create(ServiceHolder module) {
    return new ServiceFactory(module);
  }

  public static Service provideService(ServiceHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getService());
  }

  @Override
  public Service get() {
    return provideService(module);
  }
}
