/*
 * Runs the bonus-card registration form: RegistrationBonusPresenter holds the form state and
 * decides what to show, while this fragment fills fields, highlights errors and forwards user
 * input back. Text watchers, the gender result listener, the birthday sheet and the save button
 * each call a presenter setter or action, and the presenter answers through the ProfileFormView
 * callbacks. The Dagger flow component is built in onCreate and must exist before injection or any
 * read of value. Clickable spans in the agreement text and the toolbar route navigation through
 * parentRouter.
 */
package ru.obterel.android.view.fragment

import account.InfoPageType
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.DatePicker
import app.checkout.BonusFieldError
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.common.ValueProvider
import dev.chrisbanes.insetter.applyInsetter
import app.di2.DaggerFlowComponent
import app.di2.MainInjector
import app.dialog.injection.SelectGenderDialog
import javax.inject.Inject
import app.domain.model.User
import app.di3.ContextHolder
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.navigation.Screens
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import ru.tinkoff.decoro.Mask
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.FragmentRegistrationBonusBinding
import ru.obterel.android.presenter.RegistrationBonusPresenter
import ru.obterel.android.view.component.design_system.GoulashButton
import span.ClickableTextSpan
import app.support.DateFormatter
import app.view.base.BaseFlowFragment
import app.view.base.viewBinding
import app.view.ProfileFormView
import java.util.Calendar
import java.util.Date

/**
 * Экран регистрации карты бонусной
 */
