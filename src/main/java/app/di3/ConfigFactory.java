package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tracker.AnalyticsTracker;

/**
 * Supplies an AnalyticsTracker from the module's provideParser. Nothing is kept, so each get()
 * calls the module again.
 */
public final class ConfigFactory implements Factory<AnalyticsTracker> {
  private final AppModule module;

  public ConfigFactory(AppModule module) {
    this.module = module;
  }

  public static ConfigFactory create(AppModule module) {
    return new ConfigFactory(module);
  }

  public static AnalyticsTracker provideConfig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideParser());
  }

  @Override
  public AnalyticsTracker get() {
    return provideConfig(module);
  }
}
