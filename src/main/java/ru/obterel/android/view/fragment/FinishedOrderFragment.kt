/*
 * Shows one finished or cancelled order: the presenter feeds it through view callbacks, and the
 * screen shows its items, extra products, status tag, address, rating and price summary.
 * showOrderMap is the main entry point; it attaches the adapters and calls the small bind helpers,
 * which only write into the view binding. Dependencies are injected in onCreate before super runs,
 * and providePresenter then passes the order id from the arguments to the injected presenter. The
 * repeat-order and stop-list dialogs report their choices back to the presenter, and declining the
 * stop list sends the user to the menu root.
 */
package ru.obterel.android.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.domain.model.CartItem2
import app.domain.model.Order
import app.catalog3.AdditionalProduct
import app.catalog3.MapItem
import app.dialog.injection.RepeatOrderDialog
import app.navigation.Screens
import app.support.DateFormatter
import app.support.PriceFormatter
import app.di2.MainInjector
import app.view.OrderRatingView
import app.view.base.BaseFragment
import app.view.base.viewBinding
import app.util.ui.setVisible
import app.util.ui.toModel
import analytics.ReportButton
import dev.chrisbanes.insetter.applyInsetter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Router
import ui.adapter.AdditionalItemsAdapter2
import ui.adapter.ProductDetailsAdapter
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.FragmentFinishiedOrderNewBinding
import ru.obterel.android.presenter.FinishedOrderPresenter
import ru.obterel.android.view.dialog.CancelOrderDialog
import ru.obterel.android.view.dialog.StopListDialog
import java.lang.ref.WeakReference
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToInt

class FinishedOrderFragment : BaseFragment(), OrderRatingView {

    companion object Factory {
        private val TAG = "mTAG ${FinishedOrderFragment::class.java.simpleName}"
        /**
         * Stores the id under "order_id", the same key providePresenter reads back, so screens
         * must be built through this method.
         */
        fun create(orderId: Int) = FinishedOrderFragment().apply {
            arguments = bundleOf("order_id" to orderId)
        }
    }

    private val bindingDelegate = viewBinding(FragmentFinishiedOrderNewBinding::bind)
    private val binding: FragmentFinishiedOrderNewBinding get() = bindingDelegate.getValue(this, ::binding)

    /**
     * The adapter is created lazily and shared, so lists submitted by showAdditionals before or
     * after showOrderMap go to the same instance.
     */
    private val additionalsAdapterLazy = lazy { AdditionalItemsAdapter2() }

    private var mapAdapter: ProductDetailsAdapter? = null

    @Inject
    lateinit var appRouter: Router

    @Inject
    lateinit var router: Router

    @Inject
    @InjectPresenter
    lateinit var presenter: FinishedOrderPresenter

    /**
     * Only a weak reference is kept, so this field does not keep a dismissed dialog alive; it is
     * cleared when the user declines.
     */
    private var stopListDialogRef: WeakReference<StopListDialog>? = null

    private fun formatCreationDate(date: Date): String {
        val formatted = DateFormatter.formatPattern(
            DateFormatter.DatePattern.DATE_FULL_DATE_WITH_TIME,
            date
        )
        // Capitalizes the first character of each space-separated word, e.g. "abc def" becomes
        // "Abc Def"; digits and punctuation stay as they are.
        return formatted.split(" ").joinToString(" ") { it.replaceFirstChar { ch -> ch.uppercase(Locale.ROOT) } }
    }

    /**
     * A missing date counts as 0 ms, so two nulls give 0 and a missing creation date gives a huge
     * value; a delta of 1,800,000 ms gives 30 minutes.
     */
    private fun minutesBetween(deliveryDate: Date?, creationDate: Date?): Long {
        val delta = (deliveryDate?.time ?: 0L) - (creationDate?.time ?: 0L)
        return TimeUnit.MILLISECONDS.toMinutes(delta)
    }

