package app.di.context;

import android.content.Context;

/**
 * Creates a new LocationFetcher on every get(); nothing is cached in this class.
 */
public final class ContextFactory implements gb.a_2 {
    private final gb.a_2<Context> contextProvider;

    public ContextFactory(gb.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(gb.a_2<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    /**
     * Static so that callers holding a Context can build the fetcher without a factory instance.
     */
    public static LocationFetcher provideFromContext(Context context) {
        return new LocationFetcher(context);
    }

    @Override // gb.a_2
    public LocationFetcher get() {
        return provideFromContext(this.contextProvider.get());
    }
}
