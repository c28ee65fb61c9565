package app.di3;

import gb.a_2;
import p9.b_2;

/**
 * Supplies the source held by a ContextHolder. Nothing else is stored, so every get() asks the
 * holder again.
 */
public final class ContextHolderSourceFactory implements a_2 {
  private final ContextHolder module;

  public ContextHolderSourceFactory(ContextHolder module) {
    this.module = module;
  }

  public static ContextHolderSourceFactory create(ContextHolder module) {
    return new ContextHolderSourceFactory(module);
  }

  public static o3.j_2 provideSource(ContextHolder instance) {
    return b_2.d(instance.getSource());
  }

  @Override
  public o3.j_2 get() {
    return provideSource(module);
  }
}
