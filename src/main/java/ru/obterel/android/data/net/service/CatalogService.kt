package ru.obterel.android.data.net.service

import api.response.AdditionalSalesResponse
import api.response.SearchHistoryResponse
import api.response.SuccessResponseImpl
import io.reactivex.Single
import model.CartDeliveryPoint
import entity.CategoryEntity
import model.CatalogResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import request.HistoryRemoveRequest

/**
 * A nullable query such as city_id or limit is left out of the URL when null. getCatalog always
 * sends display_mode, flatten_categories and min_price, using its defaults unless the caller
 * overrides them. For example, getCatalog(null, 1080) sends
 * screen_width=1080&display_mode=jm_app&flatten_categories=1&min_price=1. getMenuItems,
 * getUserProducts, getScoreOrderComplaints and getRemainingItem return Any, which leaves parsing
 * to the caller.
 */
interface CatalogService {

    /**
     * Категории
     */
    @GET("menu/categories")
    fun getCategories(@Query("city_id") cityId: Int?): Single<List<CategoryEntity>>

    /**
     * Получить список продутов в выбранной категории
     */
    @GET("menu/productsExt")
    fun getMenuItems(
        @Query("category_id") categoryId: Int,
        @Query("screen_width") screenWidth: Int,
    ): Single<Any>

    /**
     * Получить позицию из каталога
     */
    @GET("menu/product/{id}")
    fun getCatalogItem(
        @Path("id") itemId: Int,
        @Query("city_id") cityId: Int,
        @Query("screen_width") screenWidth: Int,
    ): Single<CartDeliveryPoint>

    /**
     * Дополнительные продажи
     */
    @GET("menu/recommendedProducts")
    fun additionalSales(): Single<AdditionalSalesResponse>

    /**
     * Каталог
     * @param screenWidth ширина экрана, передаётся как screen_width
     */
    @GET("menu/catalog")
    fun getCatalog(
        @Query("city_id") cityId: Int?,
        @Query("screen_width") screenWidth: Int,
        @Query("display_mode") displayMode: String = "jm_app",
        @Query("flatten_categories") flattenCategories: String = "1",
        @Query("min_price") minPrice: Int = 1,
    ): Single<CatalogResponse>

    /**
     * Поиск по каталогу
     * @param screenWidth ширина экрана, передаётся как screen_width
     */
    @GET("menu/search")
    fun searchCatalogItems(
        @Query("query") query: String,
        @Query("limit") limit: Int?,
        @Query("screen_width") screenWidth: Int,
    ): Single<CatalogResponse>

    /**
     * Получить список предпочитаемых продуктов пользователя
     */
    @GET("menu/loadPreferableProducts")
    fun getUserProducts(): Single<Any>

    /**
     * Получить список популярных запросов
     */
    @GET("menu/popularSearchRequests")
    fun getSearchHistory(): Single<SearchHistoryResponse>

    /**
     * Удаление запроса из списка для пользователя
     */
    @POST("menu/removeSearchRequest")
    fun removeUserHistory(@Body historyRemoveRequest: HistoryRemoveRequest):
            Single<SuccessResponseImpl>

    /**
     * Список причин для оценки товара
     */
    @GET("menu/scoreProductComplaint")
    fun getScoreOrderComplaints(): Single<Any>

    /**
     * Оставшийся товар
     */
    @GET("menu/getRemainingProduct")
    fun getRemainingItem(@Query("product_id") itemId: Int): Single<Any>

}
