/*
 * Supplies a Cicerone NavigatorHolder from LazyHolder.getSource, reading it from the holder on
 * each get() and throwing NullPointerException if the holder yields null.
 */
package app.di3;

import com.github.terrakok.cicerone.NavigatorHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LazyHolderSourceFactory implements Factory<NavigatorHolder> {
  private final LazyHolder module;

  public LazyHolderSourceFactory(LazyHolder module) {
    this.module = module;
  }

  public static LazyHolderSourceFactory create(LazyHolder module) {
    return new LazyHolderSourceFactory(module);
  }

  public static NavigatorHolder provideSource(LazyHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getSource());
  }

  @Override
  public NavigatorHolder get() {
    return provideSource(module);
  }
}
