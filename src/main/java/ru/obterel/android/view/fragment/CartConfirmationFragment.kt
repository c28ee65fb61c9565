/*
 * Implements the checkout screen as a CheckoutView: the Moxy presenter pushes cart, address,
 * payment, bonus and compensation state into the show* methods, and taps on the screen's rows go
 * back to the presenter or open dialogs. Dialog results return two ways: fragment-result listeners
 * on childFragmentManager deliver the chosen payment type and card, and onActivityResult handles
 * PaymentActivity and the request-42 payment-data result. Injection runs in onCreate before super,
 * so the injected presenter exists when Moxy asks providePresenter for it. The binding, the
 * current email watcher and the weak stop-list dialog reference are the state shared across these
 * calls.
 */
package ru.obterel.android.view.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.gms.wallet.PaymentData
import com.google.android.material.tabs.TabLayout
import app.binding.CheckoutBinding
import app.catalog3.CartItem
import app.catalog3.PaymentCard
import app.catalog3.PaymentTypeModel
import app.deeplink.SberPayLauncher
import app.di2.CartInjector
import app.dialog.injection.DateTimePickerDialog
import app.dialog.injection.StopListDialog2
import app.domain.model.Address
import app.domain.model.Cart
import app.domain.model.Compensation
import app.domain.model.Delivery
import app.domain.model.PaymentType
import app.domain.model.User
import app.navigation.Screens
import app.support.ColorResolver
import app.support.DateFormatter
import app.support.GooglePayRequests
import app.support.PriceFormatter
import app.util.ui.SnackbarHelper
import app.util.ui.dpToPx
import app.util.ui.setGone
import app.util.ui.setVisible
import dev.chrisbanes.insetter.applyInsetter
import app.view.CheckoutView
import app.view.base.BaseFragment
import app.view.base.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Router
import order.AdditionalInfo as AdditionalInfoType
import settings.BonusSettings
import ru.dvfx.upsushi.R
import ru.obterel.android.MainActivity
import ru.obterel.android.presenter.CartConfirmationPresenter
import ru.obterel.android.view.activity.PaymentActivity
import ru.obterel.android.view.component.design_system.GoulashButton
import ru.obterel.android.view.dialog.AddressesConfirmationDialog
import ru.obterel.android.view.dialog.CompensationDialog
import ru.obterel.android.view.dialog.DeliveryClosestSelfDialog
import ru.obterel.android.view.dialog.SbpPaymentDialog
import ru.obterel.android.view.dialog.StopListDialog
import java.lang.ref.WeakReference
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

class CartConfirmationFragment : BaseFragment(), CheckoutView {
    @Inject
    lateinit var cartFormatter: ColorResolver

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var appRouter: Router

    /**
     * Filled by Dagger and also marked for Moxy; providePresenter hands Moxy this same injected
     * instance instead of letting it build one.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: CartConfirmationPresenter

    /**
     * Held weakly so this fragment does not keep a dismissed dialog alive; setLoadingVisible
     * forwards loading state to the dialog only while the reference still resolves.
     */
    private var stopListDialogRef: WeakReference<StopListDialog>? = null

    private val binding by viewBinding(CheckoutBinding::bind)

    /**
     * While true, setLoadingVisible(false) returns early, so the loading overlay and the dialog's
     * loading state are left as they are.
     */
    private var isStopListVisible: Boolean = false

    /**
     * The watcher currently attached to emailET. setupEmailField removes it before adding a new
     * one, so repeated payment summaries do not stack watchers that would each call
     * presenter.setEmail.
     */
    private var emailWatcher: TextWatcher? = null

    companion object {
    }


    @ProvidePresenter
    fun providePresenter(): CartConfirmationPresenter {
        return presenter
    }

    override fun getLayoutIdOrNull() = R.layout.fragment_cart_confirmation

    /**
     * The scroll is posted so it runs after pending layout passes. The offset comes from view.top
     * or view.bottom, which Android measures relative to the view's own parent.
     */
    private fun scrollToView(view: View, toTop: Boolean = false) {
        if (toTop) {
            binding.scrollView.post(Runnable { binding.scrollView.scrollTo(0, view.top) })
        } else {
            binding.scrollView.post(Runnable { binding.scrollView.scrollTo(0, view.bottom) })
        }
    }

    override fun onViewReady() {
        super.onViewReady()

        // Each insetter call turns the chosen system inset types into padding; the positional
        // flags differ, so the submit bar and the toolbar react to different inset types.
        binding.submitLayout.applyInsetter {
            type(false, true) {
                padding()
            }
        }
        binding.toolbar.applyInsetter {
            type(false, false, true) {
                padding()
            }
        }
    }

