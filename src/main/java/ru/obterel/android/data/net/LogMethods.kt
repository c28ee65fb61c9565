/*
 * Posts a client log entry to the mobile-log path, mapping the reply to Unit.
 */
package ru.obterel.android.data.net

import io.reactivex.Single
import kotlin.Unit
import retrofit2.http.Body
import retrofit2.http.POST
import request.LogRequest

interface LogMethods {
    @POST("mobile-log")
    fun logInternalServerError(@Body body: LogRequest): Single<Unit>
}
