/*
 * Supplies a BaseFlowFragment taken from ContextHolder.getContext, not from AppModule, on each
 * get(). A null from getContext raises NullPointerException via checkNotNullFromProvides, so the
 * holder must already hold its value when this runs.
 */
package app.di3;

import app.view.base.BaseFlowFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseFlowFragmentFactory implements Factory<BaseFlowFragment> {
  private final ContextHolder module;

  public BaseFlowFragmentFactory(ContextHolder module) {
    this.module = module;
  }

  public static BaseFlowFragmentFactory create(ContextHolder module) {
    return new BaseFlowFragmentFactory(module);
  }

  public static BaseFlowFragment provideBaseFlowFragment(ContextHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getContext());
  }

  @Override
  public BaseFlowFragment get() {
    return provideBaseFlowFragment(module);
  }
}
