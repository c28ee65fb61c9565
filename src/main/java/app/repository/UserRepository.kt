/*
 * Implements the user repository on a data source taken from factory.get() on each call, and adds
 * session state and change streams to it. Auth state lives in a BehaviorSubject that replays its
 * latest value. User, address and socket-code changes go out through PublishSubjects, which reach
 * only current subscribers. Phone login runs requestCode, which opens a socket whose confirm
 * message publishes a code, and then loginByCode, which stores the session and emits the new user.
 * Addresses are cached in memory per id and kept in step with deletes and edits.
 */
package app.repository

import account.AuthSocket
import account.AuthState
import account.ContactChannel
import account.InfoPageType
import android.content.Context
import api.response.ActionResponse
import ru.dvfx.upsushi.R.string as CartStrings
import app.domain.model.Address
import app.domain.model.BonusProgram
import app.domain.model.InfoPageData
import app.domain.model.Pagination
import app.domain.model.SearchHistory
import app.domain.model.User
import app.mapper3.AddressMapper
import app.mapper3.BookingMapper
import app.mapper3.PhoneMapper
import app.repository2.UserRepositoryHolder
import dg.SocketClient
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.Locale
import java.util.concurrent.TimeUnit
import ru.obterel.android.data.cache.AppCache
import errorhandling.ApiException

