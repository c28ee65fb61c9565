package ru.obterel.android.presenter

import callback.Callback
import app.cart.usecase.GetCartUseCase
import app.cart.usecase.ObserveCartUseCase
import app.domain.model.Cart
import app.domain.model.Department
import app.domain.model.User
import app.usecase4.ExistUnreadMessagesUseCase
import settings.Settings3 as Settings
import app.usecase.base.GetRestaurants
import app.usecase5.SettingsUseCase
import app.usecase5.UserUseCase
import app.view.ProfileView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import ru.obterel.android.data.cache.AppCache

@InjectViewState
class ProfilePresenter(
    private val appCache: AppCache,
    private val getUserUseCase: UserUseCase,
    private val getDepartments: GetRestaurants,
    private val settingsUseCase: SettingsUseCase,
    private val existUnreadMessagesUseCase: ExistUnreadMessagesUseCase,
    private val cartSubject: ObserveCartUseCase,
    private val getLastObtainedCartUseCase: GetCartUseCase
) : BasePresenter<ProfileView>() {

    /**
     * Read once at construction; refreshUser keeps it current afterwards.
     */
    private var loggedIn = appCache.token != null
    private var lastCartId: Int? = null
    private var firstLoad = true

    private fun loadLastCart() {
        getLastObtainedCartUseCase.execute(
            object : Callback<Cart>() {
                override fun onSuccess(t: Cart) {
                    // The cart's cityId is recorded so that observeCart reloads the count only
                    // when it changes.
                    lastCartId = t.cityId
                    loadCartItemsCount()
                }

                override fun onError(e: Throwable) {
                    // The count is still loaded when the cart fetch fails.
                    loadCartItemsCount()
                }
            },
            null
        )
    }

    private fun observeUnreadMessages() {
        existUnreadMessagesUseCase.execute(
            object : Callback<Boolean>() {
                override fun onSuccess(visibility: Boolean) {
                    viewState.setVisibility(visibility)
                }

                override fun onError(e: Throwable) = Unit
            },
            null
        )
    }

    private fun loadCartItemsCount() {
        getDepartments.execute(
            object : Callback<List<Department>>() {
                override fun onSuccess(result: List<Department>) {
                    val i = result.count { it.isActive }

                    viewState.showCount(i)
                    // Cart observation starts after the first successful count load. observeCart
                    // calls this method again, so without the flag every reload would add another
                    // subscription.
                    if (firstLoad) {
                        observeCart()
                        firstLoad=false
                    }
                }

                override fun onError(e: Throwable) {
                    viewState.showError(e)
                }
            }, null
        )
    }

    private fun loadSettings(user: User) {
        settingsUseCase.execute(
            object : Callback<Settings>() {
                override fun onError(e: Throwable) = Unit

                override fun onSuccess(settings: Settings) {
                    viewState.showSettings(settings, user)
                }
            },
            null
        )
    }

    private fun loadUser() {
        getUserUseCase.execute(
            object : Callback<User>() {
                override fun onError(e: Throwable) {
                    viewState.showError(e)
                }

                override fun onSuccess(user: User) {
                    viewState.showUser(user)
                    loadSettings(user)
                }
            },
            null
        )
    }

    private fun observeCart() {
        cartSubject.observeCart(
            object : Observer<Cart> {
                override fun onComplete() = Unit

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: Cart) {
                    // Reloads the count when the city changes or no city has been recorded yet.
                    if (t.cityId != lastCartId || lastCartId == null) {
                        lastCartId = t.cityId


                        loadCartItemsCount()
                    }
                }

                override fun onError(e: Throwable) = Unit
            }
        )
    }

    override fun attachView(view: ProfileView) {
        super.attachView(view)

        // attachView runs on every attach, so the unread check repeats each time, unlike the
        // one-time loads in onFirstViewAttach.
        observeUnreadMessages()
    }

    fun refreshUser() {
        // No token means logged out, and the view receives a null user.
        var token = appCache.token
        if (token == null) {
            viewState.showUser(null)
            loggedIn = false
        } else {
            loggedIn = true
            loadUser()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadLastCart()
    }
}
