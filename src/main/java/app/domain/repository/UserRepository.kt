/*
 * Declares authentication, profile, card, address and feedback operations for the current user.
 * Code requests take a phone number and a ContactChannel. loginByCode then takes the phone
 * together with a code or a socket code, both nullable. The user is available both as a Single
 * property and as values pushed to observers given to subscribeUser.
 */
package app.domain.repository

import account.AuthSocket
import account.ContactChannel
import account.InfoPageType
import app.domain.model.Address
import app.domain.model.BonusProgram
import app.domain.model.InfoPageData
import app.domain.model.Pagination
import app.domain.model.SearchHistory
import app.domain.model.User
import io.reactivex.Completable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.subjects.Subject

interface UserRepository {

    fun observePhone(): Subject<String>

    /**
     * Same inputs as requestCode, but the result is a Pagination instead of an AuthSocket.
     */
    fun requestPhoneCode(phone: String, type: ContactChannel): Single<Pagination>

    fun loginByCode(phone: String, code: String?, socketCode: String?): Single<User>

    fun requestCode(phone: String, type: ContactChannel): Single<AuthSocket>

    fun verifyLoginData(data: String): Single<Boolean>

    /**
     * Exposed as a property holding a Single rather than as a function.
     */
    val user: Single<User>

    fun logout(): Completable

    /**
     * Returns a Boolean result, while logout and clearSession are Completables.
     */
    fun removeUserProfile(): Single<Boolean>

    fun clearSession(): Completable

    fun getAuthInfo(type: InfoPageType): Single<InfoPageData>

    /**
     * Takes a city id and a second id and answers with a Boolean.
     */
    fun setUserDepartment(cityId: Int, id: Int): Single<Boolean>

    /**
     * Takes raw bytes and returns an Int result.
     */
    fun uploadPhoto(data: ByteArray): Single<Int>

    fun unlinkCard(cardId: Int): Completable

    fun removeCard(cardId: Int): Completable

    fun changeDefaultCard(cardId: Int): Completable

    fun subscribeUser(observer: Observer<User>)

    /**
     * Both the city filter and the limit are nullable.
     */
    fun getUserAddresses(cityId: Int?, limit: Int?): Single<List<Address>>

    fun getSearchHistory(): Single<SearchHistory>

    /**
     * Takes a User and answers with a Boolean.
     */
    fun isUserChanged(user: User): Single<Boolean>

    fun refreshUser(): Single<User>

    fun updateUser(user: User): Single<User>

    /**
     * rating is required, while name, text and ids are nullable.
     */
    fun sendFeedback(rating: Int, name: String?, text: String?, ids: IntArray?): Completable

    fun getAvailableLoginTypes(): Single<List<ContactChannel>>

    fun hasUserProfile(): Single<Boolean>

    fun saveAddress(geoAddress: Address): Single<Boolean>

    fun bonusProgram(): Single<BonusProgram>
}