class RegistrationBonusFragment : BaseFlowFragment(), ProfileFormView,
    ValueProvider<MainInjector> {

    @Inject
    lateinit var holder: NavigatorHolder

    @Inject
    lateinit var router: Router

    @Inject
    @InjectPresenter
    lateinit var presenter: RegistrationBonusPresenter

    /**
     * Bound lazily from the fragment's view, so it is only usable between onViewCreated and view
     * destruction.
     */
    private val binding by viewBinding(FragmentRegistrationBonusBinding::bind)
    private var component: MainInjector? = null

    override val layoutId: Int
        get() = R.layout.fragment_registration_bonus
    override val containerId: Int
        get() = R.id.content_view

    private val requireBinding: FragmentRegistrationBonusBinding
        get() = binding

    override val navigatorHolder: NavigatorHolder get() = holder

    override val parentRouter: Router get() = router

    /**
     * Throws if read before initComponent has run in onCreate.
     */
    override val value: MainInjector get() = component!!

    /**
     * Maps each error to its label string and joins with ", "; an empty list yields an empty
     * string.
     */
    private fun formatErrors(error: List<BonusFieldError>): String = error
        .map { getString(it.labelResId()) }
        .joinToString(separator = ", ") { it }

    private fun buildAgreementText(
        cardRulesTitle: String,
        cardAnketType: Int
    ): SpannableStringBuilder = SpannableStringBuilder().apply {
        append(getString(R.string.registration_loyalty_1)).append(" ")
        // Records where the link text starts so the span covers only the appended link text and
        // not the sentence before it.
        val firstStartIndex = length
        append(getString(R.string.registration_loyalty_2))

        // The span runs from firstStartIndex to the current length, i.e. exactly the
        // registration_loyalty_2 text appended just above.
        setSpan(object : ClickableTextSpan() {
            override fun onClick(widget: View) {
                parentRouter.navigateTo(Screens.openPrivacyPolicy())
            }
        }, firstStartIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        append(" ").append(getString(R.string.bonus_registration_reg_personal)).append(" ")
        // Same pattern as the first link: the span covers only cardRulesTitle, which is appended
        // after the plain joining text.
        val secondStartIndex = length
        append(cardRulesTitle)

        setSpan(object : ClickableTextSpan() {
            override fun onClick(widget: View) {
                parentRouter.navigateTo(Screens.openAgreement(InfoPageType.BONUS_CARD))
            }
        }, secondStartIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    /**
     * Any value other than 1 or 2, including null or the default 0, shows an empty label.
     */
    private fun genderLabel(sex: Int?): String = when(sex) {
        1 -> getString(R.string.edit_profile_gender_male)
        2 -> getString(R.string.edit_profile_gender_female)
        else -> ""
    }

    override fun showFormTitle(title: String, cardAnketType: Int) {
        requireBinding.agreementText.text = buildAgreementText(title, cardAnketType)
        // Without a LinkMovementMethod the text view does not pass taps to the clickable spans, so
        // both links would be inert.
        requireBinding.agreementText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun showFormSaved() {
        requireBinding.emailInput.setErrorState(true)
    }

    override fun showFormDate(time: Date) {
        val format = DateFormatter.formatPattern(DateFormatter.DatePattern.DATE_BIRTHDAY, time)
        with(requireBinding) {
            birthdayInput.setErrorState(false)
            birthdayInput.isEnabled = false
            birthdayInput.setText(String.format(format, time))
        }
    }

    override fun showBirthdayDate(userBirthday: Date?) {
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(R.layout.component_birthday_picker)

        val cal: Calendar = Calendar.getInstance()

        val picker = dialog.findViewById<DatePicker>(R.id.birthday_date_picker)
        // Caps the picker at the current moment so future birthdays cannot be picked.
        picker?.maxDate = cal.timeInMillis

        dialog.findViewById<GoulashButton>(R.id.birthday_save_button)?.setOnClickListener {
            val datePicker = picker!!
            // Destructuring follows array order, so day, month and year line up with the three
            // picker values.
            val (day, month, year) = arrayOf(
                datePicker.dayOfMonth,
                datePicker.month,
                datePicker.year
            )
            // Calls Calendar.set(year, month, day); both DatePicker and Calendar use zero-based
            // months, so picking 5 March 1990 gives set(1990, 2, 5), and the time of day stays at
            // the moment the sheet opened.
            cal[year, month] = day
            presenter.setBirthday(cal.time)
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showGenderDialog() {
        SelectGenderDialog.newInstance()
            .show(childFragmentManager, "ru.dvfx.upsushi.SelectGenderDialog")
    }

    private fun registerGenderResultListener() {
        // Tied to viewLifecycleOwner, so it must be registered after the view exists, as
        // onViewCreated does; the request key has to match the one the gender dialog sends its
        // result under.
        childFragmentManager.setFragmentResultListener(
            "ru.dvfx.upsushi.SelectGenderDialog.request_key",
            viewLifecycleOwner
        ) { _, result ->
            val chosen = result.getInt("ru.dvfx.upsushi.SelectGenderDialog.result_key")

            requireBinding.genderInput.setErrorState(false)
            requireBinding.genderInput.setText(genderLabel(chosen))
            presenter.setGender(chosen)
        }
    }

    override fun showFormErrors(errors: List<BonusFieldError>) {
        // One message lists every failing field, e.g. birthday and email labels joined as "label1,
        // label2".
        showMessage(
            getString(R.string.bonus_registration_incorrect_date, formatErrors(errors))
        )
        // Only marks failing fields; fields that passed keep whatever error state they already
        // had.
        errors.forEach { error ->
            when (error) {
                is BonusFieldError.BirthdayField -> requireBinding.birthdayInput.setErrorState(true)
                is BonusFieldError.EmailField -> requireBinding.emailInput.setErrorState(true)
                is BonusFieldError.PhoneField -> requireBinding.phoneInput.setErrorState(true)
                is BonusFieldError.NameField -> requireBinding.nameInput.setErrorState(true)
                is BonusFieldError.GenderField -> requireBinding.genderInput.setErrorState(true)
            }
        }
    }

    override fun showFormUser(user: User?) {
        with(requireBinding) {
            // Throws if the presenter passes a null user; each text field is filled only when its
            // value is non-empty.
            if(!user!!.email.isNullOrEmpty()) {
                emailInput.setText(user.email)
            }
            if(!user.phone.isNullOrEmpty()) {
                // The phone number is shown through the input mask
                val mask: Mask = MaskImpl(PredefinedSlots.RUS_PHONE_NUMBER, true)
                mask.insertFront(user.phone)
                phoneInput.setText(mask.toString())
                phoneInput.isEnabled = false
            }
            if(!user.name.isNullOrEmpty()) {
                nameInput.setText(user.name)
            }
            // A known birthday is shown and locked, so the user can only pick one when none is
            // stored.
            user.birthday?.let {
                showFormDate(it)
                birthdayInput.isEnabled = false
            }
            // Always set, so an unknown or null gender clears the field.
            genderInput.setText(genderLabel(user.gender))
        }
    }

    override fun showFormLoading() {
        // Sends an empty-string result under REQUEST_KEY_REGISTRATION_BONUS through appRouter for
        // whoever listens on that key.
        appRouter.sendResult("REQUEST_KEY_REGISTRATION_BONUS", "")
    }

    override fun setLoadingVisible(value: Boolean) {
        requireBinding.loadingLayout.root.visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenter and the router fields are set
        // before the base class's creation logic, which may ask providePresenter for the
        // presenter.
        initComponent()
        super.onCreate(savedInstanceState)
    }

    private fun initComponent() {
        component = DaggerFlowComponent.builder()
            .activityComponent(activityComponent)
            .activityScope(activityScope)
            .contextHolder(ContextHolder(this))
            .build()
        // Fills the @Inject fields of this fragment, including presenter, from the newly built
        // component.
        component!!.injectRegistrationBonus(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.run {
            parentContainer.applyInsetter {
                type(navigationBars = true) { padding() }
            }
            toolbar.applyInsetter {
                type(statusBars = true) { padding() }
            }
            toolbar.setTitleText(getString(R.string.bonus_registration_title))
            toolbar.setOnClickListener { parentRouter.exit() }
            // Each edit pushes the full current text to the presenter; the phone field has no
            // watcher here.
            nameInput.doAfterTextChanged { presenter.setName(it.toString()) }
            emailInput.doAfterTextChanged { presenter.setEmail(it.toString()) }
            genderInput.setOnClickListener { showGenderDialog() }
            registerGenderResultListener()
            // The presenter decides whether to open the picker, which it does by calling
            // showBirthdayDate.
            birthdayInput.setOnClickListener { presenter.showBirthday() }
            saveButton.setOnClickListener { presenter.submit() }
        }

    }

    @ProvidePresenter
    fun providePresenter(): RegistrationBonusPresenter = presenter

    companion object {
        fun newInstance() = RegistrationBonusFragment()
    }
}
