package app.di3;

import gb.a_2;
import p9.b_2;

/**
 * Supplies a LazyHolder's value. Only the holder is stored, so each get() asks it again.
 */
public final class LazyHolderValueFactory implements a_2 {
  private final LazyHolder module;

  public LazyHolderValueFactory(LazyHolder module) {
    this.module = module;
  }

  public static LazyHolderValueFactory create(LazyHolder module) {
    return new LazyHolderValueFactory(module);
  }

  public static o3.p_2 provideValue(LazyHolder instance) {
    return b_2.d(instance.getValue());
  }

  @Override
  public o3.p_2 get() {
    return provideValue(module);
  }
}