class UserRepository(
    private val appCache: AppCache,
    private val factory: UserRepositoryHolder,
    private val mapper: BookingMapper,
    private val infoPageMapper: PhoneMapper,
    private val addressMapper: AddressMapper,
    private val applicationContext: Context,
    private val ordersRepository: app.domain.repository.OrderRepository
) : app.domain.repository.UserRepository {
    /**
     * Holds the latest auth state, so screens that subscribe after startup still receive it.
     */
    private val screenSubject: Subject<AuthState> = BehaviorSubject.create()
    private val socketCodeSubject: Subject<String> = PublishSubject.create()
    private val userSubject: Subject<User> = PublishSubject.create()
    private val addressesSubject: Subject<List<Address>> = PublishSubject.create()
    /**
     * Per-id address lists, keyed by city in getUserAddresses; entries are replaced with fresh
     * copies, never edited in place.
     */
    private val addressCache = mutableMapOf<Int, List<Address>>()
    /**
     * Set by hasUserProfile and cleared by clearSession; copied into notifyFlag of every user
     * emitted by the user property.
     */
    private var sessionReady = false

    private lateinit var socket: SocketClient

    // Closes the socket and publishes the code on a "confirm" message
    private val socketObserver = object : Observer<SocketClient.Message> {
        override fun onSubscribe(disposable: Disposable) {}

        override fun onNext(msg: SocketClient.Message) {
            // All other message types are ignored; a confirm message closes the socket before its
            // payload is published, and that payload must be non-null.
            msg.takeIf { it.type == "confirm" }?.let {
                socket.close()
                socketCodeSubject.onNext(it.payload!!)
            }
        }

        // Socket errors and completion are dropped, so observePhone subscribers never see them.
        override fun onError(e: Throwable) {}
        override fun onComplete() {}
    }

    /**
     * Runs at construction, so with no stored token screenSubject already holds Unauthorized
     * before anyone subscribes.
     */
    init { loadCurrentUser() }

    private fun resetOrders() {
        ordersRepository.hasActiveOrder()
    }

    private fun connectSocket(socketUrl: String, info: SocketClient.Info) {
        // Only one client is created and subscribed, so repeated code requests reuse it and the
        // observer is attached once; an open connection is reconnected rather than opened twice.
        if (!::socket.isInitialized) {
            socket = SocketClient()
            socket.subscribe(socketObserver)
        }
        if (socket.isConnected) {
            socket.reconnect(socketUrl, info)
        } else {
            socket.connect(socketUrl, info)
        }
    }

    private fun connectSocketInfo(socketInfo: User.ContactInfo?) {
        if (socketInfo == null) return
        // The result and any error of the payment check are not observed.
        ordersRepository.verifyPayment(socketInfo.url, socketInfo.code).subscribe()
    }

    private fun parseUserResponse(response: ActionResponse): User {
        // Thrown inside map, this becomes the Single's error, carrying the server's error text.
        if (!response.isSuccess) throw ApiException.wrap(Throwable(response.errorText))
        val parsed = mapper.toDomain(response.data!!, response.token)
        val date = parsed.date
        if (date != null) {
            // Shifts the parsed date forward five hours in place, e.g. 10:00 becomes 15:00.
            date.time += TimeUnit.HOURS.toMillis(5)
            parsed.date = date
        }
        return parsed
    }

    private fun loadCurrentUser() {
        if (appCache.token == null) {
            screenSubject.onNext(AuthState.Unauthorized)
        } else {
            user.subscribeOn(Schedulers.io()).subscribe({ current ->
                screenSubject.onNext(AuthState.Authorized(current))
                connectSocketInfo(current.socketInfo)
            }, { e ->
                val apiException = e as? ApiException
                val response = apiException?.response
                // Only an HTTP 403 from an ApiException logs the user out; other failures leave
                // screenSubject as it was, possibly with no value yet.
                if (response != null && response.code() == 403) {
                    screenSubject.onNext(AuthState.Unauthorized)
                }
            })
        }
    }

    override val user: Single<User>
        get() = factory.get().getCachedUser()
            .switchIfEmpty(refreshUser())
            .map { cached -> cached.also { it.notifyFlag = sessionReady } }

    override fun loginByCode(phone: String, code: String?, socketCode: String?): Single<User> {
        return factory.get().verifySmsCode(phone, code, socketCode)
            .map { res ->
                val newUser = parseUserResponse(res)
                // Saving the session and then sending the push token run detached: the login
                // returns the parsed user without waiting, and their errors never reach the
                // caller.
                factory.get()
                    .saveUserSession(res.data!!, res.token!!)
                    .andThen(
                        factory.get()
                            .sendPushToken(appCache.pushToken)
                    )
                    .subscribe()
                newUser
            }
            .doOnSuccess { newUser ->
                screenSubject.onNext(AuthState.Authorized(newUser))
                connectSocketInfo(newUser.socketInfo)
                userSubject.onNext(newUser)
            }
    }

    override fun verifyLoginData(data: String): Single<Boolean> =
        factory.get().verifyPayload(data).map { response -> response.isSuccess }

    override fun refreshUser(): Single<User> {
        return factory.get().getProfile()
            .doOnSuccess { fresh ->
                connectSocketInfo(fresh.socketInfo)
                factory.get()
                    .sendPushToken(appCache.pushToken)
                    .subscribe()
            }
    }

    override fun setUserDepartment(cityId: Int, id: Int): Single<Boolean> {
        // The cache changes only after the server delete completes; a failed delete propagates and
        // leaves the cache alone.
        return factory.get().deleteAddressById(id).doOnComplete {
            addressCache[cityId]
                ?.toMutableList()
                ?.let { list ->
                    list.firstOrNull { it.remoteId == id }?.let(list::remove)
                    addressCache[cityId] = list.toList()
                    addressesSubject.onNext(list)
                }
        }.toSingleDefault(true)
    }

    override fun requestCode(phone: String, type: ContactChannel): Single<AuthSocket> {
        return factory.get().registerSocket(phone).doOnSuccess { authSocket ->
            connectSocket(authSocket.socket!!, SocketClient.Info(phone, type.name.lowercase(Locale.getDefault())))
        }
    }


    override fun unlinkCard(cardId: Int): Completable = factory.get().deleteCard(cardId)

    /**
     * Codes published before a caller subscribes are lost, since this is a PublishSubject.
     */
    override fun observePhone(): Subject<String> = socketCodeSubject

    override fun saveAddress(geoAddress: Address): Single<Boolean> {
        val pointId = geoAddress.id
        return if (pointId != null) {
            factory.get()
                .updateUserAddress(addressMapper.toDto(geoAddress)!!)
                .doOnComplete {
                    // Replaces the entry with the same remoteId; with no match the unchanged list
                    // is still re-emitted, and with no cached list for this id nothing is emitted.
                    addressCache[pointId]?.toMutableList()?.let { list ->
                        val index = list.indexOfFirst { it.remoteId == geoAddress.remoteId }
                        if (index >= 0) list[index] = geoAddress
                        addressCache[pointId] = list.toList()
                        addressesSubject.onNext(list)
                    }
                }
                .toSingleDefault(true)
        } else {
            // Without an id, no request is made and the Single fails with a localized message.
            Single.error(Exception(applicationContext.getString(CartStrings.error_city_not_defined)))
        }
    }

    /**
     * Only empties the address cache; the token and the subjects are untouched.
     */
    override fun logout(): Completable = Completable.fromCallable { addressCache.clear() }

    override fun subscribeUser(observer: Observer<User>) {
        // The observer gets later user emissions on the main thread; earlier ones are not
        // replayed.
        userSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
    }

    override fun requestPhoneCode(phone: String, type: ContactChannel): Single<Pagination> {
        return factory.get().sendSmsCode(phone, type.apiValue)
    }

    override fun getAuthInfo(type: InfoPageType): Single<InfoPageData> {
        return factory.get().requestAuth(type).map { page -> infoPageMapper.mapPhone(page) }
    }

    /**
     * The flag is set only when the Single is subscribed, not when this method is called.
     */
    override fun hasUserProfile(): Single<Boolean> = Single.fromCallable { sessionReady = true; true }

    override fun clearSession(): Completable {
        // These three steps run at call time, even if the returned Completable is never
        // subscribed.
        sessionReady = false
        screenSubject.onNext(AuthState.Unauthorized)
        resetOrders()
        return logout()
            .andThen(factory.get().clearUserData())
            .andThen(CompletableSource { observer ->
                userSubject.onNext(User())
                observer.onComplete()
            })
    }

    override fun bonusProgram(): Single<BonusProgram> = factory.get().bonusProgram()

    override fun updateUser(user: User): Single<User> {
        return factory.get()
            .updateUser(user)
            .map { response ->
                val updated = mapper.toDomain(response.data!!, response.token)
                val date = updated.date
                if (date != null) {
                    // Same in-place five-hour shift as parseUserResponse.
                    date.time += TimeUnit.HOURS.toMillis(5)
                    updated.date = date
                }
                connectSocketInfo(updated.socketInfo)
                // As in loginByCode, the session save and push token run detached, so the updated
                // user is returned before they finish.
                factory.get().saveUserSession(response.data, response.token!!).subscribe()
                factory.get()
                    .sendPushToken(appCache.pushToken)
                    .subscribe()
                updated
            }
    }

    override fun getAvailableLoginTypes(): Single<List<ContactChannel>> = factory.get().getAvailableLoginTypes()

    override fun getSearchHistory(): Single<SearchHistory> = factory.get().getSearchHistory()

    override fun getUserAddresses(cityId: Int?, limit: Int?): Single<List<Address>> {
        // Without a token, an empty list is returned and no request is made.
        if (appCache.token.isNullOrEmpty()) return Single.just(emptyList())
        val id = cityId ?: appCache.city
        // cityId falls back to the stored city; on a miss, the full mapped list is fetched and
        // cached before being cut to limit.
        return if (addressCache[id] == null) factory.get().getCityPoints(id, null)
            .doOnSuccess { list -> addressCache[id] = addressMapper.toDomainList(list) }
            .map { list ->
                val mapped = addressMapper.toDomainList(list)
                // A limit within the size takes that many items, and null or a larger limit
                // returns all, e.g. with 5 addresses limit 3 gives 3 and limit 8 gives 5.
                mapped.subList(0, if (limit != null && limit <= list.size) limit else list.size)
            }
        else {
            val list = addressCache[id]!!
            // On a hit, the result is a subList view of the cached list.
            Single.just(list.subList(0, if (limit != null && limit <= list.size) limit else list.size))
        }
    }

    override fun uploadPhoto(data: ByteArray): Single<Int> = factory.get().uploadFile(data)

    override fun sendFeedback(rating: Int, name: String?, text: String?, ids: IntArray?): Completable =
        factory.get().sendFeedback(rating, name.orEmpty(), text.orEmpty(), ids)

    override fun removeUserProfile(): Single<Boolean> = factory.get().removeUserProfile()

    override fun removeCard(cardId: Int): Completable = factory.get().deleteCard(cardId)

    override fun changeDefaultCard(cardId: Int): Completable = factory.get().setDefaultCard(cardId)

    override fun isUserChanged(user: User): Single<Boolean> = factory.get().hasSavedUser(user)

}
