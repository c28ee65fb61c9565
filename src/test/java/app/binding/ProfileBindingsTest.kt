/*
 * Inflates each profile layout under the app theme and hands the root to its generated binding's
 * bind, so every test goes through the one helper below. Some tests also touch bindings nested
 * inside a binding, which checks that included layouts were bound too. The birthday picker is
 * inflated and searched by id without a binding class. The big image viewer is initialized before
 * the one layout that shows a picture is bound.
 */
package app.binding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import databinding.DialogConfirmationRemoveProfileBinding
import databinding.FragmentSavedAddressesBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.DialogEditAddressesBinding
import ru.obterel.android.databinding.DialogRemoveAddressBinding
import ru.obterel.android.databinding.DialogSearchFeedbackBinding
import ru.obterel.android.databinding.DialogSelectGenderBinding
import ru.obterel.android.databinding.FragmentAgreementBinding
import ru.obterel.android.databinding.FragmentBonusDetailsBinding
import ru.obterel.android.databinding.FragmentBonusProgramBinding
import ru.obterel.android.databinding.FragmentRegistrationBinding
import ru.obterel.android.databinding.FragmentRegistrationBonusBinding
import ru.obterel.android.view.component.design_system.GoulashButton

/**
 * The profile screens (jobs 30-37: profile, addresses, cards, bonus card and program, registration,
 * referral, chat, info pages, feedback) bind their layouts through view-binding classes that look
 * every view up by id and cast it to the declared type. Each layout is inflated in the app theme and
 * bound, so a missing id or a wrong view type fails here instead of when a user opens the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileBindingsTest {

    /**
     * The Robolectric application is wrapped in the app theme so the attributes the layouts take
     * from the theme resolve during inflation. The plain application context would not carry this
     * theme.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        R.style.Theme_AppTheme
    )

    /**
     * Inflates into a throwaway FrameLayout with attachToRoot false. The root gets layout params
     * from a parent but is never attached to it. The binder does the id lookups, so an exception
     * it throws fails the calling test.
     */
    private fun <T : ViewBinding> bind(layout: Int, binder: (View) -> T): T {
        val parent = FrameLayout(context)
        val view = LayoutInflater.from(context).inflate(layout, parent, false)
        val binding = binder(view)
        // The root is always the view passed in. The real check is that the binder returned at
        // all.
        assertNotNull(binding.root)
        return binding
    }

    @Test
    fun editProfile() {
        val profile = bind(R.layout.fragment_registration, FragmentRegistrationBinding::bind)
        // The shimmer and progress views are included layouts exposed as nested bindings. Reading
        // their root confirms the include was bound as well.
        assertNotNull(profile.shimmer.root)
        assertNotNull(profile.progress.root)
        bind(R.layout.dialog_select_gender, DialogSelectGenderBinding::bind)
        bind(R.layout.dialog_confirmation_remove_profile, DialogConfirmationRemoveProfileBinding::bind)
        // Inflated with a fresh FrameLayout parent, like bind does, but with no binding class, so
        // the two views are only checked for presence by id.
        val picker = LayoutInflater.from(context).inflate(R.layout.component_birthday_picker, FrameLayout(context), false)
        assertNotNull(picker.findViewById<DatePicker>(R.id.birthday_date_picker))
        assertNotNull(picker.findViewById<GoulashButton>(R.id.birthday_save_button))
    }

    @Test
    fun addressesAndCards() {
        val addresses = bind(R.layout.fragment_saved_addresses, FragmentSavedAddressesBinding::bind)
        // The shimmer include is checked through a view inside it, not through its root.
        assertNotNull(addresses.shimmer.shimmerLayout)
        bind(R.layout.dialog_edit_addresses, DialogEditAddressesBinding::bind)
        bind(R.layout.dialog_remove_address, DialogRemoveAddressBinding::bind)
        // The saved-cards screen nests its loading view as an included binding, checked through
        // that binding's root.
        val cards = bind(R.layout.fragment_saved_cards, SavedCardsBinding::bind)
        assertNotNull(cards.loadingView.root)
        bind(R.layout.list_item_saved_card, SavedCardItemBinding::bind)
    }

    @Test
    fun bonusScreens() {
        bind(R.layout.fragment_bonus_details, FragmentBonusDetailsBinding::bind)
        bind(R.layout.fragment_bonus_program, FragmentBonusProgramBinding::bind)
        bind(R.layout.item_bonus_program, BonusProgramItemBinding::bind)
        bind(R.layout.fragment_registration_bonus, FragmentRegistrationBonusBinding::bind)
        bind(R.layout.fragment_referral_system, FragmentReferralSystemBinding::bind)
    }

    @Test
    fun chatInfoAndFeedback() {
        val chat = bind(R.layout.fragment_messages, FragmentMessagesBinding::bind)
        // The nested binding has a view whose id matches the include's name, so the property
        // repeats.
        assertNotNull(chat.layoutShimmer.layoutShimmer)
        bind(R.layout.list_item_message, MessageItemBinding::bind)
        bind(R.layout.list_item_message_header, RatingHeaderBinding::bind)
        // The activity sets up the image viewer before any screen shows a picture.
        BigImageViewer.initialize(GlideImageLoader.with(context.applicationContext))
        bind(R.layout.fragment_view_image, FragmentViewImageBinding::bind)
        bind(R.layout.fragment_agreement, FragmentAgreementBinding::bind)
        bind(R.layout.dialog_search_feedback, DialogSearchFeedbackBinding::bind)
    }
}