    /**
     * Injection has to come first: super.onCreate may ask providePresenter for the presenter, and
     * the lateinit field would not be set yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        getComponent(CartInjector::class.java).injectCartConfirmation(this)
        super.onCreate(savedInstanceState);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setOnClickListener {
            router.exit()
        }

        // Tab 0 resets bonuses and tab 1 enables them; a null tab or any other position does
        // nothing. Reselecting the current tab also does nothing, because both remaining callbacks
        // are empty.
        binding.bonusTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.position == 0) {
                    presenter.resetBonuses()
                }
                if (tab?.position == 1) {
                    presenter.enableBonuses()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // Title and subtitle of each row share a handler, so tapping anywhere on the time, payment
        // or address row does the same thing.
        binding.timeSelectionTitle.setOnClickListener {
            presenter.openDatePicker()
        }

        binding.timeSelectionSubtitle.setOnClickListener {
            presenter.openDatePicker()
        }

        binding.paymentSelectionTitle.setOnClickListener {
            showPaymentDialog()
        }

        binding.paymentSelectionSubtitle.setOnClickListener {
            showPaymentDialog()
        }

        binding.addressSelectionTitle.setOnClickListener {
            presenter.showDeliveryAddress()
        }

        binding.addressSelectionSubtitle.setOnClickListener {
            presenter.showDeliveryAddress()
        }

        binding.submitButton.setOnClickListener {
            presenter.checkOrder()
        }

        // Hiding the content closes the bonus bubble and makes infoBonus clickable again. This
        // undoes the click handler in showSettingsBonus, which disables infoBonus while the bubble
        // is open.
        binding.contentLayout.setOnHide {
            if (binding.bonusBubble.visibility == View.VISIBLE) {
                setGone(binding.bonusBubble)
                binding.infoBonus.isClickable = true
            }
        }

        // The listener is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed. A bundle without a payment type passes null straight to
        // presenter.setPaymentType.
        childFragmentManager
            .setFragmentResultListener(
                "ru.dvfx.upsushi.CHOOSE_PAYMENT_TYPE_DIALOG",
                viewLifecycleOwner,
                { _, bundle ->
                    println("setFragmentResultListener ChooseCardFragment")
                    val paymentType =
                        bundle.getParcelable<PaymentTypeModel>("ru.dvfx.upsushi.PAYMENT_TYPE")
                    presenter.setPaymentType(paymentType)
                })

        setupCompensationButton()

        // If the bundle holds no card, the lambda returns without calling the presenter. Otherwise
        // the chosen card goes straight to submitPayment.
        childFragmentManager.setFragmentResultListener(
            "ru.dvfx.upsushi.CHOOSE_CARD_DIALOG",
            viewLifecycleOwner
        ) { _, bundle ->
            val paymentCard: PaymentCard =
                bundle.getParcelable<PaymentCard?>("ru.dvfx.upsushi.CHOOSE_CARD") ?: return@setFragmentResultListener
            presenter.submitPayment(paymentCard = paymentCard);
        }

    }

    /**
     * Goes to the main tabs with the SHOW_ORDER action. A null order number is passed through
     * unchanged.
     */
    override fun showOrderNumber(orderNumber: Int?) {
        appRouter.navigateTo(
            Screens.openMainTabs(MainActivity.NavigationAction.SHOW_ORDER, orderNumber)
        )
    }

    /**
     * When a view has focus, for example the email field, focus is cleared first. The summary is
     * then posted to the main looper, so it renders after the current message and after any work
     * that losing focus triggers.
     */
    override fun showCartType(
        cart: Cart,
        type: Delivery.DeliveryType?
    ) {
        val focusedView: View? = requireActivity().currentFocus
        if (focusedView != null) {
            focusedView.clearFocus()
            Handler(Looper.getMainLooper()).post {
                showCartSummary(cart, type)
            }
        } else {
            showCartSummary(cart, type)
        }
    }

