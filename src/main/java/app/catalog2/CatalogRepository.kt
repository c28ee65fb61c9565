package app.catalog2

import app.domain.model.CatalogCategory
import app.domain.model.CatalogCategory2
import app.domain.model.CatalogItem
import app.domain.model.SearchResult
import app.domain.model.Tag
import io.reactivex.Single

/***
 * Интерфейс репозитория для работы с данными каталога.
 */
interface CatalogRepository {

    /***
     * Получение результата поиска по заданному запросу.
     * @param search строка запроса.
     */
    fun searchCatalog(search: String): Single<SearchResult>

    /***
     * Получение списка доп продаж.
     */
    fun getAdditionalSales(): Single<List<CatalogCategory2>>

    /***
     * Получение списка категорий каталога.
     */
    fun getCatalog(): Single<List<CatalogCategory>>

    /***
     * Получение определённой позиции каталога.
     * @param itemId идентификатор позиции в каталоге.
     * @param tags список тегов каталога.
     */
    fun getCatalogItem(itemId: Int, tags: List<Tag>): Single<CatalogItem>
}
