package app.di3;

import analytics.EventReporter;
import analytics.FirebaseEventTracker;
import analytics.YandexEventTracker;
import gb.a_2;
import java.util.List;
import p9.b_2;

/**
 * Builds the list of event reporters from the Yandex and Firebase trackers through the module.
 * Both trackers and the module are asked again on every get().
 */
public final class AnalyticsReportersFactory implements a_2 {
  private final AppModule module;

  private final a_2<YandexEventTracker> yandexAnalyticsReporterProvider;

  private final a_2<FirebaseEventTracker> firebaseAnalyticsReporterProvider;

  public AnalyticsReportersFactory(AppModule module,
      a_2<YandexEventTracker> yandexAnalyticsReporterProvider,
      a_2<FirebaseEventTracker> firebaseAnalyticsReporterProvider) {
    this.module = module;
    this.yandexAnalyticsReporterProvider = yandexAnalyticsReporterProvider;
    this.firebaseAnalyticsReporterProvider = firebaseAnalyticsReporterProvider;
  }

  public static AnalyticsReportersFactory create(AppModule module,
      a_2<YandexEventTracker> yandexAnalyticsReporterProvider,
      a_2<FirebaseEventTracker> firebaseAnalyticsReporterProvider) {
    return new AnalyticsReportersFactory(module, yandexAnalyticsReporterProvider, firebaseAnalyticsReporterProvider);
  }

  public static List<EventReporter> provideAnalyticsReporters(AppModule instance,
      YandexEventTracker yandexAnalyticsReporter, FirebaseEventTracker firebaseAnalyticsReporter) {
    return b_2.d(instance.provideAnalyticsReporters(yandexAnalyticsReporter, firebaseAnalyticsReporter));
  }

  @Override
  public List<EventReporter> get() {
    // Java evaluates arguments left to right, so the Yandex provider is resolved before the
    // Firebase one. Keep this order if either provider has side effects.
    return provideAnalyticsReporters(module, yandexAnalyticsReporterProvider.get(), firebaseAnalyticsReporterProvider.get());
  }
}
