/*
 * Retrofit interface that fetches the SBP member list as one RxJava Single.
 */
package ru.obterel.android.data.sbp

import io.reactivex.Single
import retrofit2.http.GET
import sbp.SbpMembers

interface SbpApiMethods {
    @GET("proxyapp/c2bmembers.json")
    fun getSbpMembers(): Single<SbpMembers>
}
