/*
 * Supplies a LocationFetcher built from an Android Context. get takes the context from the
 * provider and passes it to provideFromContext, which constructs the fetcher.
 */
package app.di.context;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

public final class ContextFactory implements Factory<LocationFetcher> {
    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(Provider<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static LocationFetcher provideFromContext(Context context) {
        return new LocationFetcher(context);
    }

    @Override // Factory
    public LocationFetcher get() {
        // Each call constructs a separate LocationFetcher around whatever context the provider
        // returns at that moment.
        return provideFromContext(this.contextProvider.get());
    }
}
