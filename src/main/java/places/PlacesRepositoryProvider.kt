/*
 * Builds one PlacesRepositoryImpl on the first request and returns that same instance afterwards,
 * using a Kotlin lazy delegate fed by an inner factory that reads the provider's constructor
 * arguments.
 */
package places

import app.api.ApiService2
import app.di.context.LocationFetcher
import ru.obterel.android.data.cache.AppCache

class PlacesRepositoryProvider(
    private val cache: AppCache,
    private val api: ApiService2,
    private val geolocationService: LocationFetcher
) {


    /**
     * lazy with only an initializer is synchronized, so concurrent first calls still build just
     * one repository.
     */
    private val repositoryLazy = lazy(RepositoryFactory())

    private inner class RepositoryFactory : () -> PlacesRepository {
        override fun invoke(): PlacesRepository {
            return PlacesRepositoryImpl(cache, api, geolocationService)
        }
    }

    @Suppress("UnnecessaryVariable")
    private fun resolveRepository(): PlacesRepository {
        val gl by repositoryLazy
        return gl
    }

    fun getRepository() = resolveRepository()

}
