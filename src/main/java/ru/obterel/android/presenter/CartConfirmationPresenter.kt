/*
 * Runs the checkout screen. It watches cart changes and loads the user, location, bonus settings
 * and the cached payment choice, keeping the delivery type, address, payment type and email in its
 * own fields and pushing results to the CheckoutView through viewState. Several loaders finish in
 * refreshCartState, which rereads the last obtained cart and reruns address and delivery-type
 * handling, so async callbacks can redraw the cart several times in any order. Placing an order
 * goes through checkOrder, then sendOrderRequest when address fields changed, then submitPayment
 * and submitOrder. Delivery time changes arrive from a DateTimePickerDialog held weakly after
 * updateProfile.
 */
package ru.obterel.android.presenter

import android.icu.util.Calendar
import android.text.TextUtils
import android.util.Log
import app.usecase.base.GetRestaurantById
import app.usecase4.BonusSettingsUseCase
import io.reactivex.observers.DisposableSingleObserver
import app.cart.usecase.GetCartAndCacheUseCase
import app.cart.usecase.GetCartUseCase
import app.cart.usecase.GetProductsByIdsUseCase
import app.cart.usecase.GetStopListUseCase
import app.cart.usecase.IsAvailableForTypeUseCase
import app.cart.usecase.ObserveCartUseCase
import app.cart.usecase.RefreshCartUseCase
import app.cart.usecase.RemoveCartItemsUseCase
import app.cart.usecase.SaveCartItemUseCase
import app.cart.usecase.SetCartPaidUseCase
import app.cart.usecase.ValidateCartUseCase
import cart2.CachedPaymentType
import cart2.OnlinePaymentInfo
import app.usecase.GetCityNameUseCase
import app.usecase.GetDeliveryOptionsUseCase
import app.dialog.injection.DateTimePickerDialog
import app.dialog.injection.DateTimePickerDialog.ChangeTimeEvent
import app.dialog.injection.DateTimePickerDialog.ChangeTimeEvent.ChangeAction
import errors.CartNotFreeError
import app.domain.geo.LatLng2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import app.domain.usecase.GetCurrentLocationUseCase
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import app.mapper.UserMapper
import app.util.ui.toModel
import app.domain.model.Address
import app.domain.model.Cart
import app.domain.model.CartItem2
import app.domain.model.CartWithStopList
import app.domain.model.Delivery
import app.catalog3.DeliveryAddress
import app.domain.model.Department
import app.domain.model.Order2
import app.domain.model.PaymentType
import app.domain.model.StopListStrategy
import app.domain.model.User
import moxy.InjectViewState
import app.domain.model.PaymentCard as PaymentCardDto
import errorhandling.ApiException
import order.AdditionalInfo as PaymentKind
import app.domain.repository.CartRepository
import app.domain.repository.UserRepository
import ru.dvfx.upsushi.R
import ru.obterel.android.data.cache.AppCache
import io.reactivex.schedulers.Schedulers
import settings.BonusSettings as BonusSettingsModel
import app.support.Country
import app.support.CountryDetector
import app.support.AppUtils
import app.catalog3.PaymentCard
import app.catalog3.PaymentTypeModel
import app.usecase5.UserWithAddressesUseCase
import app.view.CheckoutView
import analytics.CompositeEventReporter
import analytics.ReportButton

/**
 * repository and cartRepository are both CartRepository: cart changes are observed through
 * repository, while getCart and refreshCart after checkout go through cartRepository.
 */
