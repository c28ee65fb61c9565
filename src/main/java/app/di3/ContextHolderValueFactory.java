/*
 * Supplies a Cicerone Router read from ContextHolder.getValue each time get() runs. The holder
 * passed at construction is the only source, and a null result throws NullPointerException.
 */
package app.di3;

import com.github.terrakok.cicerone.Router;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextHolderValueFactory implements Factory<Router> {
  private final ContextHolder module;

  public ContextHolderValueFactory(ContextHolder module) {
    this.module = module;
  }

  public static ContextHolderValueFactory create(ContextHolder module) {
    return new ContextHolderValueFactory(module);
  }

  public static Router provideValue(ContextHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getValue());
  }

  @Override
  public Router get() {
    return provideValue(module);
  }
}
