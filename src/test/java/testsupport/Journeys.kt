package testsupport

import app.feature.dialogs.TutorialFlowFragment
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import app.dialog.injection.ConfirmationAdditionalProductDialog
import app.dialog.injection.DateTimePickerDialog
import ru.dvfx.upsushi.R
import ru.obterel.android.ObterelApplication
import ru.obterel.android.view.fragment.CartConfirmationFragment
import ru.obterel.android.view.fragment.CartDeliveryFragment
import ru.obterel.android.view.fragment.CartPaymentFragment
import stubs.server.CheckoutSeed
import stubs.server.UserCart
import ru.obterel.android.view.activity.MainTabsFragment
import ru.obterel.android.view.fragment.HomeFragment
import ru.obterel.android.view.fragment.LoginFromCartFragment
import ru.obterel.android.view.fragment.SelectCityFragment
import ru.obterel.android.view.fragment.SelectDeliveryFragment
import ru.obterel.android.view.fragment.SmsFragment

/*
 * The start journey as a person takes it: the launch screen, the tutorial, the login screen, then
 * the city, delivery type and address (or pickup point) so that the main tabs show.
 *
 *   AppRun.launch().toMainTabs()            // skip the login, first city, pickup at its first restaurant
 *   AppRun.launch().logIn("9990001122")      // log in by SMS with the code the server made
 */

/** A city of stubs/server/data/cities.json with a point inside its delivery zones. */
const val CITY = "Екатеринбург"
const val CITY_LAT = 56.8389
const val CITY_LNG = 60.6057

/** The app's cache (the session token, the device's uuid). */
val AppRun.cache get() = (activity.application as ObterelApplication).appCache

/** From the launch through the tutorial (skipped with its button) to the login screen. */
fun AppRun.toLogin(): LoginFromCartFragment {
    var login: LoginFromCartFragment? = null
    idleUntil(30_000) {
        val shown = fragments().lastOrNull { it.isResumed && it.view != null && (it is TutorialFlowFragment || it is LoginFromCartFragment) }
        if (shown is TutorialFlowFragment) click(R.id.skip)
        login = shown as? LoginFromCartFragment
        login != null
    }
    return login ?: waitFor()
}

/** Skips the login; the delivery choice follows (the city list first, as the server has several). */
fun AppRun.skipLogin() {
    toLogin()
    click(R.id.skip_button)
}

/** On the city list, picks the city by its name; the delivery screen follows. */
fun AppRun.chooseCity(name: String = CITY): SelectDeliveryFragment {
    waitFor<SelectCityFragment>()
    idleUntil { name in texts() }
    clickText(name)
    return waitFor()
}

/** The map of the shown delivery screen (the MapKit stand-in). */
fun AppRun.map(): MapView = view(R.id.map_view)

/** Chooses delivery and drags the map to the point; the server's address and price show below it. */
fun AppRun.deliverTo(lat: Double = CITY_LAT, lng: Double = CITY_LNG) {
    waitFor<SelectDeliveryFragment>()
    clickText(activity.getString(R.string.type_delivery))
    map().map.drag(CameraPosition(Point(lat, lng), 15f, 0f, 0f))
    idle(2_000)
}

/** Chooses pickup and taps the restaurant's marker (the first one when [index] is left out). */
fun AppRun.pickUpAt(index: Int = 0) {
    waitFor<SelectDeliveryFragment>()
    clickText(activity.getString(R.string.type_self))
    idle(500)
    map().map.mapObjects.placemarks()[index].tap()
    idle(500)
}

/** Confirms the chosen address or pickup point; the main tabs with the menu show. */
fun AppRun.confirmDelivery(): MainTabsFragment {
    click(R.id.address_button)
    waitFor<HomeFragment>()
    return waitFor()
}

/** From the app's start to the main tabs, logged in as [phone] (without a login if none): city, pickup at the first restaurant. */
fun AppRun.toMainTabs(city: String = CITY, phone: String? = null): MainTabsFragment {
    if (phone == null) skipLogin() else logIn(phone)
    chooseCity(city)
    pickUpAt()
    return confirmDelivery()
}

/** On the login screen: SMS, the phone (10 digits), Next; the code screen follows. */
fun AppRun.askCode(phone: String): SmsFragment {
    toLogin()
    idleUntil { "SMS" in texts() }
    clickText("SMS")
    type(R.id.login_phone_til, phone)
    click(R.id.next)
    return waitFor()
}

/** Types the 4-digit code into the code screen's fields. */
fun AppRun.enterCode(code: String) {
    listOf(R.id.editCode1, R.id.editCode2, R.id.editCode3, R.id.editCode4).forEachIndexed { i, id ->
        type(id, code[i].toString())
    }
    idle(1_000)
}

/** Logs in from the app's start by SMS with the code the server made (AppRun.server.lastCode). */
fun AppRun.logIn(phone: String) {
    askCode(phone)
    idleUntil { AppRun.server.lastCode(phone) != null }
    enterCode(AppRun.server.lastCode(phone) ?: throw AssertionError("the server made no code for $phone"))
}

/**
 * Logs in as [phone]; [fill] puts the cart on the server as the menu would (see CheckoutSeed); then
 * the city and the delivery as the app asks (the map's point for a delivery cart, the cart's
 * restaurant for a pickup), and the cart screen from the menu's cart button.
 */
fun AppRun.toCart(phone: String, fill: CheckoutSeed.() -> Unit): CheckoutSeed {
    logIn(phone)
    idleUntil { cache.token != null }
    val seed = CheckoutSeed(AppRun.server, cache.token ?: throw AssertionError("$phone not logged in")).apply(fill)
    chooseCity()
    if (UserCart(AppRun.server, seed.token).delivery().first == "delivery") deliverTo()
    confirmDelivery()
    click(R.id.btn_to_cart)
    waitFor<CartDeliveryFragment>()
    idle(1000)
    return seed
}

/** From the cart screen to the checkout: the pay button, then "yes" to the free extras the cart offers once. */
fun AppRun.toCheckout(): CartConfirmationFragment {
    click(R.id.payment_layout)
    idle(1000)
    if (fragments().any { it is ConfirmationAdditionalProductDialog }) click(R.id.submit)
    return waitFor<CartConfirmationFragment>().also { idle(1000) }
}

/** On the checkout: the first time the picker offers, then [payment] tapped on the payment list. */
fun AppRun.timeAndPayment(payment: String) {
    click(R.id.time_selection_title)
    waitFor<DateTimePickerDialog>()
    idle(500)
    click(R.id.confirm_button)
    idle(1500)
    click(R.id.payment_selection_title)
    waitFor<CartPaymentFragment>()
    idle(1000)
    clickText(payment)
}

/** The app started and logged in as [phone] (10 digits), on the main tabs with the side menu open. */
fun signedIn(phone: String): AppRun {
    val app = AppRun.launch()
    app.toMainTabs(phone = phone)
    app.click(R.id.btn_burger)
    app.settle()
    return app
}
