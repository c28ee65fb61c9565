/*
 * Runs the profile jobs end to end on Robolectric against the stub backend that AppRun starts once
 * for the whole class. Each test drives real screens through AppRun helpers: it clicks ids or
 * texts, types into inputs, waits for a fragment and polls with idleUntil. It then checks the
 * outcome twice, both in the server's state through ProfileState and in what the app shows or
 * caches. Every test that signs in uses a phone no other test uses, so the profiles, addresses and
 * cards these tests create on the shared backend stay apart.
 */
package jobs

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import android.widget.DatePicker
import org.robolectric.shadows.ShadowDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.dvfx.upsushi.R
import ru.obterel.android.view.activity.MainTabsFragment
import ru.obterel.android.view.dialog.EditAddressesDialog
import ru.obterel.android.view.dialog.SearchFeedbackDialog
import ru.obterel.android.view.fragment.AgreementFragment
import ru.obterel.android.view.fragment.BonusDetailsFragment
import ru.obterel.android.view.fragment.EditProfileFlowFragment
import ru.obterel.android.view.fragment.RegistrationBonusFragment
import ru.obterel.android.view.fragment.SavedCardsFragment
import ru.obterel.android.view.fragment.SelectDeliveryFragment
import ru.obterel.android.view.fragment.SavedAddressesRedesignFragment
import app.common.ValueProvider
import app.di2.MainInjector
import app.login.ReferralSystemFragment
import stubs.server.OrderSeed
import stubs.server.ProfileState
import testsupport.AppRun
import testsupport.cache
import testsupport.signedIn
import testsupport.toLogin

