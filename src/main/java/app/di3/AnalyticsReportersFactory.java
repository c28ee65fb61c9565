/*
 * Supplies a List of EventReporter by resolving a YandexEventTracker and a FirebaseEventTracker
 * from their providers and handing both to AppModule.provideAnalyticsReporters. The static method
 * makes the module call and checks the result, so it can run without a factory instance. get()
 * only feeds it fresh provider values.
 */
package app.di3;

import analytics.EventReporter;
import analytics.FirebaseEventTracker;
import analytics.YandexEventTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import java.util.List;

public final class AnalyticsReportersFactory implements Factory<List<EventReporter>> {
  private final AppModule module;

  private final Provider<YandexEventTracker> yandexAnalyticsReporterProvider;

  private final Provider<FirebaseEventTracker> firebaseAnalyticsReporterProvider;

  public AnalyticsReportersFactory(AppModule module,
      Provider<YandexEventTracker> yandexAnalyticsReporterProvider,
      Provider<FirebaseEventTracker> firebaseAnalyticsReporterProvider) {
    this.module = module;
    this.yandexAnalyticsReporterProvider = yandexAnalyticsReporterProvider;
    this.firebaseAnalyticsReporterProvider = firebaseAnalyticsReporterProvider;
  }

  public static AnalyticsReportersFactory create(AppModule module,
      Provider<YandexEventTracker> yandexAnalyticsReporterProvider,
      Provider<FirebaseEventTracker> firebaseAnalyticsReporterProvider) {
    return new AnalyticsReportersFactory(module, yandexAnalyticsReporterProvider, firebaseAnalyticsReporterProvider);
  }

  public static List<EventReporter> provideAnalyticsReporters(AppModule instance,
      YandexEventTracker yandexAnalyticsReporter, FirebaseEventTracker firebaseAnalyticsReporter) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a caller
    // of get() never receives a null list.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsReporters(yandexAnalyticsReporter, firebaseAnalyticsReporter));
  }

  @Override
  public List<EventReporter> get() {
    // Both providers are queried on every call, the Yandex one first because Java evaluates
    // arguments left to right; nothing is cached here.
    return provideAnalyticsReporters(module, yandexAnalyticsReporterProvider.get(), firebaseAnalyticsReporterProvider.get());
  }
}
