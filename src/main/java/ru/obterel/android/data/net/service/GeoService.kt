/*
 * Declares the Retrofit calls for places: the city list and departments, turning coordinates into
 * an address and back, address suggestions, price and time for a point, the user's saved
 * addresses, and a courier's route. Each returns an RxJava Single, and nullable query parameters
 * are left out of the URL when null.
 */
package ru.obterel.android.data.net.service

import api.response.AddressesResponse
import api.response.CitiesResponse
import api.response.CourierRouteResponse
import api.response.CoordinatesResponse
import api.response.DepartmentsResponse
import api.response.PriceTimeResponse
import api.response.SuccessResponseImpl
import api.response.SuggestionsResponse
import io.reactivex.Single
import app.dto.Address
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import request.AddressCoordinatesRequest
import request.CoordinatesRequest
import request.RemoveAddressRequest
import request.SuggestRequest

interface GeoService {

    /**
     * Показать список доступных городов
     */
    @GET("cities/list?displayWorkTime=true")
    fun cities(): Single<CitiesResponse>

    /**
     * Получить адрес по координатам
     */
    @POST("geo/address")
    fun getAddressByCoordinates(@Body addressCoordinatesRequest: AddressCoordinatesRequest):
            Single<Address>

    /**
     * Получить координаты по адресу/поисковому запросу
     */
    @POST("geo/coordinates")
    fun getCoordinates(@Body coordinatesRequest: CoordinatesRequest):
            Single<CoordinatesResponse>

    /**
     * lat and lon are required doubles; for example, 55.75 and 37.62 become ?lat=55.75&lon=37.62.
     */
    @GET("geo/priceTime")
    fun getPriceTime(@Query("lat") lat: Double, @Query("lon") lon: Double):
            Single<PriceTimeResponse>

    /**
     * Suggestions take their query in a POST body rather than the URL.
     */
    @POST("geo/suggest")
    fun getSuggestions(@Body suggestRequest: SuggestRequest): Single<SuggestionsResponse>

    /**
     * Получить список адресов пользователя
     */
    @GET("address")
    fun getUserAddresses(
        @Query("city_id") cityId: Int?,
        @Query("limit") limit: Int?,
    ): Single<AddressesResponse>


    /**
     * Добавить адрес / Редактировать адрес
     */
    @POST("address/edit")
    fun updateUserAddress(@Body address: Address):
            Single<SuccessResponseImpl>


    /**
     * Adding and editing share address/edit with the whole Address as the body, while removal
     * sends only a RemoveAddressRequest.
     */
    @POST("address/delete")
    fun removeAddressById(@Body removeAddressRequest: RemoveAddressRequest):
            Single<SuccessResponseImpl>

    /**
     * Получить маршрут курьера
     */
    @GET("geo/courierRoute")
    fun getCourierRoute(
        @Query("from_time") time: Long?,
        @Query("courier_id") courierId: String?,
    ): Single<CourierRouteResponse>

    /**
     * Список отделений города
     */
    @GET("cities/departments")
    fun getDepartments(@Query("city_id") cityId: Int?): Single<DepartmentsResponse>
}
