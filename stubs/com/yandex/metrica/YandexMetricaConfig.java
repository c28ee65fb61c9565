/*
 * Stand-in for Yandex AppMetrica (com.yandex.android:mobmetricalib), which no registry here
 * serves: the activation settings (API key, crash reporting, location tracking), kept as given.
 */
package com.yandex.metrica;

/**
 * Keeps what its Builder was given; the Builder rejects a null or blank API key, and both flags
 * stay null unless set.
 */
public final class YandexMetricaConfig {
    public final String apiKey;
    public final Boolean crashReporting;
    public final Boolean locationTracking;

    private YandexMetricaConfig(Builder builder) {
        this.apiKey = builder.apiKey;
        this.crashReporting = builder.crashReporting;
        this.locationTracking = builder.locationTracking;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;
        private Boolean crashReporting;
        private Boolean locationTracking;

        Builder(String apiKey) {
            if (apiKey == null || apiKey.trim().isEmpty()) {
                throw new IllegalArgumentException("API key is empty");
            }
            this.apiKey = apiKey;
        }

        public Builder withCrashReporting(boolean enabled) {
            this.crashReporting = enabled;
            return this;
        }

        public Builder withLocationTracking(boolean enabled) {
            this.locationTracking = enabled;
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(this);
        }
    }
}
