package jobs

import android.view.View
import android.widget.DatePicker
import org.robolectric.shadows.ShadowDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.dvfx.upsushi.R
import ru.obterel.android.view.activity.MainTabsFragment
import ru.obterel.android.view.dialog.EditAddressesDialog
import ru.obterel.android.view.fragment.BonusDetailsFragment
import ru.obterel.android.view.fragment.EditProfileFlowFragment
import ru.obterel.android.view.fragment.RegistrationBonusFragment
import ru.obterel.android.view.fragment.SavedAddressesRedesignFragment
import stubs.server.ProfileState
import testsupport.AppRun
import testsupport.chooseCity
import testsupport.confirmDelivery
import testsupport.logIn
import testsupport.pickUpAt

/**
 * The profile jobs (issue 14) from the app's start: the side menu with the profile, editing the
 * profile, saved addresses and registering a bonus card.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    companion object {
        @JvmStatic @BeforeClass fun backend() = AppRun.startBackend()
        @JvmStatic @AfterClass fun stop() = AppRun.stopBackend()
    }

    private val server get() = AppRun.server

    /** The app started and logged in as [phone] (10 digits), on the main tabs with the side menu open. */
    private fun signedIn(phone: String): AppRun {
        val app = AppRun.launch()
        app.logIn(phone)
        app.chooseCity()
        app.pickUpAt()
        app.confirmDelivery()
        app.click(R.id.btn_burger)
        app.settle()
        return app
    }

    @Test
    fun theSideMenuShowsTheUserAndAnEditedNameIsKeptAndShownAgain() {
        val phone = "9001110001"
        ProfileState.setEmail(server, phone, "anna@example.ru")
        val app = signedIn(phone)
        assertTrue(app.texts().toString(), app.texts().any { it.contains("900") && it.contains("111") })

        app.click(R.id.settings_group)
        app.waitFor<EditProfileFlowFragment>()
        app.type(R.id.reg_email_input_layout, "Анна")
        app.click(R.id.submit)
        app.waitFor<MainTabsFragment>()
        app.idle(1000)
        app.click(R.id.btn_burger)
        app.settle()

        assertEquals("Анна", ProfileState.firstName(server, phone))
        assertTrue(app.texts().toString(), app.texts().contains("Анна"))
    }

    @Test
    fun anEditedAddressIsHeldByTheServerAndListed() {
        val phone = "9001110002"
        ProfileState.session(server, phone)
        val id = ProfileState.addAddress(server, phone, "Ленина", "5")
        val app = signedIn(phone)

        app.click(R.id.myAddressesItem)
        app.waitFor<SavedAddressesRedesignFragment>()
        app.idle(1000)
        app.clickText("Ленина")
        app.waitFor<EditAddressesDialog>()
        app.type(R.id.editAddressFloorTil, "7")
        app.type(R.id.editAddressCommentTil, "Домофон не работает")
        app.click(R.id.edit_address_save_btn)
        app.idle(1000)

        val saved = ProfileState.addresses(server, phone).single()
        assertEquals(id, saved.get("id").asInt)
        assertEquals("7", saved.get("floor").asString)
        assertEquals("Домофон не работает", saved.get("comment").asString)
    }

    @Test
    fun aBonusCardIsRegisteredAfterAnEmptyFormIsRefused() {
        val phone = "9001110003"
        val app = signedIn(phone)
        app.click(R.id.register_bonus_card)
        app.waitFor<RegistrationBonusFragment>()
        app.click(R.id.save_button)
        val name = app.activity.getString(R.string.bonus_registration_field_error_name)
        assertTrue(app.texts().toString(), app.texts().any { it.startsWith("Проверьте поля") && name in it })
        assertFalse(ProfileState.hasBonusCard(server, phone))

        app.type(R.id.name_input, "Пётр")
        app.type(R.id.email_input, "petr@example.ru")
        app.click(R.id.gender_input)
        app.click(R.id.male)
        app.click(R.id.birthday_input)
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<DatePicker>(R.id.birthday_date_picker).updateDate(1990, 2, 5)
        picker.findViewById<View>(R.id.birthday_save_button).performClick()
        app.idle()
        app.click(R.id.save_button)
        app.waitFor<BonusDetailsFragment>()
        app.idle(1000)

        assertTrue(ProfileState.hasBonusCard(server, phone))
        assertEquals("Пётр", ProfileState.firstName(server, phone))
        assertTrue(app.texts().toString(), "Пётр, вы участник бонусной программы" in app.texts())
    }
}
