package app.di3;

import android.content.Context;
import gb.a_2;
import p9.b_2;

/**
 * Supplies the Context from the module. Nothing is kept, so each get() calls provideContext again.
 */
public final class ContextFactory implements a_2 {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(AppModule instance) {
    return b_2.d(instance.provideContext());
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
