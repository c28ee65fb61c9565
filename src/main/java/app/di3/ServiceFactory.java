package app.di3;

import android.app.Service;
import gb.a_2;
import p9.b_2;

/**
 * Supplies the Service from a ServiceHolder. Each get() reads the holder again rather than keeping
 * its own copy.
 */
public final class ServiceFactory implements a_2 {
  private final ServiceHolder module;

  public ServiceFactory(ServiceHolder module) {
    this.module = module;
  }

  public static ServiceFactory create(ServiceHolder module) {
    return new ServiceFactory(module);
  }

  public static Service provideService(ServiceHolder instance) {
    return b_2.d(instance.getService());
  }

  @Override
  public Service get() {
    return provideService(module);
  }
}
