/*
 * Declares the reactive contract for user data. Single marks calls that yield a value, Completable
 * marks calls that only have an effect, and Maybe covers the cached user, who may be absent.
 * UserRepositoryImpl backs it with the REST service and the local cache, and UserRepositoryHolder
 * hands out one lazily built instance.
 */
package app.repository2

import account.AuthSocket
import account.ContactChannel
import account.InfoPageType
import api.response.ActionResponse
import api.response.SuccessResponseImpl
import app.domain.model.BonusProgram
import app.domain.model.Pagination
import app.domain.model.SearchHistory
import app.domain.model.User
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import app.dto.Address
import dto.BookingDto
import model.InfoPage

interface UserRepository {
    fun setDefaultCard(cardId: Int): Completable
    /**
     * In the implementation this completes empty when no user is cached, rather than failing.
     */
    fun getCachedUser(): Maybe<User>
    fun verifySmsCode(phone: String, code: String?, socketCode: String?): Single<ActionResponse>
    fun requestAuth(type: InfoPageType): Single<InfoPage>
    fun getProfile(): Single<User>
    fun sendSmsCode(phone: String, verifyType: String): Single<Pagination>
    fun getCityPoints(cityId: Int, limit: Int?): Single<List<Address>>
    fun registerSocket(phone: String): Single<AuthSocket>
    /**
     * Writes the user and token to the local cache, and getProfile calls it before emitting the
     * fetched profile.
     */
    fun saveUserSession(user: BookingDto, token: String): Completable
    fun verifyPayload(data: String): Single<SuccessResponseImpl>
    /**
     * In the implementation a null or empty token completes at once without a request.
     */
    fun sendPushToken(token: String?): Completable
    fun deleteAddressById(id: Int): Completable
    fun clearUserData(): Completable
    fun bonusProgram(): Single<BonusProgram>
    fun updateUser(user: User): Single<ActionResponse>
    fun getAvailableLoginTypes(): Single<List<ContactChannel>>
    fun getSearchHistory(): Single<SearchHistory>
    fun uploadFile(data: ByteArray): Single<Int>
    /**
     * In the implementation a null ids array is sent as an empty array, and a server failure
     * becomes an error.
     */
    fun sendFeedback(rating: Int, name: String, text: String, ids: IntArray?): Completable
    fun removeUserProfile(): Single<Boolean>
    fun updateUserAddress(geoAddress: Address): Completable
    fun deleteCard(cardId: Int): Completable
    fun hasSavedUser(user: User): Single<Boolean>
}
