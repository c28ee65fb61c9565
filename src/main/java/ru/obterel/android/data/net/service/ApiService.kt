package ru.obterel.android.data.net.service

import api.response.OsmRouteResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * > Ручки разбиты согласно функционалу:
 * > 1. **CartService** - отвечает за работу с корзиной пользователя

 * > 2. **CatalogService** - отвечает за работу с каталогом товаров (и категориями)

 * > 3. **ChatService** - отвечает за работу с чатом с оператором

 * > 4. **GeoService** - отвечает за работу с геолокацией

 * > 5. **InformationService** - отвечает за работу с информацией в приложении

 * > 6. **OrderService** - отвечает за получение заказов пользователя

 * > 7. **UserService** - отвечает за авторизацию пользователя, аккаунт
 *
 */
interface ApiService : CartService, CatalogService, ChatService, GeoService, InformationService, OrderService, UserService {

    /**
     * Получить токен карты сохранённой в Умном Кошельке
     */
    @GET("wallet/personalCard")
    fun getWalletCardToken(@Query("token") token: String): Single<Any>

    @GET
    fun getOsmRoute(@Url url: String): Single<OsmRouteResponse>
}
