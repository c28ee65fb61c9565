/*
 * Declares the Retrofit calls for sign-in and the account: registration types, SMS code sending
 * and checking, login, bonus and payment cards, messages, the profile, push tokens and socket
 * registration. Each returns an RxJava Single.
 */
package ru.obterel.android.data.net.service

import api.response.ActionResponse
import api.response.SuccessResponseImpl as ActionResult
import api.response.LoginTypesResponse
import api.response.MessagesResponse
import api.response.RegisterSocketResponse
import api.response.SendSmsResponse
import api.response.SuccessResponseImpl
import io.reactivex.Single
import dto.BookingDto
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import request.BonusCardRequest
import request.CardRequest
import request.CheckSmsCodeRequest
import request.PushReceivedRequest
import request.PushTokenRequest
import request.ProfileRequest
import request.SendSmsRequest

interface UserService {

    /**
     * Список типов регистрации
     */
    @GET("user/getAvailableRegisterTypes")
    fun getAvailableLoginTypes(): Single<LoginTypesResponse>

    /**
     * Posts to user/register, the same path createBonusCard uses, but with a SendSmsRequest body
     * and a SendSmsResponse result.
     */
    @POST("user/register")
    fun sendSmsCode(@Body sendCodeRequest: SendSmsRequest): Single<SendSmsResponse>

    @POST("user/registerCheck")
    fun checkSmsCode(@Body checkCodeRequest: CheckSmsCodeRequest): Single<ActionResponse>

    @GET("user/status")
    fun getUserStatus(@Query("phone") phone: String): Single<Any>

    /**
     * The body is a raw RequestBody, so the caller builds its content and media type itself.
     */
    @POST("user/login")
    fun login(@Body token: RequestBody): Single<ActionResponse>

    @POST("user/register")
    fun createBonusCard(@Body request: BonusCardRequest): Single<SuccessResponseImpl>

    @POST("user/addBonusCard")
    fun addBonusCard(@Body request: BonusCardRequest): Single<SuccessResponseImpl>

    /**
     * Both paging values are nullable, and a null one is left out of the query string.
     */
    @GET("user/getMessages")
    fun getMessages(
        @Query("max_records") count: Int?,
        @Query("offset") offset: Int?,
    ):
            Single<MessagesResponse>

    /**
     * ActionResult is SuccessResponseImpl under an import alias, the same type other calls name
     * directly.
     */
    @POST("user/deleteCardToken")
    fun deleteCard(@Body request: CardRequest): Single<ActionResult>

    @POST("user/setDefaultCardId")
    fun setDefaultCard(@Body request: CardRequest): Single<ActionResult>

    @GET("user/profile")
    fun getProfile(): Single<BookingDto>

    /**
     * Uses the same user/profile path as getProfile, but as a POST with a ProfileRequest that
     * answers with an ActionResponse.
     */
    @POST("user/profile")
    fun updateProfile(@Body entity: ProfileRequest): Single<ActionResponse>

    @GET("user/bingo")
    fun bingoTickets(): Single<Any>

    @POST("user/removeProfile")
    fun removeUserProfile(): Single<Boolean>

    /**
     * Response<Void?> keeps only the status and headers, and no body is parsed.
     */
    @POST("user/push")
    fun sendPushToken(@Body pushTokenRequest: PushTokenRequest): Single<Response<Void?>>

    @POST("user/pushReceived")
    fun sendReceivedPushNotification(@Body request: PushReceivedRequest): Single<Response<Void?>>

    /**
     * Подключиться к сокету
     */
    @POST("user/clientAuthSocket")
    fun registerSocket(
        @Query("phone") phone: String,
    ): Single<RegisterSocketResponse>

}