@InjectViewState
class CartConfirmationPresenter(
    private val userMapper: UserMapper,
    private val analyticsUtility: CompositeEventReporter,
    private val appCache: AppCache,
    private val cartSubject: ObserveCartUseCase,
    private val repository: CartRepository,
    private val setTimeUseCase: GetStopListUseCase,
    private val cartRepository: CartRepository,
    private val userRepository: UserRepository,
    private val getLastObtainedCartUseCase: GetCartUseCase,
    private val createOrderUseCase: SaveCartItemUseCase,
    private val userUseCase: UserWithAddressesUseCase,
    private val obtainCartUseCase: RefreshCartUseCase,
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    private val getDeliveryTypesForCityUseCase: GetDeliveryOptionsUseCase,
    private val updateDeliveryInfoUseCase: ValidateCartUseCase,
    private val removeStopListItemsUseCase: RemoveCartItemsUseCase,
    private val payByBonuses: SetCartPaidUseCase,
    private val updatePaymentTypeUseCase: IsAvailableForTypeUseCase,
    private val getCachePaymentTypeUseCase: GetCartAndCacheUseCase,
    private val applyCompensationUseCase: GetProductsByIdsUseCase,
    private val getDepartmentByIdUseCase: GetRestaurantById,
    private val getBonusSettingsUseCase: BonusSettingsUseCase,
    private val getCityNameByIdUseCase: GetCityNameUseCase
) : BasePresenter<CheckoutView>() {
    /**
     * Set by loadLocation, or to LatLng2.defaultLocation() when that fails. detachView rereads the
     * cart itself while this is still null.
     */
    private var currentLocation: LatLng2? = null
    /**
     * Delivery type of the most recent cart read. Comparing it with currentDeliveryType gives the
     * sameType flag passed to showPaymentType.
     */
    private var deliveryType: Delivery.DeliveryType? = null
    /**
     * City whose delivery types were last requested. It starts null, so the first setCityId call
     * always loads types.
     */
    private var cityId: Int? = null
    private var orderCompleted = false
    /**
     * Holds the enable flag of the last successful bonus request and is reported with the purchase
     * event. A failed request leaves it unchanged.
     */
    private var bonusesApplied = false
    /**
     * Assigned only inside the success callback of loadDeliveryTypes.
     */
    private lateinit var deliveryTypes: List<Delivery>
    /**
     * The delivery type shown on screen, assigned by changeDeliveryType or loadDeliveryTypes.
     * Readers that can run before either one check ::currentDeliveryType.isInitialized first.
     */
    private lateinit var currentDeliveryType: Delivery.DeliveryType
    /**
     * True until refreshPaymentView first reads a cart successfully, so showPaymentLoading can
     * fire at most once.
     */
    private var isCartLoadPending = true
    /**
     * Built from the cart by buildDeliveryAddress. It is null when the cart has no usable address
     * or department, and checkOrder then stops without placing the order.
     */
    private var selectedAddress: DeliveryAddress? = null
    /**
     * The first assignment takes the new type itself; after that each change stores the type being
     * replaced.
     */
    private var previousDeliveryType: Delivery.DeliveryType? = null
    /**
     * Held weakly so the presenter does not keep a closed dialog alive; every use goes through
     * get() and skips a cleared reference.
     */
    private var dialogRef: WeakReference<DateTimePickerDialog>? = null
    /**
     * Saved profile addresses from loadUserData, used only to tell whether a purchase went to a
     * saved address.
     */
    private var addresses: List<Address>? = null
    private var addressList: List<DeliveryAddress>? = null
    /**
     * The chosen payment option. Null means nothing is chosen yet, and the view gets
     * defaultPaymentType instead.
     */
    private var paymentType: PaymentTypeModel? = null
    /**
     * Placeholder with empty type and title, shown whenever no payment type is chosen or the cart
     * no longer offers the chosen one.
     */
    private val defaultPaymentType: PaymentTypeModel =
        PaymentTypeModel("", "", null, null, false, false, null, null)
    /**
     * Profile cards from loadUserData. They stay empty until that load succeeds, so
     * restoreSavedPayment or findSelectedCard running earlier finds no card.
     */
    private var paymentCards: List<User.Card2> = emptyList()
    /**
     * Profile email, falling back to the cached email; setEmail replaces it.
     */
    private var email: String? = null
    private var isCashPayment = paymentType?.type == PaymentType.DeliveryType.CASH.code
    /**
     * Compensation ids sent by applyCompensation. setSelectedId keeps at most one id here.
     */
    private val selectedIds: MutableList<Int> = ArrayList()

    /**
     * Closes the date-time dialog if it is still alive when the presenter is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        dialogRef?.get()?.dismiss()
    }

    /**
     * Starts three loads in parallel. loadCart calls loadInitialData right away and loadUserData
     * calls it again when it finishes, so the initial data is requested at least twice.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCart()
        loadUserData()
        loadBonusSettings()
    }

    /**
     * The subscription goes into disposables, so cart changes stop reaching the view once those
     * are disposed, as happens after a successful order.
     */
    private fun loadCart() {
        viewState.showPaymentVisibility(true)

        repository.subscribeCartChanges(object : Observer<Cart> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onNext(cart: Cart) {
                // An empty cart closes checkout, and nothing else in this emission is processed.
                if (cart.items.isEmpty()) {
                    viewState.hideCheckout()
                    return
                }
                val newCityId = cart.cityId
                // A cart without a city id is skipped entirely, and the payment loader shown above
                // stays visible.
                if (newCityId != null) {
                    // requests the delivery types of the city
                    setCityId(newCityId)
                    deliveryType = cart.deliveryType
                    viewState.showCartType(
                        cart,
                        if (::currentDeliveryType.isInitialized) currentDeliveryType else cart.deliveryType
                    )
                    updateAddress(cart)
                    viewState.showCompensationList(cart.compensations)
                    showCart(cart)
                    viewState.showPaymentVisibility(false)
                }
            }

            override fun onError(e: Throwable) {
                viewState.showError(e)
                viewState.showPaymentVisibility(false)
            }

            override fun onComplete() {
            }
        })
        // Runs right after subscribing; it does not wait for the first cart.
        loadInitialData()
    }

    /**
     * Loads the profile for its email, cards, compensations and saved addresses. Both outcomes
     * then call loadInitialData.
     */
    private fun loadUserData() {
        userUseCase.execute(object : DisposableSingleObserver<Pair<User, List<Address>>>() {
            override fun onSuccess(userInfo: Pair<User, List<Address>>) {
                email = userInfo.first.email ?: appCache.email
                paymentCards = userInfo.first.cards
                // Profile compensations are shown and applied only while the user has selected
                // none; otherwise the current selection is kept.
                if (selectedIds.isEmpty()) {
                    viewState.showCompensationList(userInfo.first.compensations!!)
                    applyCompensation()
                }
                addresses = userInfo.second
                loadInitialData()
            }

            override fun onError(e: Throwable) {
                loadInitialData()
            }
        }, null)
    }

    /**
     * For DELIVERY with a cart address, the cached address is reused when it equals the cart's;
     * otherwise a copy of the cart address is used. For SELF and SELF_CAR with a department it
     * builds a department entry with NaN coordinates that carries only the car number. Every other
     * case returns null.
     */
    private fun buildDeliveryAddress(cart: Cart): DeliveryAddress? {
        if (cart.deliveryType != Delivery.DeliveryType.SELF_CAR && cart.deliveryType != Delivery.DeliveryType.SELF) {
            if (cart.deliveryType == Delivery.DeliveryType.DELIVERY && cart.address != null) {
                var address = appCache.address
                val cartAddress = cart.address!!
                if (cartAddress != address) {
                    address = cart.address!!.copy()
                }
                return DeliveryAddress(cart.cityId!!, address)
            }
        } else {
            val cachedAddress = appCache.address
            // The car number comes from the cached address, then the cart address, then "".
            // Example: cache null, cart "A1" gives "A1".
            val carNumber = cachedAddress?.carNumber ?: cart.address?.carNumber ?: ""
            if (cart.departmentId != null) {
                return DeliveryAddress(
                    cart.deliveryType,
                    DeliveryAddress.AddressType.DEPARTMENT,
                    cart.cityId!!,
                    null,
                    cart.departmentId,
                    "",
                    Double.NaN,
                    Double.NaN,
                    Address(carNumber = carNumber),
                    null,
                    null
                )
            }
        }
        return null
    }

    /**
     * Copies each entry and carries isSelected over by hand onto the copy, so the selection
     * survives.
     */
    private fun copyAddresses(addressList: List<DeliveryAddress>): List<DeliveryAddress> {
        return addressList.map {
            val copy = it.copy()
            copy.isSelected = it.isSelected
            copy
        }
    }

    /**
     * Checks, in this order: UNDEFINED fails; DELIVERY to a restricted address that is not
     * confirmed fails; any other non-DELIVERY type, null included, passes; DELIVERY with an empty
     * street or house fails. Example: DELIVERY, flat "", country not AE, isConfirmed false gives
     * false.
     */
    private fun isOrderValid(): Boolean {
        val type = deliveryType
        if (type == Delivery.DeliveryType.UNDEFINED) {
            return false
        }
        if (type == Delivery.DeliveryType.DELIVERY && isDeliveryRestricted()) {
            val address = selectedAddress?.address
            if (address != null && !address.isConfirmed) {
                return false
            }
        }
        if (deliveryType != Delivery.DeliveryType.DELIVERY) {
            return true
        }
        val address = selectedAddress?.address
        // Only empty strings fail here; a null street, house or address passes.
        if (address?.street?.isEmpty() == true || address?.house?.isEmpty() == true) {
            return false
        }
        return true
    }

    private fun showCart(cart: Cart) {
        viewState.showCart(cart)

        // falls back to the default payment type when the cart doesn't offer the selected one
        val payment = paymentType
        val selectedType = cart.paymentTypes.firstOrNull { it.type.code == payment?.type }
        if (payment != null && selectedType != null) {
            // For cash, the title is taken from the cart's own option so the summary uses the
            // cart's wording.
            if (payment.type == PaymentType.DeliveryType.CASH.code) {
                payment.title = selectedType.title
            }
            viewState.showPaymentSummary(payment, cart, paymentCards, email ?: "")
        } else {
            // Clearing the choice makes later checks see no payment type, and submitOrder then
            // sends the user back through showCheckout.
            paymentType = null
            viewState.showPaymentSummary(defaultPaymentType, cart, paymentCards, email ?: "")
        }

        viewState.showPaymentVisibility(false)
    }

    /**
     * True only when the selected address has an empty flat and the detected country is not AE. A
     * null flat does not count as empty.
     */
    private fun isDeliveryRestricted(): Boolean {
        val flatIsEmpty = selectedAddress?.address?.flat?.isEmpty() == true
        return flatIsEmpty && CountryDetector.getCountry() != Country.AE
    }

    /**
     * Reloads delivery types only when the city actually changes.
     */
    fun setCityId(value: Int) {
        if (cityId != value) {
            cityId = value
            loadDeliveryTypes(value)
        }
    }

    /**
     * Replaces the selection with a single id, or empties it when id is null.
     */
    fun setSelectedId(id: Int?) {
        selectedIds.clear()
        if (id != null) {
            selectedIds.add(id)
        }
    }

    /**
     * Only a changed address reruns changeDeliveryType, and isCartChange true forces the stored
     * type to follow the cart.
     */
    private fun updateAddress(cart: Cart) {
        val newAddress = buildDeliveryAddress(cart)
        if (selectedAddress != newAddress) {
            selectedAddress = newAddress
            changeDeliveryType(cart.deliveryType, true)
        }
    }

    /**
     * Shows the loader and sets compensation visibility from the profile. Success and failure both
     * end in refreshCartState.
     */
    private fun loadUserInfo() {
        viewState.setLoadingVisible(true)
        userUseCase.execute(object : DisposableSingleObserver<Pair<User, List<Address>>>() {
            override fun onSuccess(userInfo: Pair<User, List<Address>>) {
                viewState.setLoadingVisible(false)
                viewState.showCompensation(userInfo.first.compensations!!.isNotEmpty())
                refreshCartState()
            }

            override fun onError(e: Throwable) {
                refreshCartState()
                viewState.setLoadingVisible(false)
                viewState.showError(e)
            }
        }, null)
    }

    /**
     * Starts three independent requests. The location and user requests each end in
     * refreshCartState.
     */
    private fun loadInitialData() {
        loadLocation()
        restoreSavedPayment()
        loadUserInfo()
    }

    /**
     * Restores the payment choice only when the cart still offers an option with the cached type
     * and gateway; otherwise it stops silently. The cached card is matched by id against
     * paymentCards, and the model is built with the fifth flag true and the extra info from
     * appCache, then applied through setPaymentType.
     */
    private fun restoreSavedPayment() {
        getCachePaymentTypeUseCase.execute(object : DisposableSingleObserver<Pair<CachedPaymentType, Cart>>() {
            override fun onSuccess(cache: Pair<CachedPaymentType, Cart>) {
                val cached = cache.first
                val found = cache.second.paymentTypes.firstOrNull {
                    it.type == cached.type && it.gatewayKey == cached.gateway
                } ?: return

                val cardLocal = paymentCards.firstOrNull {
                    val cachedCard = cached.paymentCard
                    cachedCard != null && it.id == cachedCard.id
                }
                val card = cardLocal?.let { PaymentCard(it.id, it.mask, it.brand.name) }
                val paymentType = PaymentTypeModel(
                    found.type.code, found.title,
                    found.terminal, found.gatewayKey, found.isDefault, true, card, appCache.paymentTypeAdditionally
                )
                setPaymentType(paymentType)
                Log.d("MyTag", paymentType.toString())
            }

            override fun onError(e: Throwable) {
            }
        }, Unit)
    }

    /**
     * A non-null type is stored and reported to IsAvailableForTypeUseCase, and success triggers
     * refreshCartState; failures are ignored. A null type keeps the previous choice, and if there
     * was none, the view goes back to showCheckout.
     */
    fun setPaymentType(type: PaymentTypeModel?) {
        if (type != null) {
            paymentType = type
        } else if (paymentType == null) {
            viewState.showCheckout()
        }
        // This is recomputed from the argument, so a null argument sets it to false even when the
        // kept choice is cash.
        isCashPayment = type?.type == PaymentType.DeliveryType.CASH.code
        type ?: return

        val params = IsAvailableForTypeUseCase.Params(
            CachedPaymentType(
                PaymentType.DeliveryType.fromCode(type.type),
                type.gatewayKey, userMapper.fromCardDto(type.card),
                null
            )
        )
        updatePaymentTypeUseCase.execute(object : DisposableSingleObserver<Boolean>() {
            override fun onSuccess(success: Boolean) {
                refreshCartState()
            }

            override fun onError(e: Throwable) {
            }
        }, params)
    }

    // the temporary order id is used once and then reset
    private fun takeTempOrderId(): Int {
        // Writing 0 back means a second call before a new value is cached returns 0.
        val tempPayId = appCache.cartPayChange
        appCache.cartPayChange = 0
        return tempPayId
    }

    /**
     * The cart refresh runs before the location is stored, in both outcomes.
     */
    private fun loadLocation() {
        getCurrentLocationUseCase.execute(object : DisposableSingleObserver<LatLng2>() {
            override fun onSuccess(t: LatLng2) {
                refreshCartState()
                currentLocation = t
            }

            override fun onError(e: Throwable) {
                refreshCartState()
                currentLocation = LatLng2.defaultLocation()
            }
        }, null)
    }

    /**
     * Three outcomes. No settings but a positive count shows the count without settings. Enabled
     * settings with a non-zero count turn bonuses off through applyBonuses, and BonusCallback then
     * shows the settings with the cart's count. Anything else hides both. Failures are ignored.
     */
    private fun loadBonusSettings() {
        getBonusSettingsUseCase.execute(object : DisposableSingleObserver<Pair<BonusSettingsModel, Int>>() {
            override fun onSuccess(settings: Pair<BonusSettingsModel, Int>) {
                val bonusSettings = settings.first
                // Example: enabled settings with a count of 0 give false, so both views are
                // hidden.
                val show = !((bonusSettings != null && !bonusSettings.isEnabled) || settings.second == 0)
                if (bonusSettings == null && settings.second > 0) { // no settings
                    viewState.showBonusCount(settings.second.toString(), true)
                    viewState.showSettingsBonus(null, false)
                } else if (bonusSettings != null && show) {
                    applyBonuses(
                        false,
                        BonusCallback(this@CartConfirmationPresenter, bonusSettings)
                    )
                } else {
                    viewState.showSettingsBonus(null, false)
                    viewState.showBonusCount("", false)
                }
            }

            override fun onError(e: Throwable) {
            }
        }, null)
    }

    /**
     * Sends the enable flag. On success it records the flag and runs onApplied with the returned
     * cart; on failure it shows the error message.
     */
    private fun applyBonuses(
        enable: Boolean,
        onApplied: (Cart) -> Unit = { }
    ) {
        payByBonuses.execute(object : DisposableSingleObserver<Cart>() {
            override fun onSuccess(cart: Cart) {
                bonusesApplied = enable
                onApplied(cart)
            }

            override fun onError(e: Throwable) {
                viewState.showMessage(e.message)
            }
        }, SetCartPaidUseCase.Params(enable))
    }

    /**
     * The same type without a cart change only refreshes the payment view and the delivery time.
     * Otherwise the type is stored first, since refreshPaymentView reads currentDeliveryType.
     */
    fun changeDeliveryType(type: Delivery.DeliveryType, isCartChange: Boolean) {
        if (::currentDeliveryType.isInitialized && currentDeliveryType == type && !isCartChange) {
            refreshPaymentView()
            loadDeliveryTime(type)
            return
        }
        if (previousDeliveryType != null) {
            previousDeliveryType = currentDeliveryType
        }
        currentDeliveryType = type
        if (previousDeliveryType == null) {
            previousDeliveryType = currentDeliveryType
        }

        refreshPaymentView()
        loadDeliveryTime(type)
    }

    /**
     * The payment type row is updated synchronously from the current fields, before the async cart
     * read finishes and redraws the type row.
     */
    private fun refreshPaymentView() {
        getLastObtainedCartUseCase.execute(object : DisposableSingleObserver<Cart>() {
            override fun onSuccess(cart: Cart) {
                viewState.setLoadingVisible(false)
                // Payment loading is shown only on the first successful read, and only when the
                // cart has available times and a delivery date.
                if (isCartLoadPending && cart.availableTimes.isNotEmpty() && cart.deliveryDate != null) {
                    viewState.showPaymentLoading()
                }
                isCartLoadPending = false

                viewState.showCartType(cart, currentDeliveryType)
                viewState.showPaymentVisibility(false)
            }

            override fun onError(e: Throwable) {
                viewState.showPaymentVisibility(false)
            }
        }, null)
        val sameType = deliveryType != null && currentDeliveryType == deliveryType
        viewState.showPaymentType(
            sameType,
            deliveryType, paymentType ?: defaultPaymentType
        )
    }

    /**
     * Resolves the city name for the address title; a failure uses an empty name. Without a known
     * city, id 1 is requested.
     */
    private fun loadDeliveryTime(type: Delivery.DeliveryType) {
        getCityNameByIdUseCase.execute(object : DisposableSingleObserver<String>() {
            override fun onSuccess(cityName: String) {
                setTimeSelection(type, cityName)
            }

            override fun onError(e: Throwable) {
                setTimeSelection(type, "")
            }
        }, cityId ?: 1)
    }

    /**
     * Keeps the current type when it is initialized, not UNDEFINED and offered for the city.
     * Otherwise it switches to the first offered type and updates the payment type row. Failures
     * are ignored.
     */
    private fun loadDeliveryTypes(cityId: Int) {
        getDeliveryTypesForCityUseCase.execute(object : DisposableSingleObserver<List<Delivery>>() {
            override fun onSuccess(types: List<Delivery>) {
                deliveryTypes = types
                if (::currentDeliveryType.isInitialized && currentDeliveryType != Delivery.DeliveryType.UNDEFINED &&
                    deliveryTypes.any { it.type == currentDeliveryType }
                ) {
                    return
                }
                currentDeliveryType = deliveryTypes.first().type
                val sameType = deliveryType != null && currentDeliveryType == deliveryType
                viewState.showPaymentType(
                    sameType,
                    deliveryType, paymentType ?: defaultPaymentType
                )
            }

            override fun onError(e: Throwable) {
            }
        }, cityId)
    }

    /**
     * TitleCallback passes the department name on, or "" when the lookup fails. The department id
     * can be null when no address is selected.
     */
    private fun loadDepartmentName(title: (String) -> Unit) {
        getDepartmentByIdUseCase.execute(TitleCallback(title), selectedAddress?.departmentId)
    }

    /**
     * Resyncs the screen from the last obtained cart: the type, the city (which may reload
     * delivery types) and the address. When the displayed type already matches, it just redraws.
     * Otherwise changeDeliveryType always gets isCartChange true, because reaching that call means
     * the type is uninitialized or different.
     */
    private fun refreshCartState() {
        getLastObtainedCartUseCase.execute(object : DisposableSingleObserver<Cart>() {
            override fun onSuccess(cart: Cart) {
                deliveryType = cart.deliveryType
                cart.cityId?.let { setCityId(it) }
                updateAddress(cart)
                if (::currentDeliveryType.isInitialized && currentDeliveryType == cart.deliveryType) {
                    viewState.setLoadingVisible(false)
                    showCart(cart)
                    viewState.showCompensationList(cart.compensations)
                    return
                }
                changeDeliveryType(
                    cart.deliveryType,
                    !::currentDeliveryType.isInitialized || currentDeliveryType != cart.deliveryType
                )
                viewState.setLoadingVisible(false)
                showCart(cart)
                viewState.showCompensationList(cart.compensations)
            }

            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.showError(e)
            }
        }, null)
    }

    /**
     * Stops the location request. If no location was stored yet, the cart is refreshed here, since
     * the location callbacks would have done it.
     */
    override fun detachView(view: CheckoutView?) {
        super.detachView(view)
        getCurrentLocationUseCase.dispose()
        if (currentLocation == null) {
            refreshCartState()
        }
    }

    /**
     * Validates in this order: address and type rules, then the email for non-cash payments, then
     * the cart's address and SELF_CAR car number. It then sends changed address fields first, or
     * goes straight to submitPayment with the saved card.
     */
    fun checkOrder(paymentToken: String? = null) {
        if (!isOrderValid()) {
            viewState.showCartEmpty()
            return
        }

        if (isEmailRequired()) {
            // True means the email is missing; false means one is present but not valid.
            viewState.showEmailError(email.isNullOrEmpty())
            return
        }

        viewState.setLoadingVisible(true)
        getLastObtainedCartUseCase.execute(object : DisposableSingleObserver<Cart>() {
            override fun onSuccess(cart: Cart) {
                val address = selectedAddress?.address
                if (address == null) {
                    viewState.setLoadingVisible(false)
                    return
                }

                val currentAddressList = addressList
                if (currentAddressList != null) {
                    val selected = copyAddresses(currentAddressList).firstOrNull { it.isSelected }
                    if (selected != null) {
                        selected.hasEntrance = !address.entrance.isNullOrEmpty()
                        selected.hasFlat = !address.flat.isNullOrEmpty()
                    }
                }

                // SELF_CAR orders need a car number on the selected address before anything is
                // sent.
                if (cart.deliveryType == Delivery.DeliveryType.SELF_CAR && address.carNumber.isNullOrEmpty()) {
                    viewState.showMessageRes(R.string.error_self_car_cart_confirmation)
                    viewState.setLoadingVisible(false)
                    return
                }

                // Null means no address field changed, so nothing needs updating before payment.
                val addresses = buildAddressChange(cart.deliveryType, cart.address, address)

                // changed address fields are sent before the order is created
                if (addresses != null) {
                    sendOrderRequest(addresses, paymentToken)
                } else {
                    submitPayment(paymentToken, findSelectedCard())
                }
            }

            override fun onError(e: Throwable) {
                viewState.showError(e)
                viewState.setLoadingVisible(false)
            }
        }, null)
    }

    /**
     * Sends changed address fields. Success clears the cached cart address and continues to
     * payment, while failure shows the error and stops the order.
     */
    private fun sendOrderRequest(
        addresses: Address.Params,
        paymentToken: String?
    ) {
        viewState.setLoadingVisible(true)
        updateDeliveryInfoUseCase.execute(object : DisposableSingleObserver<Cart>() {
            override fun onSuccess(t: Cart) {
                appCache.setCartAddress(null)
                viewState.setLoadingVisible(false)
                submitPayment(paymentToken, findSelectedCard())
            }

            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.showError(e)
            }
        }, addresses)
    }

    /**
     * Example: a null email with ONLINE payment gives true; the same email with cash gives false.
     */
    private fun isEmailRequired(): Boolean {
        val currentEmail = email
        return (currentEmail.isNullOrEmpty() || !AppUtils.isValidEmail(currentEmail)) &&
            paymentType?.type != PaymentType.DeliveryType.CASH.code
    }

    /**
     * Returns a card only for ONLINE payment with the SAVED_CARD extra info and a profile card
     * whose id matches appCache.paymentTypeAdditionallyId. Null lets submitOrder open the payment
     * gateway for a positive total.
     */
    private fun findSelectedCard(): PaymentCard? {
        val selected = paymentCards.firstOrNull { it.id == appCache.paymentTypeAdditionallyId }
        return if (paymentType?.additionalInfo == PaymentKind.SAVED_CARD
            && paymentType?.type == PaymentType.DeliveryType.ONLINE.code
            && selected != null
        ) userMapper.toAccountCardDto(selected) else null
    }

    /**
     * Without a profile address, all five fields are sent. For DELIVERY it returns null when the
     * addresses are the same, else only the changed fields, with unchanged ones null. Example:
     * flat 12 becoming 14 with the same entrance sends flat 14 and entrance null. SELF_CAR sends
     * only a changed car number; other types send nothing.
     */
    private fun buildAddressChange(
        deliveryType: Delivery.DeliveryType?,
        profileAddress: Address?,
        selectedAdress: Address
    ): Address.Params? {
        if (profileAddress == null) {
            return Address.Params(
                selectedAdress.flat,
                selectedAdress.entrance,
                selectedAdress.floor,
                selectedAdress.intercom,
                selectedAdress.carNumber
            )
        }
        when (deliveryType) {
            Delivery.DeliveryType.DELIVERY -> {
                val profile = profileAddress
                val selection = selectedAdress
                if (profile.isSameAs(selection)) {
                    return null
                }
                // a private house mark is always sent
                val flat = if (selection.flat == "ч/д") {
                    "ч/д"
                } else if (profile.flat != selection.flat) {
                    selection.flat
                } else {
                    null
                }
                return Address.Params(
                    flat,
                    selection.entrance.takeIf { profile.entrance != selection.entrance },
                    selection.floor.takeIf { profile.floor != selection.floor },
                    selection.intercom.takeIf { profile.intercom != selection.intercom },
                    selection.carNumber.takeIf { profile.carNumber != selection.carNumber }
                )
            }
            Delivery.DeliveryType.SELF_CAR -> {
                return if (profileAddress.carNumber != selectedAdress.carNumber)
                    Address.Params(carNumber = selectedAdress.carNumber) else null
            }
            else -> {
                return null
            }
        }
    }

    /**
     * Reads the current cart from cartRepository and hands it to submitOrder.
     */
    fun submitPayment(gtoken: String? = null, paymentCard: PaymentCard? = null) {
        viewState.setLoadingVisible(true)
        cartRepository.getCart().subscribe { cart ->
            submitOrder(paymentCard, gtoken, cart)
        }.dispose()
    }

    /**
     * After analytics, the user and cart are refreshed and RefreshCartUseCase runs; all results
     * are ignored.
     */
    private fun onOrderCartLoaded(orderNumber: String?, cart: Cart) {
        handleOrderCart(orderNumber, cart)
        userRepository.refreshUser().subscribe()
        cartRepository.refreshCart().subscribe()
        obtainCartUseCase.execute(object : DisposableSingleObserver<Cart>() {
            override fun onSuccess(cart: Cart) {
            }

            override fun onError(e: Throwable) {
            }
        }, RefreshCartUseCase.Params(null))
    }

    /**
     * An order number logs a purchase; without one, only checkout start is reported.
     */
    private fun handleOrderCart(order: String?, cart: Cart) {
        if (order != null) {
            logOrderPurchase(order, cart)
        } else {
            logOrderAnalytics()
        }
    }

    /**
     * Guard checks run in order, and each failure hides the loader, shows its reason and stops:
     * missing delivery address, missing date, unresolved payment kind, bad email for GPAY or
     * ONLINE, missing token, unavailable ingredient. Then online payment may divert to the gateway
     * before the order is created.
     */
    private fun submitOrder(
        card: PaymentCard?,
        gtoken: String?, cart: Cart
    ) {
        val type = cart.deliveryType

        if (type == Delivery.DeliveryType.DELIVERY && cart.address == null) {
            viewState.setLoadingVisible(false)
            viewState.showMessageRes(R.string.error_order_type_cart_confirmation)
            return
        } else if (cart.deliveryDate == null) {
            viewState.setLoadingVisible(false)
            if (cart.deliveryType == Delivery.DeliveryType.DELIVERY) {
                viewState.showMessageRes(R.string.error_delivery_date_cart_confirmation)
            } else {
                viewState.showMessageRes(R.string.error_preparations_date_cart_confirmation)
            }
            return
        }

        val paymentType = PaymentType.DeliveryType.fromCode(this.paymentType?.type)

        if (paymentType == PaymentType.DeliveryType.UNDEFINED) {
            viewState.setLoadingVisible(false)
            viewState.showCheckout()
            return
        }

        val email = this.email
        if ((paymentType == PaymentType.DeliveryType.GPAY || paymentType == PaymentType.DeliveryType.ONLINE)
            && (TextUtils.isEmpty(email) || !AppUtils.isValidEmail(email!!))
        ) {
            viewState.setLoadingVisible(false)
            viewState.showMessageRes(R.string.error_email_cart_confirmation)
            return
        }

        if (appCache.token == null) {
            viewState.setLoadingVisible(false)
            viewState.showMessageRes(R.string.error_token_cart_confirmation)
            return
        }

        val ingredients = cart.ingredients!!

        // an unavailable ingredient in any cart item blocks the order
        for (ingredient in ingredients) {
            if (!ingredient.isAvailable) {
                for (product in cart.items) {
                    if (product.ingredientIds.contains(ingredient.id)) {
                        viewState.setLoadingVisible(false)
                        viewState.showPaymentSuccess()
                        return
                    }
                }
            }
        }

        // An online payment of a positive total without a saved card opens the cart's gateway when
        // its online option has both a terminal and a key. Without them, the order goes on with a
        // null card.
        if (cart.total > 0.0f && paymentType == PaymentType.DeliveryType.ONLINE && card == null) {
            val paymentOption = cart.paymentTypes.firstOrNull { it.type == PaymentType.DeliveryType.ONLINE }
            val terminal = paymentOption?.terminal
            val gatewayKey = paymentOption?.gatewayKey
            if (terminal != null && gatewayKey != null) {
                viewState.setLoadingVisible(false)
                viewState.showGateway(terminal, gatewayKey)
                return
            }
        }

        var onlinePaymentInfo: OnlinePaymentInfo? = null
        // GPAY requires a non-null gtoken here. ONLINE carries the mapped card, SBERPAY carries no
        // card, and other kinds send no online info.
        when (paymentType) {
            PaymentType.DeliveryType.GPAY -> onlinePaymentInfo =
                OnlinePaymentInfo(PaymentType.DeliveryType.GPAY, gtoken!!)
            PaymentType.DeliveryType.ONLINE -> onlinePaymentInfo =
                OnlinePaymentInfo(PaymentType.DeliveryType.ONLINE, userMapper.fromCardDto(card))
            PaymentType.DeliveryType.SBERPAY -> onlinePaymentInfo =
                OnlinePaymentInfo(PaymentType.DeliveryType.SBERPAY, null as PaymentCardDto?)
            else -> {
            }
        }
        // Taken just before the request, so the cached id is sent with one order attempt only.
        val orderId = takeTempOrderId()

        createOrderUseCase.execute(object : DisposableSingleObserver<Order2>() {
            override fun onSuccess(result: Order2) {
                viewState.setLoadingVisible(false)
                // A stop list removes the listed items, an ingredient change and a time change
                // each get their own screen, and any other error leaves checkout.
                if (!result.isSuccess) {
                    when (result.error) {
                        Order2.ErrorType.STOP_LIST -> {
                            val stopList = result.stopList
                            if (!stopList.isNullOrEmpty()) {
                                showStopList(stopList)
                            }
                        }
                        Order2.ErrorType.INGREDIENT_CHANGE -> {
                            viewState.showPaymentSuccess()
                        }
                        Order2.ErrorType.TIME_CHANGE -> {
                            viewState.showPaymentResult(
                                result.message,
                                result.cart!!.deliveryType,
                                result.cart!!.deliveryDate, gtoken, card
                            )
                        }
                        else -> {
                            viewState.skipCheckout()
                        }
                    }
                    return
                }

                logPaymentType()
                // With no order number but a payment URL, the user is sent to pay: an invoice when
                // a payment id exists, the saved bank for SAVED_SBP, or the plain URLs. With no
                // URL it falls through to showOrderNumber.
                if (result.orderNumber.isNullOrEmpty()) {
                    val paymentUrl = result.paymentUrl
                    if (!paymentUrl.isNullOrEmpty()) {
                        val paymentId = result.paymentId
                        if (!paymentId.isNullOrEmpty()) {
                            viewState.showBankInvoice(paymentId, paymentUrl)
                            return
                        }
                        if (this@CartConfirmationPresenter.paymentType?.additionalInfo == PaymentKind.SAVED_SBP) {
                            viewState.showPaymentUrls(
                                paymentUrl,
                                result.returnUrl, result.paymentId,
                                appCache.getSbpBank()?.id
                            )
                            return
                        }
                        viewState.showPaymentUrls(
                            paymentUrl,
                            result.returnUrl,
                            result.paymentId,
                            null
                        )
                        return
                    }
                }

                // Disposing all presenter subscriptions, including the cart observer, stops later
                // cart emissions from redrawing the finished checkout.
                if (!disposables.isDisposed) {
                    disposables.dispose()
                }

                showOrderNumber(result.orderNumber, result.orderId)
                appCache.setCartAddress(null)
                appCache.setCartEmail(null)
            }

            // An ApiException shows its message, if it has one; any other error leaves checkout
            // through skipCheckout.
            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
                if (e is ApiException) {
                    e.message?.let {
                        viewState.showMessage(it)
                    }
                } else {
                    viewState.skipCheckout()
                }
            }
        }, SaveCartItemUseCase.OrderRequest(null, paymentType, orderId, onlinePaymentInfo, email))
    }

    /**
     * Only an UPDATE action whose time differs from the initial one shows checkout loading and
     * reports analytics.
     */
    private fun updateTimeEvent(event: ChangeTimeEvent) {
        if (event.action == ChangeAction.UPDATE && event.time2 != event.initialDate) {
            viewState.showCheckoutLoading()
            showTimeChangeAnalytics(event)
        }
    }

    /**
     * Marks the order done and clears the cached email and user. It then runs the post-order cart
     * handling and shows the order id.
     */
    fun showOrderNumber(orderNumber: String?, orderId: Int? = null) {
        orderCompleted = true

        appCache.setCartEmail(null)
        appCache.setUser(null)

        cartRepository.getCart().subscribe { cart ->
            onOrderCartLoaded(orderNumber, cart)
        }.dispose()

        viewState.showOrderNumber(orderId)
    }

    /**
     * Turns bonuses off without a callback; only bonusesApplied changes on success.
     */
    fun resetBonuses() {
        applyBonuses(false)
    }

    fun enableBonuses() {
        applyBonuses(true)
    }

    /**
     * Events arriving after the dialog was collected are dropped.
     */
    private fun handleTimeSelection(event: ChangeTimeEvent) {
        val dialog = dialogRef?.get() ?: return
        updateDeliveryTime(dialog, event)
    }

    private fun updateDeliveryTime(dialog: DateTimePickerDialog, event: ChangeTimeEvent) {
        // a zero timestamp means no time was chosen
        val selectedTime = event.time2
        // Example: a chosen time of epoch 0 ms is sent as null.
        val time = if (selectedTime != null && selectedTime.time == 0L) null else event.time2
        dialog.showLoading()
        viewState.setLoadingVisible(true)
        setTimeUseCase.execute(object : DisposableSingleObserver<CartWithStopList>() {
            override fun onSuccess(result: CartWithStopList) {
                viewState.setLoadingVisible(false)
                updateTimeEvent(event)
                // A dialog whose view is gone is dismissed instead of updated.
                if (dialog.view == null) {
                    dialog.dismiss()
                    return
                }
                dialog.hideLoading()
                if (dialog.isAdded) {
                    dialog.showDates(result.cart.deliveryDate, result.cart.workingHours)
                }

                // UPDATE closes the dialog after success; other actions keep it open with the
                // refreshed dates.
                if (event.action == ChangeAction.UPDATE) {
                    dialog.dismiss()
                }
                val stopList = result.stopList
                if (!stopList.isNullOrEmpty()) {
                    viewState.showStops(
                        stopList.map { it.toModel() },
                        result.cart.items.isEmpty()
                    )
                }
            }

            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
                if (!dialog.isAdded) {
                    return
                }
                if (dialog.view == null) {
                    dialog.dismiss()
                    return
                }
                dialog.hideLoading()
                // CartNotFreeError carries a date and time to show in the dialog; other errors
                // show a generic dialog error.
                if (e is CartNotFreeError) {
                    dialog.showTime(e.date, e.time)
                } else {
                    dialog.showError()
                }
            }
        }, GetStopListUseCase.Params(time, StopListStrategy.REMOVE))
    }

    /**
     * The dialog's change events are subscribed on the io scheduler and delivered on the main
     * thread, and the subscription is added to disposables.
     */
    fun updateProfile(dialog: DateTimePickerDialog) {
        dialogRef = WeakReference(dialog)
        val disposable = dialog.getChangeEvents()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event -> handleTimeSelection(event) }, { Logger.error(it) })
        disposables.add(disposable)
    }

    /**
     * Shows the address only for DELIVERY with a selected address.
     */
    fun showDeliveryAddress() {
        val address = selectedAddress?.address
        if (deliveryType == Delivery.DeliveryType.DELIVERY && address != null) {
            viewState.showAddress(address)
        }
    }

    /**
     * Opens the picker at once when the cart already has a delivery date and a min date. Otherwise
     * it runs a CHECK stop-list request and lets DateCallback open the picker.
     */
    fun openDatePicker() {
        getLastObtainedCartUseCase.execute(object : DisposableSingleObserver<Cart>() {
            override fun onSuccess(cart: Cart) {
                val minDate = cart.minDate
                if (cart.deliveryDate != null && minDate != null) {
                    viewState.showDatePicker(
                        minDate,
                        cart.deliveryDate,
                        cart.deliveryType == Delivery.DeliveryType.DELIVERY,
                        false
                    )
                    return
                }
                viewState.setLoadingVisible(true)
                setTimeUseCase.execute(
                    DateCallback(this@CartConfirmationPresenter),
                    GetStopListUseCase.Params(null, StopListStrategy.CHECK)
                )
            }

            override fun onError(e: Throwable) {
                viewState.showError(e)
            }
        }, null)
    }

    /**
     * Sends the current selectedIds, which may be empty. Success only hides the loader; failure
     * also shows the error.
     */
    fun applyCompensation() {
        applyCompensationUseCase.execute(object : DisposableSingleObserver<Cart>() {
            override fun onSuccess(t: Cart) {
                viewState.setLoadingVisible(false)
            }

            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.showError(e)
            }
        }, selectedIds)
    }

    private fun logPaymentType() {
        // An empty title is reported when no payment type is chosen.
        val paymentTypeString = paymentType?.title ?: ""
        analyticsUtility.reportButtonClick(
            ReportButton.PAYMENT,
            mapOf("payment_type" to paymentTypeString)
        )
    }

    private fun logOrderAnalytics() {
        analyticsUtility.reportCheckoutStarted()
    }

    private fun logOrderPurchase(orderNumber: String, cart: Cart) {
        // Counts as a saved address only for DELIVERY with a profile address matching the selected
        // one; a null list gives false.
        val isSavedAddress = if (cart.deliveryType == Delivery.DeliveryType.DELIVERY)
            addresses?.any { it.matches(selectedAddress) } == true
        else false
        analyticsUtility.reportPurchase(
            orderNumber,
            cart.price, cart.items, appCache.pushToken != null,
            isSavedAddress,
            bonusesApplied
        )
    }

    private fun showTimeChangeAnalytics(event: ChangeTimeEvent) {
        val oldTime = Calendar.getInstance()
        val newTime = Calendar.getInstance()

        // A missing date counts as epoch 0, so a missing initial date usually reports a day
        // change.
        oldTime.timeInMillis = event.initialDate?.time ?: 0L
        newTime.timeInMillis = event.time2?.time ?: 0L

        // A different day of the year reports a day change. Otherwise a different hour or minute
        // reports a time change. For example, 10:30 to 10:45 on the same day reports a time
        // change.
        if (oldTime[Calendar.DAY_OF_YEAR] != newTime[Calendar.DAY_OF_YEAR]) {
            analyticsUtility.reportDeliveryDayChanged()
            return
        }
        if (oldTime[Calendar.HOUR_OF_DAY] != newTime[Calendar.HOUR_OF_DAY]) {
            analyticsUtility.reportDeliveryTimeChanged()
        } else if (oldTime[Calendar.MINUTE] != newTime[Calendar.MINUTE]) {
            analyticsUtility.reportDeliveryTimeChanged()
        }
    }

    /**
     * Removes the listed items, with the flag true, then shows them along with whether the cart is
     * now empty. A failure only hides the loader.
     */
    fun showStopList(stopList: List<CartItem2>) {
        viewState.setLoadingVisible(true)
        removeStopListItemsUseCase.execute(object : DisposableSingleObserver<Cart>() {
            override fun onSuccess(cart: Cart) {
                viewState.setLoadingVisible(false)
                viewState.showStops(stopList.map { it.toModel() }, cart.items.isEmpty())
            }

            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
            }
        }, RemoveCartItemsUseCase.Params(stopList, true))
    }

    /**
     * Stores the email in the cache and in the field; it is validated only when the order is
     * checked.
     */
    fun setEmail(email: String) {
        appCache.setCartEmail(email)
        this.email = email
    }

    /**
     * DELIVERY shows the address title only when the selected address has one. SELF and SELF_CAR
     * fetch the department name first, and other types show nothing.
     */
    private fun setTimeSelection(orderType: Delivery.DeliveryType, cityName: String) {
        when (orderType) {
            Delivery.DeliveryType.DELIVERY -> {
                val title = selectedAddress?.title
                if (title != null) {
                    viewState.showAddressTitle(
                        title,
                        cityName,
                        selectedAddress?.address?.description,
                        selectedAddress?.address?.isConfirmed,
                        false
                    )
                }
            }
            Delivery.DeliveryType.SELF -> {
                loadDepartmentName { name ->
                    viewState.showAddressTitle(name, cityName, null, null, true)
                }
            }
            Delivery.DeliveryType.SELF_CAR -> {
                loadDepartmentName { name ->
                    viewState.showAddressTitle(name, cityName, null, null, true)
                }
            }
            else -> {
            }
        }
    }
}

