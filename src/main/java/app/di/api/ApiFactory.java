package app.di.api;

import app.api.ApiService2;

/**
 * Creates a new PromoRepositoryHolder on every get(); nothing is cached in this class.
 */
public final class ApiFactory implements gb.a_2 {
    private final gb.a_2<ApiService2> apiProvider;

    public ApiFactory(gb.a_2<ApiService2> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ApiFactory create(gb.a_2<ApiService2> apiProvider) {
        return new ApiFactory(apiProvider);
    }

    /**
     * Static so that callers holding an ApiService2 can build the holder without a factory
     * instance.
     */
    public static PromoRepositoryHolder provideFromApi(ApiService2 apiService2) {
        return new PromoRepositoryHolder(apiService2);
    }

    @Override // gb.a_2
    public PromoRepositoryHolder get() {
        return provideFromApi(this.apiProvider.get());
    }
}
