package app.di3;

import gb.a_2;
import p9.b_2;
import tracker.AnalyticsTracker;

/**
 * Supplies an AnalyticsTracker from the module's provideParser. Nothing is kept, so each get()
 * calls the module again.
 */
public final class ConfigFactory implements a_2 {
  private final AppModule module;

  public ConfigFactory(AppModule module) {
    this.module = module;
  }

  public static ConfigFactory create(AppModule module) {
    return new ConfigFactory(module);
  }

  public static AnalyticsTracker provideConfig(AppModule instance) {
    return b_2.d(instance.provideParser());
  }

  @Override
  public AnalyticsTracker get() {
    return provideConfig(module);
  }
}
