/*
 * Declares the Retrofit calls for app information: settings, info pages, the bonus program,
 * banners and promo pages, and user feedback with an image upload. Each returns an RxJava Single.
 */
package ru.obterel.android.data.net.service

import api.response.SuccessResponseImpl
import api.response.UploadImageResponse
import io.reactivex.Single
import model.Banner
import dto.BonusProgramResponse
import model.InfoPage
import model.Settings2
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import request.FeedbackRequest

interface InformationService {

    @GET("info/settings")
    fun getSettings(): Single<Settings2>

    @GET("info/pages")
    fun infoPages(): Single<List<InfoPage>>

    @GET("info/page/{id}")
    fun infoPage(@Path("id") id: Int, @Query("type") type: String): Single<InfoPage>

    @GET("info/bonusProgram")
    fun bonusProgram(): Single<BonusProgramResponse>

    /**
     * Either screen size may be null, in which case Retrofit leaves that query parameter out.
     */
    @GET("info/banners")
    fun getBanners(
        @Query("screen_width") width: Int?,
        @Query("screen_height") height: Int?,
    ): Single<Banner>

    @GET("info/promoPage/{id}")
    fun getPromoPage(@Path("id") id: Int): Single<Banner>

    @POST("info/feedback")
    fun sendFeedback(@Body feedbackRequest: FeedbackRequest): Single<SuccessResponseImpl>

    /**
     * The part is unnamed in the annotation, so the MultipartBody.Part must carry its own
     * form-data name.
     */
    @Multipart
    @POST("info/feedbackUpload")
    fun uploadImage(@Part file: MultipartBody.Part): Single<UploadImageResponse>

}
