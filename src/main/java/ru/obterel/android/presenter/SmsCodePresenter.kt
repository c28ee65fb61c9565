/*
 * Runs phone authorisation. setPhoneData must supply a non-null phone and a channel before the
 * view first attaches, because attach dereferences the phone. On attach the presenter shows the
 * phone form, subscribes to tokens delivered over the socket, marks the step skippable when a
 * cached token exists and requests a code. The SMS, Call and WhatsAppSms channels request a sent
 * code and start a retry countdown; any other channel requests an auth socket, whose app links are
 * shown after a one-second delay on the main thread. A typed four-character code and any socket
 * token are both checked through the same verification call.
 */
package ru.obterel.android.presenter

import app.usecase5.RequestAuthUseCase
import app.usecase5.UserByPhoneUseCase
import app.usecase5.ValueObserver
import app.usecase5.VerifyCodeUseCase
import analytics.CompositeEventReporter
import android.os.Handler
import android.os.Looper
import account.AuthSocket
import account.ContactChannel
import callback.Callback
import app.domain.model.Pagination
import app.domain.model.User
import errors.TooOftenError
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import ru.obterel.android.data.cache.AppCache
import io.reactivex.android.schedulers.AndroidSchedulers
import app.view.AuthView
import java.util.concurrent.TimeUnit

/**
 * Управление авторизацией по СМС, звонку или использованию токена.
 */
