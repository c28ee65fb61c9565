/*
 * Declares the Retrofit calls for a chat with an operator: opening or resuming it, sending text,
 * files and a vote, and closing it, each returning an RxJava Single.
 */
package ru.obterel.android.data.net.service

import chat.ChatFinishRequest
import chat.ChatMessageRequest
import chat.ChatVoteRequest
import api.response.ChatResponse
import api.response.SuccessResponseImpl
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ChatService {

    /**
     * Начать чат с оператором
     */
    @POST("chat/start")
    fun chatStart(): Single<ChatResponse>

    @POST("chat/finish")
    fun chatFinish(@Body chatFinishRequest: ChatFinishRequest): Single<SuccessResponseImpl>

    @POST("chat/sendMessage")
    fun chatSendMessage(@Body chatMessageRequest: ChatMessageRequest):
            Single<SuccessResponseImpl>

    @POST("chat/vote")
    fun chatVote(@Body chatVoteRequest: ChatVoteRequest): Single<SuccessResponseImpl>

    @GET("chat/getOpenedChat")
    fun getOpenedChat(): Single<ChatResponse>

    /**
     * chat_info goes as a named part built from a raw RequestBody, and Retrofit leaves a null file
     * part out of the body, so a call can carry the info alone.
     */
    @Multipart
    @POST("chat/sendFile")
    fun chatSendFile(
        @Part("chat_info") body: RequestBody,
        @Part file: MultipartBody.Part?,
    ): Single<SuccessResponseImpl>

}