/**
 * The profile jobs from the app's start: the side menu with the profile, editing the
 * profile, saved addresses, registering a bonus card, the privacy page, logging out, deleting the
 * account, saved cards and the side menu's links.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    companion object {
        /**
         * The backend lives for the whole class and is not reset between tests. That is why
         * server-side state is kept apart by phone number rather than by cleanup.
         */
        @JvmStatic @BeforeClass fun backend() = AppRun.startBackend()
        @JvmStatic @AfterClass fun stop() = AppRun.stopBackend()
    }

    /**
     * Read through a getter, so each use sees whatever server AppRun holds at that moment rather
     * than a value captured when the test instance was built.
     */
    private val server get() = AppRun.server


    @Test
    fun theSideMenuShowsTheUserAndAnEditedNameIsKeptAndShownAgain() {
        val phone = "9001110001"
        ProfileState.setEmail(server, phone, "anna@example.ru")
        val app = signedIn(phone)
        // The header shows the signed-in phone. Passing texts() as the message puts every visible
        // text into the failure report if the header never appears.
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().any { it.contains("900") && it.contains("111") } })

        app.shot("side-menu")
        // A tap on the header's phone opens the profile.
        app.clickText(app.texts().first { it.contains("900") && it.contains("111") })
        app.waitFor<EditProfileFlowFragment>()
        app.type(R.id.reg_email_input_layout, "Анна")
        app.click(R.id.submit)
        app.waitFor<MainTabsFragment>()
        // Polls the server until the submitted name is stored before reopening the drawer. The
        // final checks then cover both the stored name and the drawer's text.
        app.idleUntil { ProfileState.firstName(server, phone) == "Анна" }
        app.click(R.id.btn_burger)
        app.settle()

        assertEquals("Анна", ProfileState.firstName(server, phone))
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().contains("Анна") })
    }

    @Test
    fun anEditedAddressIsHeldByTheServerAndListed() {
        val phone = "9001110002"
        // The id the server gave the seeded address is kept. The edit must change that same
        // record, not add a new one.
        val id = ProfileState.addAddress(server, phone, "Ленина", "5")
        val app = signedIn(phone)

        app.click(R.id.myAddressesItem)
        app.waitFor<SavedAddressesRedesignFragment>()
        app.clickText("Ленина")
        app.waitFor<EditAddressesDialog>()
        app.type(R.id.editAddressFloorTil, "7")
        app.type(R.id.editAddressCommentTil, "Домофон не работает")
        app.click(R.id.edit_address_save_btn)
        // Calling single() here also requires that the save left exactly one address on the
        // server.
        app.idleUntil { ProfileState.addresses(server, phone).single().get("floor").asString == "7" }

        val saved = ProfileState.addresses(server, phone).single()
        // The same id proves the save updated the seeded address in place.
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
        // Submitting the empty form must show an error that starts with the "check the fields"
        // wording and names the name field. The next assert makes sure no card reached the server.
        app.click(R.id.save_button)
        val name = app.activity.getString(R.string.bonus_registration_field_error_name)
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().any { it.startsWith("Проверьте поля") && name in it } })
        assertFalse(ProfileState.hasBonusCard(server, phone))

        app.type(R.id.name_input, "Пётр")
        app.type(R.id.email_input, "petr@example.ru")
        app.click(R.id.gender_input)
        app.click(R.id.male)
        app.click(R.id.birthday_input)
        // The birthday picker opens as a separate dialog, outside the activity's view tree, so it
        // is reached through ShadowDialog.
        val picker = ShadowDialog.getLatestDialog()
        // DatePicker months are zero-based, so (1990, 2, 5) is 5 March 1990.
        picker.findViewById<DatePicker>(R.id.birthday_date_picker).updateDate(1990, 2, 5)
        picker.findViewById<View>(R.id.birthday_save_button).performClick()
        app.idle()
        app.click(R.id.save_button)
        app.waitFor<BonusDetailsFragment>()
        // After saving, the details screen greets the user by the entered name. The server must
        // now hold the card and that first name.
        app.idleUntil { "Пётр, вы участник бонусной программы" in app.texts() }

        assertTrue(ProfileState.hasBonusCard(server, phone))
        assertEquals("Пётр", ProfileState.firstName(server, phone))
        assertTrue(app.texts().toString(), app.idleUntil { "Пётр, вы участник бонусной программы" in app.texts() })
    }

    @Test
    fun theConsentLinkOnTheLoginScreenShowsThePrivacyPageFromTheServer() {
        val app = AppRun.launch()
        app.toLogin()
        // The consent link is a ClickableSpan inside the text, so its onClick is called directly.
        // Calling single() also requires that the text carries exactly one link.
        val consent = app.view<TextView>(R.id.reg_personal_check_text)
        (consent.text as Spanned).getSpans(0, consent.length(), ClickableSpan::class.java).single().onClick(consent)
        app.waitFor<AgreementFragment>()

        app.idleUntil { "Политика конфиденциальности" in app.texts() }
        assertTrue(app.texts().toString(), app.idleUntil { "Политика конфиденциальности" in app.texts() })
        // The page is the HTML last handed to the WebView's loadData, as its shadow records it.
        // orEmpty turns "nothing loaded" into an empty string, so the check below fails and prints
        // that string.
        val page = shadowOf(app.view<WebView>(R.id.webview)).lastLoadData?.data.orEmpty()
        assertTrue(page, "Мы храним номер телефона" in page)
    }

    @Test
    fun loggingOutFromTheProfileDropsTheSessionButKeepsTheAccount() {
        val phone = "9001110004"
        val app = signedIn(phone)
        assertNotNull(app.cache.token)
        app.click(R.id.settings_group)
        // The profile screen opened from the settings item is the one whose toolbar holds the
        // logout button.
        app.waitFor<EditProfileFlowFragment>()
        // The toolbar's end button logs out.
        app.view<ViewGroup>(R.id.toolbar).children.last().performClick()

        // Logging out only clears the locally cached token. The account must still exist on the
        // server.
        app.idleUntil { app.cache.token == null }
        assertNull(app.cache.token)
        assertTrue(ProfileState.exists(server, phone))
    }

    @Test
    fun aDeletedAccountIsGoneFromTheServerAndTheApp() {
        val phone = "9001110005"
        val app = signedIn(phone)
        app.click(R.id.settings_group)
        app.waitFor<EditProfileFlowFragment>()
        // Deletion takes two taps: the remove item, then the confirm button. Both the server
        // account and the local token must then be gone.
        app.click(R.id.remove_profile)
        app.click(R.id.confirm)

        app.idleUntil { !ProfileState.exists(server, phone) && app.cache.token == null }
        assertFalse(ProfileState.exists(server, phone))
        assertNull(app.cache.token)
    }

    @Test
    fun aNewDefaultCardAndARemovedCardAreHeldByTheServer() {
        val phone = "9001110006"
        ProfileState.addCards(server, phone, "a", "b", "c")
        // Card ids come back in list order, so a and c are the first and third cards as seeded.
        val (a, _, c) = ProfileState.cardIds(server, phone)
        val app = signedIn(phone)
        // The drawer keeps this item hidden; its click is wired all the same.
        app.activity.findViewById<View>(R.id.myPaymentCardsItem).performClick()
        app.waitFor<SavedCardsFragment>()
        val list = app.view<RecyclerView>(R.id.saved_cards_recycler_view)
        // Rows are reached by adapter position. findViewHolderForAdapterPosition returns null
        // until a row is laid out, so the helper waits for it first.
        fun row(i: Int): View {
            app.idleUntil { list.findViewHolderForAdapterPosition(i) != null }
            return list.findViewHolderForAdapterPosition(i)!!.itemView
        }

        // Tapping row 2 (card c) makes it the default, and the delete button on row 1 removes card
        // b. One save sends both changes, leaving [a, c] with c as the default.
        row(2).performClick()
        row(1).findViewById<View>(R.id.delete).performClick()
        app.click(R.id.save)
        app.idleUntil { ProfileState.cardIds(server, phone).size == 2 }

        assertEquals(listOf(a, c), ProfileState.cardIds(server, phone))
        assertEquals(c, ProfileState.defaultCardId(server, phone))
    }

    @Test
    fun twoCardsRemovedTogetherAreBothGoneFromTheServer() {
        val phone = "9001110016"
        ProfileState.addCards(server, phone, "a", "b", "c")
        val c = ProfileState.cardIds(server, phone)[2]
        val app = signedIn(phone)
        app.activity.findViewById<View>(R.id.myPaymentCardsItem).performClick()
        app.waitFor<SavedCardsFragment>()
        val list = app.view<RecyclerView>(R.id.saved_cards_recycler_view)
        // Each pass removes whatever sits at position 0. The first pass waits for 3 items and
        // removes a; the second waits for 2 and removes b, leaving only c on the server.
        repeat(2) {
            app.idleUntil { list.adapter?.itemCount == 3 - it && list.findViewHolderForAdapterPosition(0) != null }
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.delete).performClick()
        }
        app.click(R.id.save)
        app.idleUntil { ProfileState.cardIds(server, phone).size == 1 }

        assertEquals(listOf(c), ProfileState.cardIds(server, phone))
    }

    @Test
    fun theDrawerLinksOpenTheDeliveryZonesAndTheFranchiseAndPartnershipPages() {
        val app = signedIn("9001110008")
        // The shadow records every activity start, and nextStartedActivity hands them out one at a
        // time in order. Each check therefore reads the intent the preceding click fired.
        val started = shadowOf(app.activity)
        app.click(R.id.franchiseoLayout)
        assertEquals("https://franchise.example/", started.nextStartedActivity.dataString)
        // The drawer is reopened and allowed to settle before each further item is clicked.
        app.click(R.id.btn_burger)
        app.settle()
        app.click(R.id.company)
        assertEquals("https://partner.example/partnership", started.nextStartedActivity.dataString)

        app.click(R.id.btn_burger)
        app.settle()
        app.click(R.id.deliveryInfoItem)
        app.waitFor<SelectDeliveryFragment>()
    }

    @Test
    fun theBonusCardShowsTheBalanceAndTheLevelTheServerHoldsAndItsRules() {
        val phone = "9001110009"
        // Seeds one aged order of four units of product 201, so the server computes the turnover
        // and points used below.
        OrderSeed(server).run { age(placeOrder(phone, productId = 201, quantity = 4), 10.0) } // 5 160 ₽ done: the second level
        ProfileState.giveBonusCard(server, phone)
        val app = signedIn(phone)
        val points = ProfileState.points(server, phone)
        assertTrue(points > 100)
        // The main screen's bonus counter must show exactly the points the server reports.
        assertEquals("$points", app.view<TextView>(R.id.tvCountBonus).text.toString())

        app.click(R.id.bonus_card)
        app.waitFor<BonusDetailsFragment>()
        app.idleUntil { "Ваш кешбэк: 7%" in app.texts() }
        val texts = app.texts()
        assertTrue(texts.toString(), "Ваш кешбэк: 7%" in texts)
        // The balance is expected in the plural form that the bonuses_2 resource picks for this
        // point count.
        assertTrue(texts.toString(), app.activity.resources.getQuantityString(R.plurals.bonuses_2, points, points) in texts)
        // The card number is "BC" followed by the profile id zero-padded to eight digits; for
        // example, id 42 becomes BC00000042.
        assertTrue(texts.toString(), "BC%08d".format(ProfileState.id(server, phone)) in texts)
        assertTrue(texts.toString(), "5 160 ₽ из 20 000 ₽" in texts && "Бонусы действуют 180 дней" in texts)

        // On the bonus details screen this id is the link that opens the program rules page.
        app.click(R.id.reg_personal_check_text)
        app.waitFor<AgreementFragment>()
        app.idleUntil { "Правила бонусной программы" in app.texts() }
        assertTrue(app.texts().toString(), app.idleUntil { "Правила бонусной программы" in app.texts() })
    }

    @Test
    fun aSavedGenderBirthdayAndBothSubscriptionsAreHeldByTheServerAndReadBack() {
        val phone = "9001110011"
        ProfileState.setEmail(server, phone, "olga@example.ru")
        val app = signedIn(phone)
        app.click(R.id.settings_group)
        app.waitFor<EditProfileFlowFragment>()
        // Waits until the loaded profile has ticked the SMS box. The later click then unticks it,
        // giving the expected SMS-off, email-on pair.
        app.idleUntil { app.view<CheckBox>(R.id.sms_check).isChecked }
        app.click(R.id.reg_gender_input_layout)
        app.click(R.id.female)
        app.click(R.id.sms_check)
        app.click(R.id.reg_birthday_input_layout)
        ShadowDialog.getLatestDialog().run {
            // Month 0 is January, so this date is stored and shown as "14.01.1988".
            findViewById<DatePicker>(R.id.birthday_date_picker).updateDate(1988, 0, 14)
            findViewById<View>(R.id.birthday_save_button).performClick()
        }
        app.click(R.id.submit)
        app.waitFor<MainTabsFragment>()
        app.idleUntil { ProfileState.gender(server, phone) == 2 }
        assertEquals("14.01.1988", ProfileState.birthday(server, phone))
        // The expected list is [gender, SMS, email]. Gender 2 is what the server holds after
        // "female" is picked here, with SMS off and email on.
        assertEquals(listOf(2, false, true), listOf(ProfileState.gender(server, phone)) + ProfileState.subscriptions(server, phone).toList())

        app.click(R.id.btn_burger)
        app.settle()
        app.click(R.id.settings_group)
        app.waitFor<EditProfileFlowFragment>()
        assertTrue(app.texts().toString(), app.idleUntil { "Женский" in app.texts() && "14.01.1988" in app.texts() })
        // After the screen is reopened, the checkboxes must reflect the subscriptions read back
        // from the server.
        assertEquals(listOf(false, true), listOf(R.id.sms_check, R.id.email_check).map { app.view<CheckBox>(it).isChecked })
    }

    @Test
    fun feedbackWithTheRatingTheDialogSendsIsHeldByTheServer() {
        val app = signedIn("9001110013")
        // Nothing in the app opens this dialog yet; it is shown the way a screen would show it.
        val screen = app.fragments().last { it is ValueProvider<*> && it.value is MainInjector }
        SearchFeedbackDialog().show(screen.childFragmentManager, "feedback")
        app.waitFor<SearchFeedbackDialog>()
        app.type(R.id.feedback_text, "Добавьте роллы с угрём")
        app.click(R.id.submit)
        app.idleUntil { ProfileState.feedback(server).isNotEmpty() }
        val saved = ProfileState.feedback(server).single()
        // No star is chosen in the dialog, so the rating sent is "0".
        assertEquals(listOf("Добавьте роллы с угрём", "0"), listOf(saved["text"].asString, saved["rating"].asString))
    }

    @Test
    fun theBonusFormsRulesOpenOverTheWholeScreenAndBackReturnsToTheForm() {
        val app = signedIn("9001110012")
        app.click(R.id.register_bonus_card)
        val form = app.waitFor<RegistrationBonusFragment>()
        val agreement = app.view<TextView>(R.id.agreement_text)
        // Waits until the agreement text carries both of its links. The last one opens the bonus
        // rules.
        app.idleUntil { (agreement.text as? Spanned)?.getSpans(0, agreement.length(), ClickableSpan::class.java)?.size == 2 }
        (agreement.text as Spanned).getSpans(0, agreement.length(), ClickableSpan::class.java).last().onClick(agreement)
        val page = app.waitFor<AgreementFragment>()
        app.idleUntil { "Правила бонусной программы" in app.texts() }
        app.shot("info-page")
        // Equal root heights show the rules page fills the same full screen as the form it covers.
        assertEquals(form.requireView().height, page.requireView().height)

        // The back control is taken to be the first toolbar child that has a click listener.
        // Tapping it must remove the page and return to the form.
        page.requireView().findViewById<ViewGroup>(R.id.toolbar).children.first { it.hasOnClickListeners() }.performClick()
        app.idleUntil { app.fragments().none { it is AgreementFragment } }
        assertTrue(app.fragments().none { it is AgreementFragment })
        app.waitFor<RegistrationBonusFragment>()
    }

    @Test
    fun theInviteFromTheServerIsSharedWithItsMessage() {
        val phone = "9001110010"
        val app = signedIn(phone)
        app.clickText("Пригласите друга")
        app.waitFor<ReferralSystemFragment>()
        app.click(R.id.share)

        // Share starts a chooser. The actual ACTION_SEND intent sits inside it under EXTRA_INTENT,
        // and its text must carry the invite code FRIEND followed by the profile id.
        val chooser = shadowOf(app.activity).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("Дарю 300 баллов на первый заказ! Мой код приглашения: FRIEND${ProfileState.id(server, phone)}",
            shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
