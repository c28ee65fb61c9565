/*
 * Runs the profile editing screen: each form field and checkbox pushes its value into
 * EditProfilePresenter, and the presenter pushes user data, loading state and exits back through
 * the ProfileEditView callbacks. onCreate builds a Dagger flow component and injects this
 * fragment. onViewCreated wires the views and registers result listeners for the gender and
 * remove-profile dialogs. The birthday bottom sheet instead hands its date straight to the
 * presenter. Leaving the screen goes through the injected Router, except hideProfile, which uses
 * appRouter.
 */
package ru.obterel.android.view.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.BidiFormatter
import android.view.View
import android.widget.DatePicker
import app.common.ValueProvider
import app.di2.DaggerFlowComponent
import app.di2.MainInjector
import app.di3.ContextHolder
import app.dialog.injection.ConfirmationRemoveProfileDialog
import app.dialog.injection.SelectGenderDialog
import app.navigation.Screens
import app.support.ColorResolver
import app.support.DateFormatter
import app.util.ui.setGone
import app.util.ui.setVisible
import app.view.ProfileEditView
import app.view.base.BaseFlowFragment
import app.view.base.viewBinding
import app.catalog3.BonusUserForm
import app.support.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import dev.chrisbanes.insetter.applyInsetter
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.FragmentRegistrationBinding
import ru.obterel.android.presenter.EditProfilePresenter
import ru.obterel.android.view.component.design_system.GoulashButton
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import java.util.Calendar
import java.util.Date

