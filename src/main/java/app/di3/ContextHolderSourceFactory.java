/*
 * Supplies a Cicerone NavigatorHolder read from ContextHolder.getSource on each get(). The value
 * comes from the holder, not AppModule, and a null one fails with NullPointerException via
 * checkNotNullFromProvides.
 */
package app.di3;

import com.github.terrakok.cicerone.NavigatorHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextHolderSourceFactory implements Factory<NavigatorHolder> {
  private final ContextHolder module;

  public ContextHolderSourceFactory(ContextHolder module) {
    this.module = module;
  }

  public static ContextHolderSourceFactory create(ContextHolder module) {
    return new ContextHolderSourceFactory(module);
  }

  public static NavigatorHolder provideSource(ContextHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getSource());
  }

  @Override
  public NavigatorHolder get() {
    return provideSource(module);
  }
}