    /**
     * The title shows minDate when deliveryDate is within a minute after it, or earlier than it.
     * Example: minDate 12:00:00 and deliveryDate 12:00:40 give 40000 ms, which is under 60000, so
     * minDate is shown; a deliveryDate of 12:05 shows itself. A null minDate counts as time 0.
     */
    override fun showCart(cart: Cart) {

        if (cart.deliveryDate != null) {
            //если совпадает дата минимального времени с датой доставки, или дополнительно плюс 1 минута
            if (cart.minDate == cart.deliveryDate || cart.deliveryDate!!.time - (cart.minDate?.time
                    ?: 0) < 1 * 60 * 1000
            ) {
                binding.timeSelectionTitle.text = formatDate(cart.minDate)
            } else {
                if (cart.deliveryDate!!.time == 0L) {
                    binding.timeSelectionTitle.text = formatDate(cart.minDate)
                } else {
                    binding.timeSelectionTitle.text = formatDate(cart.deliveryDate)
                }
            }
            //полный заказ с доставкой
            if (cart.type === Delivery.DeliveryType.DELIVERY) {
                binding.timeSelectionSubtitle.text =
                    getString(R.string.cart_confirmation_delivery_date)
                binding.timeSelectionSubtitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.green_default))
                setVisible(binding.timeSelectionSubtitle)
                //заказ самовывоз
            } else if (cart.type === Delivery.DeliveryType.SELF) {
                // Only the SELF type renames the toolbar. Other types that have a date, such as
                // SELF_CAR, keep the toolbar title and the current subtitle visibility.
                binding.toolbar.setTitleText(getString(R.string.cart_confirmation_self))
                setGone(binding.timeSelectionSubtitle)
            }
        } else {
            //если автоматическая дата и тип заказа - заказ из ресторана

            if (cart.type === Delivery.DeliveryType.SELF_CAR && cart.timeMessage != null) {
                //ресторан
                binding.timeSelectionSubtitle.text = cart.timeMessage
                // For a restaurant order with no set date, the title shows the fixed current-time
                // string and the subtitle shows the cart's timeMessage in grey.
                setVisible(binding.timeSelectionSubtitle)
                binding.timeSelectionSubtitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.mono_400))
                binding.timeSelectionTitle.text =
                    requireActivity().getString(R.string.cart_restaurant_current_time)
            } else {
                // With no delivery date and no restaurant message there is no time to show, so the
                // title becomes a dash.
                setGone(binding.timeSelectionSubtitle)
                binding.timeSelectionTitle.text = "-"
            }
        }
    }

    override fun showStops(
        stopList: List<CartItem>,
        isCartEmpty: Boolean
    ) {
        // Shown on the activity's fragment manager rather than childFragmentManager. The second
        // argument is the inverse of isCartEmpty.
        StopListDialog2.newInstance(stopList, !isCartEmpty)
            .show(requireActivity().supportFragmentManager, "StopListNewDialog.TAG")

    }

    /**
     * The error state stays on until the email watcher's afterTextChanged clears it on the next
     * edit.
     */
    override fun showEmailError(emptyEmail: Boolean) {
        binding.emailTil.isErrorEnabled = true
        scrollToView(binding.emailTil)
        showMessage(if (emptyEmail) getString(R.string.error_empty_email_toast) else getString(R.string.error_incorrect_email))
    }

    /**
     * The order of steps matters. The title and hidden subtitle are set first, cash delivery may
     * then show the subtitle again with change, and updatePaymentPlaceholder runs after
     * setupEmailField so that for UNDEFINED it hides the email views that setupEmailField may have
     * just shown.
     */
    override fun showPaymentSummary(
        currentPaymentType: PaymentTypeModel,
        cart: Cart,
        cards: List<User.Card2>,
        userEmail: String
    ) {
        val tabText = paymentTypeLabel(currentPaymentType, cards)

        binding.paymentSelectionTitle.text = tabText
        setGone(binding.paymentSelectionSubtitle)

        setupEmailField(currentPaymentType, userEmail)
        showChangeForCashDelivery(cart, currentPaymentType)
        updatePaymentPlaceholder(currentPaymentType)
        updatePaymentButton(currentPaymentType)
    }

    /**
     * Without additionalInfo the plain title is used. A saved card needs a card whose id equals
     * cache.paymentTypeAdditionallyId, and a saved SBP entry needs a cached bank name; if either
     * is missing, the plain title is used. The when is returned as a value, so it has to cover
     * every AdditionalInfoType.
     */
    private fun paymentTypeLabel(
        paymentType: PaymentTypeModel,
        cardList: List<User.Card2>
    ): String {
        val additionalInfoType = paymentType.additionalInfo ?: return paymentType.title
        return when (additionalInfoType) {
            AdditionalInfoType.SAVED_CARD -> {
                val card = cardList.firstOrNull { it.id == cache.paymentTypeAdditionallyId }
                    ?: return paymentType.title
                requireContext().getString(
                    R.string.payment_type_card_online_saved,
                    card.brand.name,
                    card.mask
                )
            }

            AdditionalInfoType.SAVED_SBP -> {
                val savedBank = cache.getSbpBank()
                savedBank?.name?.let { bankName ->
                    requireContext().getString(R.string.payment_type_sbp_saved, bankName)
                } ?: paymentType.title
            }
        }
    }

    /**
     * The change subtitle appears only for cash paired with DELIVERY. In every other case the
     * subtitle stays hidden, as showPaymentSummary left it.
     */
    private fun showChangeForCashDelivery(cart: Cart, paymentType: PaymentTypeModel) {
        if (paymentType.type == PaymentType.DeliveryType.CASH.code &&
            cart.type === Delivery.DeliveryType.DELIVERY
        ) {
            showChangeAmount()
        }
    }

    /**
     * The email views show for every payment type except cash. The watcher is attached before
     * setText, so setting the stored email fires afterTextChanged once: the presenter receives
     * that email and any error state is cleared.
     */
    private fun setupEmailField(paymentType: PaymentTypeModel, email: String) {
        if (paymentType.type != PaymentType.DeliveryType.CASH.code) {
            setVisible(binding.emailTil)
            setVisible(binding.emailET)
            emailWatcher?.let { binding.emailET.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    presenter.setEmail(p0.toString())
                    binding.emailTil.isErrorEnabled = false
                }
            }
            emailWatcher = watcher
            binding.emailET.addTextChangedListener(watcher)
            binding.emailET.setText(email)
        } else {
            setGone(binding.emailTil)
            setGone(binding.emailET)
        }
    }

    private fun updatePaymentPlaceholder(paymentType: PaymentTypeModel) {
        if (paymentType.type == PaymentType.DeliveryType.UNDEFINED.code) {
            binding.paymentSelectionTitle.text = getString(R.string.cart_confirmation_payment_selection)
            setGone(binding.emailTil)
            setGone(binding.emailET)
        }
    }

    /**
     * SBP gets its own icon, untinted icon and colour. Any other type clears the icon, with 0
     * meaning no drawable, and restores the primary background and the take-order text.
     */
    private fun updatePaymentButton(paymentType: PaymentTypeModel) {
        if (paymentType.type == PaymentType.DeliveryType.SBP.code) {
            binding.submitButton.setStartIconDrawable(R.drawable.ic_sbp_payment_method)
            binding.submitButton.setStartIconTint(GoulashButton.ButtonTint.NoTint)
            binding.submitButton.setBackgroundTintList(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.color_spb
                )
            )
            binding.submitButton.text = getString(R.string.cart_confirmation_payment_sbp)
        } else {
            binding.submitButton.setStartIconDrawable(0)
            binding.submitButton.setBackgroundTintList(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.button_goulash_primary_background
                ))
            binding.submitButton.text = getString(R.string.order_take_order)
        }
    }

    /**
     * Shows a custom snackbar with the date-change success text on the yellow rounded background.
     */
    override fun showCheckoutLoading() {
        SnackbarHelper.showCustom(
            this,
            getString(R.string.date_picker_success_change),
            0,
            R.drawable.rectangle_yellow_16
        )
    }

    /**
     * The subtitle is hidden only when isPrivateHouse is not true and subtitle is null or empty,
     * so a null isPrivateHouse counts as false. The private-house text overrides any subtitle.
     * Example: isPrivateHouse=true with subtitle "x" shows the private-house string. The pin icon
     * is added for self orders, but this method never removes it.
     */
    override fun showAddressTitle(
        title: String,
        city: String,
        subtitle: String?,
        isPrivateHouse: Boolean?,
        isSelfOrderType: Boolean
    ) {
        binding.addressSelectionTitle.text = formatAddress(city, title)

        if (isPrivateHouse != true && subtitle.isNullOrEmpty()) {
            setGone(binding.addressSelectionSubtitle)
        } else {
            setVisible(binding.addressSelectionSubtitle)
            binding.addressSelectionSubtitle.text = if (isPrivateHouse == true) {
                getString(R.string.edit_addresses_private_house)
            } else {
                subtitle
            }
            binding.addressSelectionSubtitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.mono_400))
        }

        if (isSelfOrderType) {
            binding.addressSelectionTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pin_m, 0, 0, 0)
        }
    }

    /**
     * Reuses the address subtitle for the time error in red. A later showAddressTitle call sets
     * the colour back to grey.
     */
    override fun showCartEmpty() {
        setVisible(binding.addressSelectionSubtitle)
        binding.addressSelectionSubtitle.text =
            getString(R.string.cart_confirmation_time_error)
        binding.addressSelectionSubtitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_red_dark3))
    }

    /**
     * The bonus info is hidden when settings are null, percent is 0 or below, or the flag is
     * false. Otherwise the bubble text gets the percent plus "%", for example 5 becomes "5%". The
     * bubble's right edge is then checked against the full display width, either at once if the
     * bubble is already laid out or after its next layout.
     */
    override fun showSettingsBonus(settings: BonusSettings?, isVisibleBonusInfo: Boolean) {
        val bonusBinding = binding
        if (settings == null || settings.percent <= 0 || !isVisibleBonusInfo) {
            setGone(bonusBinding.infoBonus)
            setGone(bonusBinding.bonusBubble)
        } else {
            setVisible(bonusBinding.infoBonus)
            bonusBinding.bonusBubbleText.text = getString(
                R.string.cart_confirmation_bubble_bonus_text,
                settings.percent.toString() + "%"
            )
            // Opening the bubble disables infoBonus, so a second tap does nothing until the
            // contentLayout hide callback closes the bubble and enables it again.
            bonusBinding.infoBonus.setOnClickListener(View.OnClickListener {
                if (bonusBinding.bonusBubble.visibility != View.VISIBLE) {
                    setVisible(bonusBinding.bonusBubble)
                    bonusBinding.infoBonus.isClickable = false
                }
            })
            if (ViewCompat.isLaidOut(bonusBinding.bonusBubble) && !bonusBinding.bonusBubble.isLayoutRequested()) {
                // Example: display 1080 px, bubble right edge 1200, maxWidth 600. The new maxWidth
                // is 600 - 120 minus the dpToPx result of the rounded default_margin dimension.
                // Each call shrinks the current maxWidth again while the overflow lasts.
                if (bonusBinding.bonusBubble.right > Resources.getSystem().getDisplayMetrics().widthPixels) {
                    // shrink the bubble text so that the bubble fits on the screen
                    bonusBinding.bonusBubbleText.maxWidth =
                        bonusBinding.bonusBubbleText.maxWidth - (bonusBinding.bonusBubble.right - Resources.getSystem().getDisplayMetrics().widthPixels) - dpToPx(
                            resources.getDimension(R.dimen.default_margin).roundToInt()
                        )
                }
            } else {
                bonusBinding.bonusBubble.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself on the first layout, so the width check runs
                        // once for each showSettingsBonus call that had to wait for layout.
                        v.removeOnLayoutChangeListener(this)
                        if (v.right > Resources.getSystem().getDisplayMetrics().widthPixels) {
                            // shrink the bubble text so that the bubble fits on the screen
                            bonusBinding.bonusBubbleText.maxWidth =
                                bonusBinding.bonusBubbleText.maxWidth - (v.right - Resources.getSystem().getDisplayMetrics().widthPixels) - dpToPx(
                                    resources.getDimension(R.dimen.default_margin).roundToInt()
                                )
                        }
                    }
                })
            }
        }
    }

    override fun showPaymentType(
        isEnabled: Boolean,
        type: Delivery.DeliveryType?,
        paymentTypeModel: PaymentTypeModel
    ) {
        // Disabling payment also disables the submit button. Only emailTil visibility is set here;
        // emailET keeps its own visibility.
        binding.submitButton.isEnabled = isEnabled
        binding.emailTil.visibility =
            if (isEnabled && paymentTypeModel.type !== PaymentType.DeliveryType.CASH.code &&
                paymentTypeModel.type !== PaymentType.DeliveryType.UNDEFINED.code
            ) View.VISIBLE else View.GONE
    }

    override fun showAddress(address: Address) {
        AddressesConfirmationDialog.create(address)
            .show(childFragmentManager, "AddressesConfirmationDialog")
    }

    /**
     * The overlay and the stop-list dialog get the same loading state. The dialog is updated only
     * while it is still alive.
     */
    override fun setLoadingVisible(value: Boolean) {
        if (isStopListVisible && !value) {

            return
        }

        val stopListDialogRef = stopListDialogRef
        if (stopListDialogRef != null) {
            val stopListDialog = stopListDialogRef.get()

            stopListDialog?.setLoadingVisible(value)
        }
        binding.layoutLoading.root.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * With a QR URL, the SBP dialog opens and a missing bank package becomes an empty string.
     * Without one, PaymentActivity opens and its result comes back in onActivityResult under
     * PaymentActivity.requestCode.
     */
    override fun showPaymentUrls(url: String, qrUrl: String?, bankInvoiceId: String?, bankCachedPackage: String?) {
        if (qrUrl != null) {
            SbpPaymentDialog.create(url, qrUrl, bankCachedPackage ?: "").show(
                childFragmentManager,
                "ru.dvfx.upsushi_sbp_payment_dialog",
            )
        } else {
            PaymentActivity.start(this, url, qrUrl, bankInvoiceId)
        }

    }



    /**
     * The count is written on tab 1, the tab whose selection calls enableBonuses. getTabAt returns
     * null if that tab is missing, and then the text is skipped.
     */
    override fun showBonusCount(countBonus: String, isVisibleBonusProgram: Boolean) {
        if (isVisibleBonusProgram) {
            setVisible(binding.bonusContainer)
            setVisible(binding.bonusTitle)

            binding.bonusTabLayout.getTabAt(1)
                ?.setText(
                    requireContext().getString(
                        R.string.cart_payment_bonus_paid,
                        countBonus
                    )
                );
        } else {
            setGone(binding.bonusContainer)
            setGone(binding.bonusTitle)
        }
    }

    /**
     * The compensation button and its divider always share one visibility.
     */
    override fun showCompensation(canUseCompensation: Boolean) {
        if (canUseCompensation) {
            setVisible(binding.cartPayByCompensation)
            setVisible(binding.dividerCompensation)
        } else {
            setGone(binding.cartPayByCompensation)
            setGone(binding.dividerCompensation)
        }
    }

    /**
     * The shimmer and the scroll view swap places. The shimmer animation is started before showing
     * it and stopped before hiding it.
     */
    override fun showPaymentVisibility(show: Boolean) {
        if (show) {
            binding.layoutShimmer.layoutShimmer.startShimmer()
            setVisible(binding.layoutShimmer.layoutShimmer)
            setGone(binding.scrollView)
        } else {
            binding.layoutShimmer.layoutShimmer.stopShimmer()
            setGone(binding.layoutShimmer.layoutShimmer)
            setVisible(binding.scrollView)
        }
    }

    /**
     * The total always shows. The bonuses-gained rows show only for a positive amount, and the
     * discount and delivery rows follow the checks below.
     */
    private fun showCartSummary(cart: Cart, type: Delivery.DeliveryType?) {
        binding.totalPrice.visibility = View.VISIBLE

        binding.totalPrice.text =
            PriceFormatter.formatFloatWithCurrency(cart.totalAmountClean)

        if (cart.bonusesGained > 0) {
            binding.bonusesGained.text =
                getString(
                    R.string.cart_bonuses_gained,
                    PriceFormatter.formatFloatOrEmpty(cart.bonusesGained)
                )
            setVisible(binding.bonusesGained)
            setVisible(binding.bonusesGainedTitle)
        } else {
            setGone(binding.bonusesGained)
            setGone(binding.bonusesGainedTitle)
        }

        // The discount row appears when productsPrice exceeds totalAmountClean, but the amount
        // shown is a sum of parts, not that difference. Example: discount 100, bonuses 50 and
        // first compensation 0 show 150.
        if (cart.productsPrice > cart.totalAmountClean) {
            setVisible(binding.discountSize)
            setVisible(binding.discountSizeTitle)
            val discountsSum: Float =
                cart.discountAmount + cart.paidByBonuses + getFirstCompensationAmount(cart)
            binding.discountSize.text =
                PriceFormatter.formatFloatWithCurrency(discountsSum)
        } else {
            setGone(binding.discountSize)
            setGone(binding.discountSizeTitle)
        }

        if (cart.deliveryPrice != null) {
            binding.deliveryPriceLayout.visibility = View.GONE
        } else {
            binding.deliveryPriceLayout.visibility = View.GONE
        }

        // A null delivery price counts as 0. Delivery becomes free only when freeDeliveryAmount is
        // positive and productsTotal reaches it. Example: price 199, threshold 1500, productsTotal
        // 1600 gives 0, and the delivery rows hide.
        var deliveryPrice = cart.deliveryPrice ?: 0.0
        if (cart.freeDeliveryAmount != null && cart.freeDeliveryAmount!! > 0) {
            if (cart.productsTotal >= cart.freeDeliveryAmount!!) {
                deliveryPrice = 0.0 //бесплатная доставка
            }
        }
        // The delivery rows are shown for a positive delivery price and hidden otherwise.
        if (deliveryPrice > 0) {
            setVisible(binding.deliverySizeTitle)
            setVisible(binding.deliverySize)

            binding.deliverySize.text = PriceFormatter.formatDoubleWithCurrency(deliveryPrice)
        } else {
            setGone(binding.deliverySizeTitle)
            setGone(binding.deliverySize)
        }
    }






    override fun skipCheckout() {
        showMessageRes(R.string.error_order_creation)
    }

    /**
     * Leaves checkout for the main tabs with no extra action.
     */
    override fun hideCheckout() {
        appRouter.navigateTo(Screens.openMainTabs())

    }

    /**
     * Starts PaymentActivity for the invoice and then also opens SberPay with the same invoice id.
     */
    override fun showBankInvoice(bankInvoiceId: String, url: String) {
        PaymentActivity.start(this, url, null, bankInvoiceId)
        launchBankPayment(bankInvoiceId)
    }

    /**
     * The picker cannot be dismissed by back or outside taps. The shown dialog instance is passed
     * to presenter.updateProfile.
     */
    override fun showDatePicker(
        minDate: Date,
        currentCartDate: Date?,
        isDelivery: Boolean,
        isRestaurant: Boolean
    ) {
        val dialog = DateTimePickerDialog()
        dialog.arguments = DateTimePickerDialog.buildArgs(
            minDate,
            currentCartDate,
            isDelivery,
            isRestaurant
        )
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "")
        presenter.updateProfile(dialog)
    }

    /**
     * Shows the payment error in red in the payment subtitle. The next showPaymentSummary hides it
     * again.
     */
    override fun showCheckout() {
        setVisible(binding.paymentSelectionSubtitle)
        binding.paymentSelectionSubtitle.text =
            getString(R.string.cart_confirmation_payment_error)
        binding.paymentSelectionSubtitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_red_dark3))
    }

    override fun showPaymentLoading() {
        val dialog = DeliveryClosestSelfDialog.newInstance()
        dialog.isCancelable = false
        dialog.show(
            childFragmentManager,
            "ru.dvfx.upsushi.DeliveryClosestSelfDialog"
        )
    }

    /**
     * If the dialog reports true, checkout closes to the main tabs. If it reports false,
     * checkOrder runs again.
     */
    override fun showPaymentSuccess() {
        val dialog = StopListDialog()
        dialog.setOnResultListener { sendCheckout ->
            if (sendCheckout) {
                hideCheckout()
            } else {
                presenter.checkOrder()
            }
        }
        dialog.show(childFragmentManager, "")

    }

    /**
     * The title uses formatDeliveryTime with null minutes, so it shows the today, tomorrow or date
     * form. Agreeing runs checkOrder again with no token; the negative button only closes the
     * dialog, and the dialog cannot be cancelled any other way.
     */
    override fun showPaymentResult(message: String?, type: Delivery.DeliveryType?, date: Date?, gtoken: String?, paymentCard: PaymentCard?) {
        val title =
            String.format("Сможем %s %s", if (type === Delivery.DeliveryType.DELIVERY) "доставить" else "приготовить", formatDeliveryTime(date, null))
        AlertDialog.Builder(requireContext()).setMessage(message).setTitle(title).setCancelable(false)
            .setPositiveButton(
                "СОГЛАСЕН"
            ) { dialog: DialogInterface?, which: Int -> presenter.checkOrder() }
            .setNegativeButton("Не согласен", null)
            .create()
            .show()
    }



    private fun launchBankPayment(invoiceId: String) {
        val sberPayLauncher = SberPayLauncher()
        sberPayLauncher.openSberPay(this.requireActivity(), invoiceId)
    }

    /**
     * Joins the full day-of-week date pattern with 24-hour time, then uppercases the first
     * character with Locale.ROOT. A null date gives an empty string.
     */
    private fun formatDate(date: Date?): String {
        if (date != null) {
            val time = DateFormatter.formatTime24h(date)
            val dateText = String.format(
                "%s %s",
                DateFormatter.formatPattern(DateFormatter.DatePattern.DATE_DAY_OF_WEEK_DAY_FULL_MONTH, date),
                time
            )
            return dateText.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.ROOT
                ) else it.toString()
            }
        }
        return ""
    }

    /**
     * Tomorrow is found by moving the date back one day and asking whether that is today. Example:
     * now Monday, date Tuesday 10:00 gives Monday 10:00, so it counts as tomorrow. The minutes
     * branch uses whole hours: 90 minutes gives 1 as both plural quantity and argument.
     */
    private fun formatDeliveryTime(date: Date?, deliveryMinutes: Int?): String {
        if (date == null) return ""
        val isToday = DateUtils.isToday(date.time)
        val isTomorrow = DateUtils.isToday(date.time - DateUtils.DAY_IN_MILLIS)
        val time = DateFormatter.formatTime24h(date)
        if (deliveryMinutes != null) {
            return String.format(
                "≈ %s, к %s",
                resources.getQuantityString(
                    R.plurals.plurals_minutes,
                    deliveryMinutes / 60,
                    deliveryMinutes / 60
                ), time
            )
        }
        return if (isToday) {
            String.format("Сегодня, к %s", time)
        } else if (isTomorrow) {
            String.format("Завтра, к %s", time)
        } else {
            String.format(
                "%s к %s",
                DateFormatter.formatPattern(DateFormatter.DatePattern.DATE_DAY_MONTH_DOTTED, date),
                time
            )
        }
    }

    /**
     * An empty city gives only the address text. Otherwise the city_short string formatted with
     * the city comes first, then a space and the address.
     */
    private fun formatAddress(addressCity: String, addressText: String): String {
        return if (addressCity.isEmpty()) {
            addressText
        } else getString(R.string.city_short, addressCity) + " " + addressText
    }



    /**
     * A cached change of 0 shows the no-change text. Any other value, for example 5000, is shown
     * as a currency amount, and either way in grey.
     */
    private fun showChangeAmount() {
        setVisible(binding.paymentSelectionSubtitle)
        binding.paymentSelectionSubtitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.mono_400))
        val changeAmount = cache.cartPayChange
        if (changeAmount == 0) {
            binding.paymentSelectionSubtitle.text = getString(R.string.without_change)
        } else {
            binding.paymentSelectionSubtitle.text = getString(
                R.string.cart_confirmation_payment_change,
                PriceFormatter.formatDoubleWithCurrency(changeAmount.toDouble())
            )
        }
    }

    /**
     * A PaymentActivity success asks the presenter to show the order number, and any other result
     * turns loading off and shows a payment error. For request 42 the payment data JSON is read,
     * its token goes to checkOrder, and other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PaymentActivity.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.showOrderNumber("card online")
            } else {
                setLoadingVisible(false)
                showMessageRes(R.string.error_order_payment)
            }
        } else if (requestCode == 42) {
            // result of the Google Pay payment data request
            if (resultCode == Activity.RESULT_OK) {
                val paymentData = PaymentData.getFromIntent(data!!)
                val paymentInfo = paymentData!!.toJson()
                presenter.checkOrder(GooglePayRequests.extractToken(paymentInfo))
            } else {
                setLoadingVisible(false)
                showMessageRes(R.string.error_order_payment)
            }
        }
    }

    /**
     * Opened on childFragmentManager, the same manager that holds the result listeners registered
     * in onViewCreated.
     */
    private fun showPaymentDialog() {
        val sheetDialog = CartPaymentFragment()
        sheetDialog.setCancelable(true)
        sheetDialog.show(childFragmentManager, "cart_payment")
    }

    /**
     * Returns the amount of the first compensation only, or 0 when there are none; showCartSummary
     * adds it to the discount sum.
     */
    private fun getFirstCompensationAmount(cart: Cart): Float {
        if (cart.compensations.isEmpty()) {
            return 0.0F
        }
        val compensation = cart.compensations.get(0)
        return compensation.amount
    }

    private fun setupCompensationButton() {
        binding.cartPayByCompensation.setOnClickListener {
            val compensationDialog = CompensationDialog()
            compensationDialog.setCancelable(true)
            compensationDialog.show(
                childFragmentManager, ""
            )
        }
    }

    /**
     * runOnUiThread runs the block at once on the main thread and posts it from any other thread.
     * The first compensation becomes the default, and only then is the presenter told an id. An
     * empty list just shows the no-compensation text.
     */
    override fun showCompensationList(compensation: List<Compensation>) {
        requireActivity().runOnUiThread(object : Runnable {
            override fun run() {
                if (compensation.isNotEmpty()) {
                    val defaultCompensation = compensation[0]
                    presenter.setSelectedId(defaultCompensation.id)
                    binding.cartPayByCompensation.text = String.format(
                        getString(R.string.compensation_name),
                        defaultCompensation.code,
                        defaultCompensation.amount
                    )
                } else {
                    binding.cartPayByCompensation.setText(R.string.without_compensation)
                }
            }

        })
    }

    /**
     * The card sheet opens on childFragmentManager, where the CHOOSE_CARD_DIALOG result listener
     * passes a chosen card on to submitPayment.
     */
    override fun showGateway(key: String, gateway: String) {
        val sheetDialog = ChooseCardFragment.create(key, gateway)
        sheetDialog.setCancelable(true)
        sheetDialog.show(childFragmentManager, "choose_card")
    }


}
