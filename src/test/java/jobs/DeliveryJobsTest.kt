/*
 * Steps a user who skipped login through the city and the delivery or pickup choice, then reads
 * the device cart the stub server holds under app.cache.uuid. The assertions read that cart as a
 * list: [0] the city, [1] the type, [2] the restaurant, [3] the address. The last two tests open
 * the restaurants' map from the side menu and check its list view and placemarks.
 */
package jobs

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.dvfx.upsushi.R
import ru.obterel.android.view.fragment.DepartmentsListFragment
import ru.obterel.android.view.fragment.DepartmentsMapFragment
import stubs.server.LoginState
import testsupport.AppRun
import testsupport.cache
import testsupport.CITY
import testsupport.chooseCity
import testsupport.confirmDelivery
import testsupport.deliverTo
import testsupport.map
import testsupport.skipLogin
import testsupport.toMainTabs

/** Choosing where the order goes, from the app's start without a login: the city, then delivery or pickup. */
@RunWith(RobolectricTestRunner::class)
class DeliveryJobsTest {

    /**
     * The backend is started once for the class; JUnit 4 needs these methods static.
     */
    companion object {
        @JvmStatic @BeforeClass fun backend() = AppRun.startBackend()
        @JvmStatic @AfterClass fun stop() = AppRun.stopBackend()
    }

    @Test
    fun theChosenCityIsWhatTheCartHolds() {
        val app = AppRun.launch()
        app.skipLogin()
        app.chooseCity("Челябинск")

        // Choosing Челябинск stores city 2 in the cart's first slot.
        assertEquals(2, LoginState.deviceCart(AppRun.server, app.cache.uuid)[0])
    }

    @Test
    fun pickupAtARestaurantLeadsToTheMenuAndTheCartHoldsIt() {
        val app = AppRun.launch()
        app.toMainTabs()

        // toMainTabs ends on a pickup cart: city 1, type "self", restaurant 11.
        assertEquals(listOf(1, "self", 11), LoginState.deviceCart(AppRun.server, app.cache.uuid).take(3))
        // The home header names the restaurant's street once the cart is read.
        app.idleUntil { app.texts().any { it.contains("Ленина") } }
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().any { it.contains("Ленина") } })
    }

    @Test
    fun deliveryOutsideTheZonesIsRefusedAndInsideIsKeptInTheCart() {
        val app = AppRun.launch()
        app.skipLogin()
        app.chooseCity(CITY)
        // "Доставка" and "Самовывоз" stand in the middle of their pills.
        val types = app.view<ViewGroup>(R.id.delivery_types_group)
        // Both pills must exist before their gravity is read; masking with HORIZONTAL_GRAVITY_MASK
        // leaves out the vertical bits, so only the centring is compared.
        assertTrue(app.idleUntil { types.childCount == 2 } && (0..1).all { (types.getChildAt(it) as TextView).gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER_HORIZONTAL })
        app.shot("delivery-types")

        // A point outside every zone: the refusal text shows and address_button is disabled, so it
        // cannot be confirmed.
        app.deliverTo(57.3, 60.6)
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().contains("Адрес вне зоны доставки") })
        assertFalse(app.view<View>(R.id.address_button).isEnabled)

        // deliverTo with no arguments uses its default point, which lies in a zone with free
        // delivery.
        app.deliverTo()
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().contains("Бесплатная доставка") })
        app.confirmDelivery()

        val cart = LoginState.deviceCart(AppRun.server, app.cache.uuid)
        // The kept delivery cart: city 1, type "delivery", and in slot 3 the street address.
        assertEquals(listOf(1, "delivery"), cart.take(2))
        assertTrue(cart.toString(), (cart[3] as String).startsWith("проспект Ленина"))
    }

    @Test
    fun aTypedAddressShowsTheServersSuggestionsAndTheChosenOneIsKeptInTheCart() {
        val app = AppRun.launch()
        app.skipLogin()
        app.chooseCity(CITY)
        app.deliverTo()

        app.click(R.id.address_title)
        app.type(R.id.search_input, "Малышева 120")
        // The address is picked from the server's suggestions; the idle before confirming gives
        // the choice time to be applied.
        app.clickText("улица Малышева, 120")
        app.idle(2_000)
        app.confirmDelivery()

        assertEquals("улица Малышева, 120", LoginState.deviceCart(AppRun.server, app.cache.uuid)[3])
    }

    @Test
    fun thePickupListShowsTheCitysRestaurantsAndItsSearchFindsOne() {
        val app = AppRun.launch()
        app.skipLogin()
        app.chooseCity(CITY)
        // The pickup tab is found by the app's own string resource rather than a literal label.
        app.clickText(app.activity.getString(R.string.type_self))
        app.click(R.id.address_title)
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().containsAll(listOf("Ресторан на Ленина", "Точка на Малышева")) })
        app.shot("pickup-list")

        app.type(R.id.search_input, "Лен")
        // "Лен" keeps the restaurant on Ленина and filters out the one on Малышева.
        assertTrue(app.texts().toString(), app.idleUntil { "Ресторан на Ленина" in app.texts() && "Точка на Малышева" !in app.texts() })
    }

    /** From the app's start to the main tabs, then the restaurants' map from the side menu. */
    private fun restaurantsMap(): AppRun {
        val app = AppRun.launch()
        app.toMainTabs()
        app.click(R.id.btn_burger)
        // settle lets the side menu finish opening before departmentsItem is tapped.
        app.settle()
        app.click(R.id.departmentsItem)
        app.waitFor<DepartmentsMapFragment>()
        return app
    }

    @Test
    fun theCitysRestaurantsAreListedWhenTheListIsChosenOverTheMap() {
        val app = restaurantsMap()
        app.click(R.id.radio_list)
        app.waitFor<DepartmentsListFragment>()
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().containsAll(listOf("проспект Ленина, 50", "улица Малышева, 120")) })
    }

    @Test
    fun theCitysRestaurantsAreMarkedOnTheMapAndATappedOneShowsItsAddress() {
        val app = restaurantsMap()
        val marks = app.map().map.mapObjects.placemarks()
        // Sorting by longitude makes the comparison independent of the order the placemarks were
        // added in.
        assertEquals(listOf(56.8386 to 60.611, 56.8402 to 60.641), marks.map { it.geometry.latitude to it.geometry.longitude }.sortedBy { it.second })
        // The placemark at longitude 60.641 is the restaurant whose address, улица Малышева, 120,
        // must appear once it is tapped.
        marks.first { it.geometry.longitude == 60.641 }.tap()
        assertTrue(app.texts().toString(), app.idleUntil { "улица Малышева, 120" in app.texts() })
    }
}
