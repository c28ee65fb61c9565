/*
 * Implements UserRepository by forwarding most calls to ApiService2 and converting the results.
 * Mappers turn DTOs into domain models, AppCache supplies the stored user, token and notification
 * flag, and ApiException wraps server failures. Responses that destructure into a success flag and
 * message become Completables that fail with the server message when the flag is false. getProfile
 * links network and cache by saving the fetched profile with the current token before it emits the
 * mapped user.
 */
package app.repository2

import account.AuthSocket
import account.ContactChannel
import account.InfoPageType
import api.response.ActionResponse
import api.response.SuccessResponseImpl
import app.api.ApiService2
import app.domain.model.BonusProgram
import app.domain.model.Pagination
import app.domain.model.SearchHistory
import app.domain.model.User
import app.mapper3.BookingMapper
import app.mapper3.CategoryMapper
import errorhandling.ApiException
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import app.dto.Address
import dto.BookingDto
import model.InfoPage
import ru.obterel.android.data.cache.AppCache

class UserRepositoryImpl(
    private val restApi: ApiService2,
    private val appCache: AppCache,
    private val mapper: BookingMapper,
    private val bonusProgramMapper: CategoryMapper
) : UserRepository {

    /**
     * The response destructures into success and message, and a false flag becomes an error that
     * carries the server text, so subscribers see completion only on success.
     */
    override fun setDefaultCard(cardId: Int) = restApi.getBankCard(cardId).flatMapCompletable { (success, message) ->
        if (success) Completable.complete()
        else Completable.error(ApiException.factory.wrap(Throwable(message)))
    }

    override fun getCachedUser(): Maybe<User> {
        // The user is mapped with the cached token, which may be null, and an empty cache yields
        // an empty Maybe instead of an error.
        return appCache.user?.let { Maybe.just(mapper.toDomain(it, appCache.token)) } ?: Maybe.empty()
    }

    /**
     * Sends the current notification setting and the fixed literal "gms" along with the phone and
     * both codes.
     */
    override fun verifySmsCode(phone: String, code: String?, socketCode: String?): Single<ActionResponse> {
        return restApi.verifyPhone(
            phone,
            code,
            socketCode,
            appCache.isNotificationEnabled,
            "gms"
        )
    }

    override fun requestAuth(type: InfoPageType): Single<InfoPage> {
        return restApi.getHistoryByType(type)
    }

    /**
     * The token must already be cached, because the !! inside flatMap throws on null and the
     * Single then emits that error. The profile is stored before it is emitted, so the cache and
     * the result hold the same user.
     */
    override fun getProfile(): Single<User> {
        return restApi.categories.flatMap { profile ->
            saveUserSession(profile, appCache.token!!)
                .andThen(Single.just(mapper.toDomain(profile, appCache.token)))
        }
    }

    override fun sendSmsCode(
        phone: String,
        verifyType: String
    ): Single<Pagination> {
        return restApi.requestVerificationCode(phone, verifyType)
            .map { mapper.mapPageRequest(it) }
    }

    override fun getCityPoints(
        cityId: Int,
        limit: Int?
    ): Single<List<Address>> {
        return restApi.getCityStreets(cityId, limit)
    }

    override fun registerSocket(phone: String): Single<AuthSocket> {
        // Copies the socket and the four channel fields of the response into an AuthSocket, in
        // constructor order.
        return restApi.registerSocket(phone).map {
            AuthSocket(
                it.socket,
                it.telegramAppChanel,
                it.telegramWebChanel,
                it.whatsappAppChanel,
                it.whatsappWebChanel
            )
        }
    }

    override fun saveUserSession(
        user: BookingDto,
        token: String
    ): Completable {
        // Runs only on subscription, storing the user first and then the token.
        return Completable.fromAction {
            appCache.setUser(user)
            appCache.setToken(token)
        }
    }

    override fun verifyPayload(data: String): Single<SuccessResponseImpl> {
        return restApi.submitPaymentData(data)
    }

    override fun sendPushToken(token: String?): Completable {
        // Skips the request when there is nothing to register, and the response value is dropped
        // by ignoreElement.
        if (token.isNullOrEmpty()) return Completable.complete()
        return restApi.registerPushToken(
            token,
            appCache.isNotificationEnabled,
            "gms"
        ).ignoreElement()
    }

    override fun deleteAddressById(id: Int): Completable {
        // Completes once the delete request succeeds and discards the returned value, while
        // request errors pass through.
        return Completable.fromObservable(restApi.deleteAddress(id).toObservable())
    }

    override fun clearUserData(): Completable {
        // Clears on subscription, and if clearUserData throws, the Completable emits that error.
        return Completable.fromCallable { appCache.clearUserData() }
    }

    override fun bonusProgram(): Single<BonusProgram> {
        return restApi.bonusProgram().map { bonusProgramMapper.mapCategory(it) }
    }

    override fun updateUser(user: User): Single<ActionResponse> {
        return restApi.loginUser(user)
    }

    override fun getAvailableLoginTypes(): Single<List<ContactChannel>> {
        return restApi.getAvailableLoginTypes().map { mapper.parseCategories(it) }
    }

    override fun getSearchHistory(): Single<SearchHistory> {
        return restApi.getSearchHistory().map {
            // A null query list becomes an empty list, while the suggestions are passed through
            // unchanged.
            SearchHistory(it.suggestions, it.queries.orEmpty())
        }
    }

    override fun uploadFile(data: ByteArray): Single<Int> {
        return restApi.getImageId(data)
    }

    override fun sendFeedback(
        rating: Int,
        name: String,
        text: String,
        ids: IntArray?
    ): Completable {
        // A null ids array is replaced by an empty IntArray, so the request always receives an
        // array.
        return restApi.submitReview(rating, name, text, ids ?: intArrayOf())
            .flatMapCompletable { (success, message) ->
                if (!success) {
                    // On failure the lambda returns early with the server message wrapped by
                    // ApiException.
                    return@flatMapCompletable Completable.error(
                        ApiException.factory.wrap(
                            Throwable(
                                message
                            )
                        )
                    )
                }
                Completable.complete()
            }
    }

    override fun removeUserProfile(): Single<Boolean> {
        return restApi.removeUserProfile()
    }

    override fun updateUserAddress(geoAddress: Address): Completable {
        // Completes after the update request succeeds, ignoring its returned value.
        return Completable.fromObservable(restApi.updateUserAddress(geoAddress).toObservable())
    }

    override fun deleteCard(cardId: Int): Completable {
        // Uses the same success check as setDefaultCard, with a false flag turned into an error
        // that carries the server message.
        return restApi.getBankCardStatus(cardId).flatMapCompletable { (success, message) ->
            if (success) Completable.complete()
            else Completable.error(ApiException.factory.wrap(Throwable(message)))
        }
    }

    override fun hasSavedUser(user: User): Single<Boolean> {
        return restApi.registerUser(user)
    }

}
