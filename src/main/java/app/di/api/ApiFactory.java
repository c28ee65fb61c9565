/*
 * Supplies a PromoRepositoryHolder built around an ApiService2. get asks the provider for the
 * service and wraps it through provideFromApi, which callers can also use directly.
 */
package app.di.api;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.api.ApiService2;

public final class ApiFactory implements Factory<PromoRepositoryHolder> {
    private final Provider<ApiService2> apiProvider;

    public ApiFactory(Provider<ApiService2> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ApiFactory create(Provider<ApiService2> apiProvider) {
        return new ApiFactory(apiProvider);
    }

    public static PromoRepositoryHolder provideFromApi(ApiService2 apiService2) {
        return new PromoRepositoryHolder(apiService2);
    }

    @Override // Factory
    public PromoRepositoryHolder get() {
        // Builds a new holder on every call; nothing is kept between calls.
        return provideFromApi(this.apiProvider.get());
    }
}