@InjectViewState
class SmsCodePresenter(
    private val appCache: AppCache,
    private val checkCodeUseCase: VerifyCodeUseCase,
    private val socketAuthSubject: ValueObserver,
    private val sendSmsCodeUseCase: UserByPhoneUseCase,
    private val getAuthSocketUseCase: RequestAuthUseCase,
    private val analyticsUtility: CompositeEventReporter
) :
    BasePresenter<AuthView>() {

    /**
     * Holds the last text passed to onCodeEntered, stored whatever its length.
     */
    private var code: String? = null
    private var phone: String? = null
    private var fromCart: Boolean = false
    /**
     * Main-looper handler for the delayed delivery of socket links; its pending callbacks are
     * dropped once a token arrives.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Defaults to SMS until setPhoneData replaces it.
     */
    private var codeType : ContactChannel = ContactChannel.SMS


    fun requestCode() {
        // These three channels go through sendSmsCode, and every other channel goes through the
        // auth socket.
        if (codeType == ContactChannel.SMS || codeType == ContactChannel.Call || codeType == ContactChannel.WhatsAppSms)
            requestCodeBySms()
        else requestAuthSocket()
    }
    /** проверка введённого кода или кода из сокета */
    private fun checkSmsCode(phone: String, code: String?, socketCode: String?) {
        // Callers pass either a typed code or a socket token, with null for the other. Success
        // clears the errors and reports the step as not skipped; failure sets the error flag.
        viewState.setLoadingVisible(true)
        checkCodeUseCase.execute(object : Callback<User>() {
            override fun onSuccess(result: User) {
                viewState.updateErrors()
                viewState.setLoadingVisible(false)
                viewState.showSkipped(false, codeType)
            }

            override fun onError(error: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.updateErrors(true)
            }
        }, VerifyCodeUseCase.Params(phone, code, socketCode))
    }
    /** запрос механизма авторизации */
    private fun requestAuthSocket() {
        // After success the loading indicator stays visible until deliverSocketCode runs; on
        // failure it is hidden at once.
        viewState.setLoadingVisible(true)

        val callback = object : Callback<AuthSocket>() {
            override fun onSuccess(result: AuthSocket) {
                // postDelayed takes milliseconds, so the links appear one second after the socket
                // arrives, unless a token clears the handler first.
                handler.postDelayed({ deliverSocketCode(result) }, 1000)
            }

            override fun onError(error: Throwable) {
                viewState.showError(error)
                viewState.setLoadingVisible(false)
            }
        }

        getAuthSocketUseCase.execute(callback, RequestAuthUseCase.Params(phone!!, codeType))
    }
    /** запрос отправки кода */
    private fun sendSmsCode() {
        // Both outcomes hide the loading indicator, and a success starts the countdown from the
        // returned retryDelay.
        viewState.setLoadingVisible(true)

        val callback = object : Callback<Pagination>() {
            override fun onSuccess(result: Pagination) {
                viewState.setLoadingVisible(false)
                startRetryCountdown(result.retryDelay)
            }

            override fun onError(error: Throwable) {
                // A too-often error restarts the countdown instead of showing an error; a null
                // retryAfter becomes 0, which shows the timer at 0 straight away.
                if (error is TooOftenError) {
                    // Seconds to wait before the code may be requested again
                    val retryAfterSeconds = error.retryAfter
                    startRetryCountdown(retryAfterSeconds?.toLong() ?: 0L)
                } else {
                    viewState.showError(error)
                }
                viewState.setLoadingVisible(false)
            }
        }
        sendSmsCodeUseCase.execute(callback, UserByPhoneUseCase.Params(phone!!, codeType))
    }

    private fun requestCodeBySms() {
        sendSmsCode()

    }
    /** отсчитывание времени для повторного запроса кода */
    private fun startRetryCountdown(retryAfterSeconds: Long) {
        // Zero or negative delays show 0 and start nothing. For 3, the interval emits 0, 1 and 2
        // one second apart, mapped to 2, 1 and 0, and then stops because of take. The subscription
        // is added to disposables.
        if (retryAfterSeconds <= 0) {
            viewState.showSmsTimer(0, codeType)
            return
        }
        disposables.add(
            Observable.interval(1, TimeUnit.SECONDS)
                .take(retryAfterSeconds)
                .map { retryAfterSeconds - it - 1 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateRetryCountdown)
        )
    }
    private fun updateRetryCountdown(remainingSeconds: Long) {
        viewState.showSmsTimer(remainingSeconds.toInt(), codeType)
    }

    fun onCodeEntered(code: String) {
        this.code = code
        // Only exactly four characters trigger the check, and the view's skipAuth is called before
        // verification starts.
        if (code.length == 4) {
            viewState.skipAuth()
            checkSmsCode(phone!!, code, null)
        }
    }
    fun deliverSocketCode(authSocket: AuthSocket) {
        viewState.setLoadingVisible(false)
        // Only Telegram and WhatsApp show links; for other channels the call just hides the
        // loading indicator.
        when (codeType) {
            ContactChannel.Telegram -> viewState.showAppLinks(
                authSocket.telegramAppChanel,
                authSocket.telegramWebChanel
            )
            ContactChannel.WhatsApp -> viewState.showAppLinks(
                authSocket.whatsappAppChanel,
                authSocket.whatsappWebChanel
            )
            else -> {}
        }
    }
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showPhoneAuth(phone!!, codeType)
        socketAuthSubject.observeValue(object : Observer<String> {
            override fun onNext(authToken: String) {
                // Drops any pending link delivery, so the token check is not followed by socket
                // links.
                handler.removeCallbacksAndMessages(null)
                checkSmsCode(phone!!, null, authToken)
            }

            override fun onSubscribe(d: Disposable) {
                // Storing the subscription in disposables ties the observer's lifetime to the
                // presenter's other subscriptions.
                disposables.add(d)
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {

            }
        })
        val token = appCache.token
        // A cached non-empty token marks the step as skippable, but a code is still requested
        // afterwards.
        if (!token.isNullOrEmpty()) {
            viewState.showSkipped(true, codeType)
        }
        requestCode()
    }
    /**
     * Must run before the view first attaches, because attach and the code requests dereference
     * phone.
     */
    fun setPhoneData(
        phone: String?,
        fromCart: Boolean,
        type: ContactChannel
    ) {
        this.fromCart = fromCart
        this.codeType = type
        this.phone = phone
    }

}
