package storage

import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.obterel.android.data.sbp.SbpApiMethods
import sbp.SbpMember
import sbp2.SbpMembersSource

/**
 * The banks that take SBP payments, read from the NSPK members list. The list is asked for on each
 * call, nothing is kept.
 */
class SbpMembersStore(baseUrl: String) : SbpMembersSource {

    /** The system property backend.sbp.url, when set, points the list at another server. */
    constructor() : this(System.getProperty("backend.sbp.url") ?: BASE_URL)

    private val api: SbpApiMethods = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(SbpApiMethods::class.java)

    override fun getSbpMembers(): Single<List<SbpMember>> =
        api.getSbpMembers().map { members ->
            members.dictionary.orEmpty().map { SbpMember(it.bankName, it.logoUrl, it.schema, it.packageName) }
        }

    companion object {
        const val BASE_URL = "https://qr.nspk.ru/"
    }
}