/**
 * Passes the department name to the callback, or "" when the lookup fails, so the title is always
 * updated.
 */
class TitleCallback(val title: (String) -> Unit) : DisposableSingleObserver<Department>() {
    override fun onSuccess(result: Department) {
        title(result.name)
    }

    override fun onError(e: Throwable) {
        title("")
    }
}

/**
 * Opens the date picker from the cart of a stop-list check. minDate must be present, since it is
 * read with !!.
 */
class DateCallback(val presenter: CartConfirmationPresenter) : DisposableSingleObserver<CartWithStopList>() {

    override fun onSuccess(result: CartWithStopList) {
        presenter.viewState.setLoadingVisible(false)
        presenter.viewState.showDatePicker(
            result.cart.minDate!!,
            result.cart.deliveryDate,
            result.cart.deliveryType == Delivery.DeliveryType.DELIVERY,
            false
        )
    }

    override fun onError(e: Throwable) {
        presenter.viewState.setLoadingVisible(false)
        presenter.viewState.showError(e)
    }
}

/**
 * Runs after a successful bonus request and shows the bonus settings with the bonus count of the
 * returned cart.
 */
class BonusCallback(
    val presenter: CartConfirmationPresenter,
    val bonus: BonusSettingsModel,
) : ((Cart) -> Unit) {

    override fun invoke(it: Cart) {
        presenter.viewState.showSettingsBonus(bonus, true)
        presenter.viewState.showBonusCount(it.bonusCount.toString(), true)
    }
}
