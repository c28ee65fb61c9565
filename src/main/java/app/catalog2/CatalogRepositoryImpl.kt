/*
 * Loads catalog data from ApiService2 and turns the responses into domain models through three
 * mappers. Each method is one API call followed by a map, so API errors and mapper exceptions both
 * reach the caller as Single errors.
 */
package app.catalog2

import app.api.ApiService2
import app.domain.model.CatalogCategory
import app.domain.model.CatalogCategory2
import app.domain.model.CatalogItem
import app.domain.model.SearchResult
import app.domain.model.Tag
import entity.CartDeliveryItem
import io.reactivex.Single
import mapping.CatalogEntityMapper
import mapping.ProductLinkMapper
import mapping.ProductMapper

class CatalogRepositoryImpl(
    private val api: ApiService2,
    private val mapper: ProductMapper,
    private val categoryMapper: ProductLinkMapper,
    private val catalogMapper: CatalogEntityMapper
) : CatalogRepository {

    /**
     * Search hits carry no tags, so each product is mapped with an empty list. A null products or
     * categories field gives an empty list rather than an error.
     */
    override fun searchCatalog(search: String): Single<SearchResult> = api.searchProducts(search)
        .map { res ->
            SearchResult(
                products = res.products?.map { mapper.toCatalogItemModel(it, listOf()) } ?: listOf(),
                categories = res.categories?.map(categoryMapper::toLink) ?: listOf()
            )
        }

    /**
     * Takes the first component of the response; orEmpty turns a null mapper result into an empty
     * list.
     */
    override fun getAdditionalSales(): Single<List<CatalogCategory2>> = api.additionalSales()
        .map { (listSales) -> mapper.toCategories(listSales).orEmpty() }

    override fun getCatalog(): Single<List<CatalogCategory>> = api.favorites
        .map { res -> catalogMapper.mapCatalog(res.categories, res.products, res.tags) }

    /**
     * Each Tag is copied field by field (id, title, imageUrl, description) into a CartDeliveryItem
     * before the item is mapped.
     */
    override fun getCatalogItem(itemId: Int, tags: List<Tag>): Single<CatalogItem> = api.getItemDetails(itemId)
        .map { item -> mapper.toCatalogItemModel(item, tags.map { CartDeliveryItem(it.id, it.title, it.imageUrl, it.description) }) }
}
