package app.di3;

import gb.a_2;
import p9.b_2;

/**
 * Supplies the value held by a ContextHolder. Nothing is kept here, so each get() reads the holder
 * anew.
 */
public final class ContextHolderValueFactory implements a_2 {
  private final ContextHolder module;

  public ContextHolderValueFactory(ContextHolder module) {
    this.module = module;
  }

  public static ContextHolderValueFactory create(ContextHolder module) {
    return new ContextHolderValueFactory(module);
  }

  public static o3.p_2 provideValue(ContextHolder instance) {
    return b_2.d(instance.getValue());
  }

  @Override
  public o3.p_2 get() {
    return provideValue(module);
  }
}
