/*
 * Supplies a Cicerone Router from LazyHolder.getValue on each get(), rejecting a null result with
 * NullPointerException through checkNotNullFromProvides.
 */
package app.di3;

import com.github.terrakok.cicerone.Router;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LazyHolderValueFactory implements Factory<Router> {
  private final LazyHolder module;

  public LazyHolderValueFactory(LazyHolder module) {
    this.module = module;
  }

  public static LazyHolderValueFactory create(LazyHolder module) {
    return new LazyHolderValueFactory(module);
  }

  public static Router provideValue(LazyHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getValue());
  }

  @Override
  public Router get() {
    return provideValue(module);
  }
}
