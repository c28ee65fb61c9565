package app.di3;

import gb.a_2;
import p9.b_2;

/**
 * Supplies a LazyHolder's source. Only the holder is stored, so each get() asks it again.
 */
public final class LazyHolderSourceFactory implements a_2 {
  private final LazyHolder module;

  public LazyHolderSourceFactory(LazyHolder module) {
    this.module = module;
  }

  public static LazyHolderSourceFactory create(LazyHolder module) {
    return new LazyHolderSourceFactory(module);
  }

  public static o3.j_2 provideSource(LazyHolder instance) {
    return b_2.d(instance.getSource());
  }

  @Override
  public o3.j_2 get() {
    return provideSource(module);
  }
}
