package app.di3;

import app.view.base.BaseFlowFragment;
import gb.a_2;
import p9.b_2;

/**
 * Supplies a BaseFlowFragment from the holder's getContext(). Only the holder is stored, so each
 * get() asks it again.
 */
public final class BaseFlowFragmentFactory implements a_2 {
  private final ContextHolder module;

  public BaseFlowFragmentFactory(ContextHolder module) {
    this.module = module;
  }

  public static BaseFlowFragmentFactory create(ContextHolder module) {
    return new BaseFlowFragmentFactory(module);
  }

  public static BaseFlowFragment provideBaseFlowFragment(ContextHolder instance) {
    return b_2.d(instance.getContext());
  }

  @Override
  public BaseFlowFragment get() {
    return provideBaseFlowFragment(module);
  }
}
