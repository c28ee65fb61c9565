package app.catalog2

import app.api.ApiService2
import mapping.CatalogEntityMapper
import mapping.ProductLinkMapper
import mapping.ProductMapper
import ru.obterel.android.data.cache.AppCache

class CatalogModule(
    private val mapper: ProductMapper,
    private val categoryMapper: ProductLinkMapper,
    private val catalogEntityMapper: CatalogEntityMapper,
    private val restApi: ApiService2,
    private val cache: AppCache
) {

    /**
     * Both lazies build their instance on the first get call and reuse it after that, so all
     * callers share one cache and one repository. Kotlin's default lazy is synchronized.
     */
    private val catalogCacheLazy = lazy { CatalogCacheImpl(cache) }
    private val catalogRepositoryLazy = lazy {
        CatalogRepositoryImpl(
            restApi,
            mapper,
            categoryMapper,
            catalogEntityMapper
        )
    }

    private fun catalogCache(): CatalogCache = catalogCacheLazy.value
    fun getCatalogCache(): CatalogCache = catalogCache()

    private fun catalogRepository(): CatalogRepository = catalogRepositoryLazy.value
    fun getCatalogRepository(): CatalogRepository = catalogRepository()
}