class EditProfileFlowFragment :
    BaseFlowFragment(),
    ProfileEditView,
    ValueProvider<MainInjector> {

    /**
     * Stays null until onCreate runs initComponent, so anything reading value earlier fails on the
     * non-null assertion.
     */
    private var component: MainInjector? = null

    @Inject lateinit var palette: ColorResolver
    @Inject lateinit var router: Router
    @Inject lateinit var holder: NavigatorHolder

    private var phoneFormatter: FormatWatcher? = null

    @InjectPresenter lateinit var presenter: EditProfilePresenter
    private val binding by viewBinding(FragmentRegistrationBinding::bind)

    @ProvidePresenter
    fun createPresenter(): EditProfilePresenter = presenter

    override val value: MainInjector get() = component!!
    override val layoutId: Int get() = R.layout.fragment_registration
    override val containerId: Int get() = R.id.content

    private fun initComponent() {
        component = DaggerFlowComponent.builder()
            .activityComponent(activityComponent)
            .activityScope(activityScope)
            .contextHolder(ContextHolder(this))
            .build()
    }

    // ── Lifecycle ──

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built and injected before super.onCreate, so the injected fields are
        // already set when the base class's onCreate runs.
        initComponent()
        component!!.injectEditProfileFlow(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Both listeners are bound to viewLifecycleOwner, so results are only delivered while the
        // view exists. The keys must match the ones the dialogs post results under, or the
        // callbacks never fire.
        registerResultListeners()
    }

    private fun registerResultListeners() {
        childFragmentManager.setFragmentResultListener(
            "ru.dvfx.upsushi.SelectGenderDialog.request_key",
            viewLifecycleOwner,
        ) {
                _,
                bundle,
            ->
            val sex = bundle.getInt("ru.dvfx.upsushi.SelectGenderDialog.result_key")
            // The presenter is updated first, then the field shows the label for the same int.
            presenter.setGender(sex)
            binding.regGenderInputLayout.setText(genderLabel(sex))
        }
        childFragmentManager.setFragmentResultListener(
            "ru.dvfx.upsushi.ConfirmationRemoveProfileDialog.REQUEST_KEY",
            viewLifecycleOwner,
        ) {
                _,
                bundle,
            ->
            val confirmed = bundle.getBoolean("ru.dvfx.upsushi.ConfirmationRemoveProfileDialog.CONFIRM")
            // getBoolean defaults to false, so a missing flag does not remove the profile.
            if (confirmed) presenter.removeProfile()
        }
    }

    // ── Setup ──

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        binding.toolbar.setTitleText(getString(R.string.profile_title))
        // Tapping the toolbar leaves the flow; the info action logs out instead.
        binding.toolbar.setOnClickListener { parentRouter.exit() }

        binding.toolbar.setOnInfoClickListener { presenter.logout() }

        binding.submit.text = getString(R.string.save)
        binding.submit.setOnClickListener { presenter.saveProfile() }

        binding.regNumberNotFoundMessage.setGone()
        binding.regPhoneInputLayout.setVisible()
        // The phone is shown but cannot be edited here.
        binding.regPhoneInputLayout.isEnabled = false

        // A terminated mask with forbidden input when filled refuses characters beyond the mask's
        // slot count.
        phoneFormatter =
            MaskImpl.createTerminated(AppUtils.createPhoneMaskSlots())
                .apply { setForbidInputWhenFilled(true) }
                .let { MaskFormatWatcher(it) }
        binding.regPhoneInputLayout.setMaskWatcher(phoneFormatter!!)

        // The name field feeds the last name and the email field feeds the first name;
        // showUserProfile fills them with the same mapping, so the two directions stay consistent.
        binding.regNameInputLayout.doAfterTextChanged {
            presenter.setLastName(it.toString())
        }

        binding.regEmailInputLayout.doAfterTextChanged {
            presenter.setFirstName(it.toString())
        }

        binding.removeProfile.setOnClickListener {
            ConfirmationRemoveProfileDialog()
                .show(childFragmentManager, "ru.dvfx.upsushi.ConfirmationRemoveProfileDialog.TAG")
        }

        binding.regBirthdayInputLayout.setOnClickListener {
            // The picker is not opened here; it opens only when showBirthdayPicker is called.
            presenter.showDatePicker()
        }

        binding.regGenderInputLayout.setOnClickListener {
            SelectGenderDialog.newInstance()
                .show(childFragmentManager, "ru.dvfx.upsushi.SelectGenderDialog")
        }

        binding.smsCheck.setOnCheckedChangeListener { _, isChecked ->
            presenter.setSubscribeSms(isChecked)
        }
        binding.emailCheck.setOnCheckedChangeListener { _, isChecked ->
            presenter.setSubscribeEmail(isChecked)
        }

        binding.versionApp.text =
            getString(R.string.fragment_main_tabs_version, "1.48.21")
        binding.versionAndroid.text =
            getString(R.string.edit_profile_sdk_version, Build.VERSION.SDK_INT.toString())
    }

    /**
     * Only 1 and 2 have their own labels; 0, null and any other value fall to the "doesn't matter"
     * text.
     */
    private fun genderLabel(sex: Int?): String = when (sex) {
        1 -> getString(R.string.edit_profile_gender_male)
        2 -> getString(R.string.edit_profile_gender_female)
        else -> getString(R.string.edit_profile_gender_dosent_matter)
    }

    // ── View ──

    override fun showProfileLoading() {
        // Despite its name, this only leaves the flow through the parent router.
        parentRouter.exit()
    }

    override fun hideProfile() {
        // Opens the "main" web screen without the navigation bar and allows it to be skipped.
        appRouter.navigateTo(
            Screens.openWebScreen("main", showNavBar = false, canSkip = true),
        )
    }

    override fun showUserProfile(user: BonusUserForm) {
        // The hint text depends on whether the user already has a non-blank phone.
        if (!user.phone.isNullOrBlank()) {
            binding.regPhoneInputLayout.setHint(getString(R.string.text_number_hint))
        } else {
            binding.regPhoneInputLayout.setHint(getString(R.string.number_hint))
        }

        // The raw phone is laid into the Russian phone mask, and BidiFormatter wraps the result so
        // it keeps its direction inside right-to-left text.
        binding.regPhoneInputLayout.setText(
            MaskImpl(PredefinedSlots.RUS_PHONE_NUMBER, true)
                .apply { insertFront(user.phone) }
                .toString()
                .let { BidiFormatter.getInstance().unicodeWrap(it) },
        )

        binding.regNameInputLayout.setText(user.lastName)
        binding.regEmailInputLayout.setText(user.firstName)
        // The birthday field accepts clicks only when the user may still change the date.
        binding.regBirthdayInputLayout.isEnabled = user.canEditBirthday
        // Null subscription flags are shown as unchecked.
        binding.smsCheck.isChecked = user.subscribeSms ?: false
        binding.emailCheck.isChecked = user.subscribeEmail ?: false
        binding.regGenderInputLayout.setText(genderLabel(user.gender))
    }

    override fun showSaved() {
        parentRouter.exit()
    }

    override val parentRouter: Router get() = router

    override val navigatorHolder: NavigatorHolder get() = holder

    override fun onViewReady() {
        super.onViewReady()
        // The toolbar gets a top margin equal to the status bar height, and the remove button gets
        // a bottom margin equal to the navigation bar height.
        binding.toolbar.applyInsetter {
            type(statusBars = true) {
                margin()
            }
        }
        binding.removeProfile.applyInsetter {
            type(navigationBars = true) {
                margin()
            }
        }
    }

    override fun setSaveEnabled(isVisible: Boolean) {
        // The flag controls whether the birthday promotion block is shown or removed.
        binding.birthdayPromotion.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showSaveButton(isVisible: Boolean) {
        // True shows the animated shimmer placeholder in place of the form; false stops the
        // animation and shows the scroll view again.
        if (isVisible) {
            binding.shimmer.root.setVisible()
            binding.shimmer.root.startShimmer()
            binding.scrollView.setGone()
        } else {
            binding.shimmer.root.setGone()
            binding.shimmer.root.stopShimmer()
            binding.scrollView.setVisible()
        }
    }

    override fun showBirthday(date: Date) {
        // The formatted text is used once more as a format string with the date as argument
        binding.regBirthdayInputLayout.setText(
            DateFormatter.formatPattern(
                DateFormatter.DatePattern.DATE_BIRTHDAY,
                date,
            ).format(date),
        )
    }

    override fun showBirthdayPicker() {
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(R.layout.component_birthday_picker)

        // The calendar starts at the current moment. That moment caps the picker through maxDate,
        // so future birthdays cannot be picked.
        val calendar = Calendar.getInstance()
        val datePicker: DatePicker? = dialog.findViewById(R.id.birthday_date_picker)
        datePicker?.maxDate = calendar.timeInMillis

        val saveButton: GoulashButton? = dialog.findViewById(R.id.birthday_save_button)
        saveButton?.setOnClickListener {
            // The array is destructured in the order day, month, year. The month stays zero-based,
            // as both DatePicker and Calendar expect it.
            val (day, month, year) = datePicker!!.run { arrayOf(dayOfMonth, month, year) }
            // Only the date fields are replaced, so the current time of day stays. Picking 5 March
            // 1990 passes month 2 and yields 5 March 1990 at the present hour and minute.
            calendar.set(year, month, day)
            presenter.setBirthday(calendar.time)
            dialog.dismiss()
        }

        dialog.show()
    }

    override fun setLoadingVisible(value: Boolean) {
        // Toggles the progress overlay independently of the shimmer placeholder.
        binding.progress.root.visibility = if (value) View.VISIBLE else View.GONE
    }

    companion object
}