    private fun getStatusText(order: Order): String {
        val isDelivery = order.deliveryType == "delivery"
        if (isDelivery && !order.isCanceled) {
            val minutes = minutesBetween(order.deliveryDate, order.creationDate)
            // Only 1–59 minutes uses the timed text, e.g. 30 shows the minutes, while 0, negative
            // or 60+ fall through to the generic completed text.
            if (minutes in 1..59) {
                return getString(R.string.order_history_status_delivery_complete_withTime, minutes)
            }
        }
        return if (order.isCanceled) getString(R.string.order_status_cancel_2) else getString(R.string.order_history_status_self_complete)
    }

    /**
     * Cancelled orders show the base price, others the final price after any deductions.
     */
    private fun getDisplayPrice(order: Order): Float =
        if (order.isCanceled) order.price else order.finalPrice

    private fun showRepeatOrderDialog() {
        val repeatOrderDialog = RepeatOrderDialog.create()
        repeatOrderDialog.show(childFragmentManager, "repeat_order")
        // The listener is tied to this fragment's lifecycle; a result of 1 repeats the order, and
        // a missing value reads as 2, which does nothing.
        childFragmentManager.setFragmentResultListener("repeat_order", this) { key, res ->
            if (key === "repeat_order" && res.getInt("repeat_order", 2) == 1) {
                presenter.repeatOrder(true)
            }
        }
    }

    private fun bindPrices(order: Order) {
        val fmt = PriceFormatter
        binding.finalPrice.priceValue.text = fmt.formatFloatWithCurrency(order.price)
        binding.finalPrice.totalValue.text = fmt.formatFloatWithCurrency(getDisplayPrice(order))

        // Bonus and discount rows are only switched on here, never hidden, so they stay hidden
        // unless the value is above zero.
        order.bonusesGained?.takeIf { it > 0f }?.let { bonusValue ->
            binding.finalPrice.bonusesGainedTitle.setVisible()
            binding.finalPrice.bonusesGainedValue.setVisible()
            // Rounding happens once so the plural form and the shown number agree, e.g. 12.6
            // becomes 13.
            val bonuses = bonusValue.roundToInt()
            binding.finalPrice.bonusesGainedValue.text =
                resources.getQuantityString(R.plurals.bonuses, bonuses, bonuses)
        }
        order.discount?.takeIf { it > 0f }?.let { discount ->
            binding.finalPrice.discountTitle.setVisible()
            binding.finalPrice.discountValue.setVisible()
            binding.finalPrice.discountValue.text = fmt.formatFloatWithCurrency(discount)
        }
    }

    private fun bindAddress(
        type: String?,
        street: String?,
        apartment: String?,
        departmentAddress: String?
    ) {
        // Any type other than "delivery" or "self" leaves the address views untouched.
        when (type) {
            "delivery" -> {
                binding.tvAddressStreet.visibility = if (street != null) View.VISIBLE else View.GONE
                binding.tvAddressStreet.text = street
                // An empty apartment string is treated like null and keeps the flat row hidden.
                apartment?.takeIf { it.isNotEmpty() }?.let {
                    binding.tvAddressFlat.setVisible()
                    binding.tvAddressFlat.text = it
                }
            }
            "self" -> {
                binding.tvAddressStreet.visibility =
                    if (departmentAddress != null) View.VISIBLE else View.GONE
                binding.tvAddressStreet.text = departmentAddress
            }
        }
    }

    /**
     * At the call site hasScore is just rating != null, so the read-only bar shows any existing
     * rating and the active bar only appears when scoring is allowed and no rating exists.
     */
    private fun bindRating(hasScore: Boolean, canScore: Boolean, promoScore: Int?) {
        if (hasScore && promoScore != null) {
            binding.ratingOrderRated.setVisible()
            binding.ratingOrderRated.rating = promoScore.toFloat()
        }
        if (canScore && !hasScore) {
            binding.ratingOrderActive.setVisible()
            binding.ratingOrderActive.setOnRatingBarChangeListener { _, rating, fromUser ->
                if (fromUser) {
                    utility.reportButtonClick(ReportButton.RATE_ORDER)
                    presenter.rateOrder(rating)
                }
            }
        }
    }

    private fun bindTitle(orderNumber: String, creationDate: Date?) {
        binding.toolbar.setTitleText(getString(R.string.order_number, orderNumber))
        creationDate?.let { binding.toolbar.setSubtitleText(formatCreationDate(it)) }
    }

    override fun getLayoutIdOrNull(): Int? = R.layout.fragment_finishied_order_new

    /**
     * Pads the bottom button for the navigation bar, the toolbar for the status bar, and the
     * shimmer placeholder for both.
     */
    override fun onViewReady() {
        super.onViewReady()
        binding.buttonRepeatOrder.applyInsetter {
            type(navigationBars = true) {
                padding()
            }
        }
        binding.toolbar.applyInsetter {
            type(statusBars = true) {
                padding()
            }
        }
        binding.shimmer.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding()
            }
        }
    }

    override fun showRating(orderId: Int, orderRating: Float) {
        val dialog = RatingOrderRedesignFragment.newInstance(orderId, orderRating)
        dialog.show(childFragmentManager, "RatingOrderRedesign")
    }

    /**
     * Leaves the screen through the app-level router instead of only closing a dialog.
     */
    override fun hideRating() {
        appRouter.exit()
    }

    override fun showOrderFinished(orderId: Int, price: Float, contacts: String, canceled: Boolean) {
        val dialog = CancelOrderDialog.newInstance(orderId, price, contacts, canceled)
        dialog.show(childFragmentManager, "cancel_order")
    }

    override fun showOrderStops(stopList: List<CartItem2>) {
        val items = stopList.map { it.toModel() }
        val dialog = StopListDialog.newInstance(
            getString(R.string.stop_list_dialog_message),
            items,
            getString(R.string.ingredient_agreement_cancel),
            getString(R.string.ingredient_agreement_confirm)
        )
        // The reference is set before show so it points at the dialog whose result listener is
        // active.
        stopListDialogRef = WeakReference(dialog)
        dialog.setOnResultListener { agreed ->
            if (agreed) {
                presenter.repeatOrder(true, true)
            } else {
                stopListDialogRef = null
                appRouter.navigateTo(Screens.openMenuRoot())
                // On decline the dialog is dismissed here after navigating, while on agreement it
                // stays open for the presenter's retry.
                dialog.dismiss()
            }
        }
        dialog.show(childFragmentManager, "StopListDialog")
    }

    override fun setLoadingVisible(visible: Boolean) {
        // Content and shimmer placeholder are always set to opposite visibility.
        binding.nestedScroll.visibility = if (visible) View.GONE else View.VISIBLE
        binding.shimmer.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showRatingLoading() {
        // Turns the status tag into a clickable chip with an info icon that asks the presenter to
        // show payment details.
        binding.orderStatusTag.apply {
            closeIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_info_s)
            isCloseIconVisible = true
            isClickable = true
            setOnClickListener { presenter.showPayment() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenter is already set if base-class setup
        // calls providePresenter.
        getComponent(MainInjector::class.java).injectFinishedOrder(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setOnClickListener {
            router.exit()
        }
        binding.buttonRepeatOrder.setOnClickListener {
            showRepeatOrderDialog()
        }
    }

    @ProvidePresenter
    fun providePresenter(): FinishedOrderPresenter {
        // requireArguments throws if the fragment was made without arguments; a missing key reads
        // as 0.
        presenter.setOrderId(requireArguments().getInt("order_id"))
        return presenter
    }

    override fun showAdditionals(additionals: List<AdditionalProduct>) {
        additionalsAdapterLazy.value.submitList(additionals)
    }

    /**
     * Each call builds a new items adapter but reattaches the shared additionals adapter, so
     * repeated calls rebind everything from the given order.
     */
    override fun showOrderMap(data: Order, map: List<MapItem>) {
        mapAdapter = ProductDetailsAdapter(map)
        binding.itemsRecycler.adapter = mapAdapter
        binding.additionalsRecycler.adapter = additionalsAdapterLazy.value
        bindTitle(data.number, data.creationDate)
        binding.orderStatusTag.text = getStatusText(data)
        bindAddress(data.deliveryType, data.address, data.addressPostfix, data.restaurantAddress)
        bindRating(data.rating != null, data.canScore, data.rating)
        bindPrices(data)
    }
}
