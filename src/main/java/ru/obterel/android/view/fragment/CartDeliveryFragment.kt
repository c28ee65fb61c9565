/*
 * Runs the delivery cart screen, which shows the cart list, a swipeable promo-event carousel,
 * recommended products, chips for additional items, a minimum-order hint with a progress bar, and
 * the payment button. The presenter pushes state in through the CartView methods, and the fragment
 * sends user actions back to the presenter. Dialogs report back through childFragmentManager
 * fragment-result listeners, which are keyed by fixed request-key strings. Injection runs in
 * onCreate, and initView in onViewCreated attaches the adapters and listeners before any presenter
 * data is shown.
 */
package ru.obterel.android.view.fragment

import ui.adapter.MultiTypeAdapter
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import ui.CartItemAdapter
import ui.GiftAdapter
import ui.PromoEventAdapter
import ui.PromoEventCardAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.BaseTransientBottomBar
import androidx.appcompat.content.res.AppCompatResources
import decorations.DividerDecoration
import decorations.SectionItemDecoration
import app.di2.MainInjector
import app.dialog.injection.ClearCartDialog
import app.dialog.injection.ConfirmationAdditionalProductDialog
import app.dialog.injection.PromoEventDialog
import app.util.ui.SnackbarHelper
import app.util.ui.setGone
import app.util.ui.setGradientBackground
import app.util.ui.setVisible
import app.view.base.BaseFragment
import app.view.base.viewBinding
import javax.inject.Inject
import kotlin.math.roundToInt
import cart2.ModifierCartItem
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import catalog.ProductAdapter
import dev.chrisbanes.insetter.applyInsetter
import com.github.terrakok.cicerone.Router
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.FragmentCartDeliveryBinding
import app.domain.model.CartItem as AdditionalProduct
import app.domain.model.Cart
import app.domain.model.CartItem2 as CartItem
import app.catalog3.CatalogItemModel
import app.catalog3.PromoEvent as PromoEventModel
import app.catalog3.SelectionModel
import ru.obterel.android.presenter.CartDeliveryPresenter
import ru.obterel.android.view.component.PromoInput
import ru.obterel.android.view.dialog.CartAdditionalDialog
import ru.obterel.android.view.dialog.CartItemDialog
import ru.obterel.android.view.dialog.PromoConfirmationDialog
import app.navigation.Screens
import app.support.ColorResolver
import app.support.PriceFormatter
import app.view.CartView
import app.ui.widget.DividerDotsDecoration
import app.ui.widget.RemoveAddressSwipeCallback
import app.ui.widget.StyleFontSpan

class CartDeliveryFragment: BaseFragment(), CartView,
    PromoInput.OnApplyPromoClickListener {
    @Inject lateinit var palette: ColorResolver
    /**
     * appRouter is used only to open the menu screen in hideLoading, while router handles leaving
     * this screen from the title and from showCheckoutEnabled.
     */
    @Inject lateinit var appRouter: Router
    @Inject lateinit var router: Router

    @InjectPresenter lateinit var presenter: CartDeliveryPresenter

    /**
     * The binding wraps the view from onCreateView, so it can be used only between onViewCreated
     * and view destruction.
     */
    private val binding by viewBinding(FragmentCartDeliveryBinding::bind)

    /**
     * One adapter holds a mixed list of cart rows, promo events and gifts, and the swipe handler
     * indexes its items list directly.
     */
    private val cartAdapter by lazy {
        MultiTypeAdapter(
            CartItemAdapter(CartItemCallbacks()),
            PromoEventAdapter(),
            GiftAdapter(object : PromoEventAdapter.PromoEventListener {})
        )
    }

    /**
     * The adapter is created lazily because it captures the presenter and the display width, which
     * are read on first use rather than at construction. Taps on a card open the promo dialog, and
     * the apply action goes straight to the presenter.
     */
    private val promoAdapter: PromoEventCardAdapter by lazy {
        PromoEventCardAdapter(
            this::showPromoEvent,
            presenter::applyPromoEvent,
            resources.displayMetrics.widthPixels
        )
    }

    /**
     * A tap on a recommended product opens the item dialog as mutable and flagged as recommended,
     * so the dialog can tell it apart from an edit of a cart row.
     */
    private val recommendedAdapter by lazy {
        ProductAdapter(
            this::addRecommendedProduct,
            this::removeRecommendedProduct,
            { id: Int ->
                showItemDialog(
                    itemId = id,
                    isMutableItem = true,
                    isRecommendedProduct = true
                )
            }
        )
    }

    /**
     * Decrease and remove send the row's modifiers straight to the presenter. Increase instead
     * opens the item dialog with the current selections as a non-mutable item.
     */
    private inner class CartItemCallbacks : CartItemAdapter.CartItemListener {
        override fun onDecreaseMods(itemId: Int, mods: List<ModifierCartItem>) {
            presenter.updateItemQuantity(itemId, mods)
        }

        override fun onRemoveMods(itemId: Int, mods: List<ModifierCartItem>) {
            presenter.removeCartItem(itemId, mods)
        }

        override fun onIncreaseMods(itemId: Int, mods: List<SelectionModel>) {
            showItemDialog(itemId, mods, false)
        }
    }

    private inner class CartItemClickListener constructor(context: Context) :
        RemoveAddressSwipeCallback(context) {
        /**
         * The swipe position maps directly into cartAdapter.items, so the adapter's list has to
         * match the rows on screen.
         */
        override fun onItemSwiped(position: Int) {
            val item = cartAdapter.items[position] as CartItem
            presenter.removeItem(item)
        }
    }

    /**
     * The chip text is the name, a space and the summed quantity of all entries. Only the space
     * and the number are bold. For example, "Soy" with quantities 2 and 1 gives "Soy 3", with bold
     * covering indices 3 to 5. The chip is disabled and not clickable, so it only displays
     * information.
     */
    private fun getAdditionalChip(products: AdditionalProduct) =
        (LayoutInflater.from(context).inflate(R.layout.view_chip_list_item, binding.additionalChips, false) as Chip)
            .apply {
                val quantity = products.entries.map { it.quantity }.sum()
                val spannableString = SpannableString("${products.name} $quantity")
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    products.name.length,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = spannableString
                isClickable = false
                isEnabled = false
            }

    private fun removeRecommendedProduct(product: CatalogItemModel) {
        presenter.removeProductFromCart(product)
    }

    private fun addRecommendedProduct(product: CatalogItemModel) {
        presenter.addItemToCart(product)
    }

    private fun showAdditionalItems(items: List<AdditionalProduct>) {
        // The chips are cleared first so that repeated calls replace the chips instead of adding
        // duplicates.
        binding.additionalChips.removeAllViews()
        if (items.isNotEmpty()) {
            items.map { item -> getAdditionalChip(item) }
                .forEach { chip -> binding.additionalChips.addView(chip) }
            val sum = items.map { it.totalPrice }.sum()
            // The sum appears in the title only when it is positive. For example, items totalling
            // 0.0 get the plain title, while 350.0 gets the title with the formatted 350.
            binding.additionalTitle.text =
                if (sum > 0.0) getString(
                    R.string.cart_delivery_additional_sum,
                    PriceFormatter.formatDoubleWithCurrency(sum)
                )
                else getString(R.string.cart_delivery_additional)
            binding.additionalCard.setVisible()
        } else {
            binding.additionalCard.setGone()
        }
    }

    /**
     * Wires every static listener, layout manager, decoration and adapter once per view creation.
     */
    private fun initView() =
        binding.run {
            emptyLayout.message.setText(R.string.empty_message_cart)

            title.setOnClickListener { router.exit() }
            title.setOnActionClickListener { presenter.checkCartEmpty() }
            promoInput.setOnApplyPromoClickListener(this@CartDeliveryFragment)

            paymentLayout.setOnClickListener { onPaymentRequested() }

            cartRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            cartRecycler.adapter = cartAdapter
            // The predicate position > 0 gives every row except the first a divider.
            cartRecycler.addItemDecoration(
                SectionItemDecoration(
                    { position -> position > 0 }, DividerDecoration(requireContext())
                )
            )

            // The swipe callback is attached to the cart list only, and each swipe ends in
            // presenter.removeItem.
            ItemTouchHelper(CartItemClickListener(requireContext())).attachToRecyclerView(cartRecycler)

            promoEventsRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            promoEventsRecycler.adapter = promoAdapter
            promoEventsRecycler.addItemDecoration(DividerDotsDecoration(palette))
            // The snap helper stops the horizontal promo list on one card at a time, like a pager.
            PagerSnapHelper().attachToRecyclerView(promoEventsRecycler)

            recommendedRecycler.layoutManager =
                object : LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false) {
                    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                        // Each recommended card is forced to 0.7 of width, rounded, whenever layout
                        // params are checked. For example, 1080 gives 756.
                        lp?.width = (width * 0.7).roundToInt()
                        return super.checkLayoutParams(lp)
                    }
                }
            recommendedRecycler.adapter = recommendedAdapter
            // Keep the recommendations in view when the cart list grows.
            cartRecycler.addOnLayoutChangeListener {
                    _: View?, left: Int, _: Int, _: Int, bottom: Int,
                    _: Int, _: Int, _: Int, oldBottom: Int ->
                if (oldBottom < bottom && oldBottom != 0 && recommendedRecycler.isVisible) {
                    scrollDeliveryLayout.smoothScrollTo(left, bottom, 0)
                }
            }

            additionalCard.setOnClickListener { showAdditionalDialog() }

            paymentLayout.backgroundTintList = AppCompatResources.getColorStateList(
                requireContext(), R.color.button_goulash_primary_background
            )
        }

    private fun showAdditionalDialog() {
        CartAdditionalDialog.newInstance().show(childFragmentManager, "dialogAdditionalCart")
    }

    private fun onPaymentRequested() {
        presenter.handleCartUpdates()
    }

    /**
     * Blocks taps while loading and swaps the title and amount for a spinner. isInvisible keeps
     * their space, so the button keeps its size.
     */
    private fun setPaymentLoading(isLoading: Boolean) =
        binding.run {
            paymentLayout.isClickable = !isLoading
            paymentTitle.isInvisible = isLoading
            paymentAmount.isInvisible = isLoading
            paymentProgress.isVisible = isLoading
        }

    private fun showItemDialog(
        itemId: Int,
        mods: List<SelectionModel>? = null,
        isMutableItem: Boolean,
        isRecommendedProduct: Boolean = false
    ) {
        // The dialog receives this fragment's canonical class name, or an empty string when there
        // is none, together with the mutability flags.
        CartItemDialog().apply {
            arguments = CartItemDialog.createArguments(
                itemId,
                mods,
                null,
                false,
                CartDeliveryFragment::class.java.canonicalName.orEmpty(),
                isMutableItem,
                isRecommendedProduct
            )
        }.show(childFragmentManager, "")
    }

    @ProvidePresenter
    fun providePresenter(): CartDeliveryPresenter = presenter

    override fun showPromoEvent(promoEvent: PromoEventModel) {
        PromoEventDialog.newInstance(promoEvent).show(childFragmentManager, "PromoEventDialog")
    }

    /**
     * Despite its name, this override does no hiding and only navigates to the menu screen.
     */
    override fun hideLoading() = appRouter.navigateTo(Screens.openMenu())

    override fun showCartUpdated() {
        SnackbarHelper.showSuccess(
            this@CartDeliveryFragment,
            getString(R.string.promocode_success_confirm),
            BaseTransientBottomBar.LENGTH_SHORT
        )
    }

    override fun showItems(items: List<Any>, itemId: Int?) {
        // Returns without doing anything when the fragment is detached, because requireActivity
        // would throw.
        activity ?: return
        // Only the visibility changes are posted to the UI thread. setData below runs on the
        // calling thread right away. An empty list hides the cart and disables payment.
        requireActivity().runOnUiThread {
            if (items.isEmpty()) {
                binding.cartRecycler.setGone()
                binding.paymentLayout.isEnabled = false
            } else {
                binding.paymentLayout.isEnabled = true
                binding.cartRecycler.setVisible()
            }
        }
        cartAdapter.setData(items)
    }

    override fun showProducts(items: List<CatalogItemModel>) {
        // The title and the list are hidden together when there are no recommendations.
        binding.recommendedTitle.isVisible = !items.isEmpty()
        binding.recommendedRecycler.isGone = items.isEmpty()
        recommendedAdapter.submitList(items)
    }

    override fun getLayoutIdOrNull(): Int? = null

    override fun onViewReady() {
        super.onViewReady()
        binding.title.applyInsetter { type(false, false, true) { padding() } }
        binding.scrollDeliveryLayout.applyInsetter { type(false, true) { padding() } }
        binding.paymentLayout.applyInsetter { type(false, true) { padding() } }
    }

    override fun onApplyPromoClick(promoCode: String) {
        presenter.applyPromoCode(promoCode)
    }

    override fun showCartItems(items: List<AdditionalProduct>) {
        // A gradient background marks the card when the presenter reports selected gifts among the
        // items. Otherwise the card gets the plain background.
        if (presenter.hasSelectedGifts(items)) {
            binding.additionalCard.setGradientBackground(palette)
        } else {
            binding.additionalCard.setBackgroundResource(R.drawable.background_mono_200_16)
        }
        return showAdditionalItems(items)
    }

    override fun showProductRemoved(productId: Int) {
        recommendedAdapter.notifyProductChanged(productId)
    }

    override fun showPromoEvents(promoEvents: List<PromoEventModel>) {
        // The recycled pool is cleared so that stale card views are not reused. toList passes a
        // new list instance, because ListAdapter ignores a resubmitted instance of the same list.
        binding.promoEventsRecycler.recycledViewPool.clear()
        promoAdapter.submitList(promoEvents.toList())
    }

    override fun setLoadingVisible(value: Boolean) {
        binding.loadingLayout.root.isVisible = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before the base
        // class and Moxy use them. It is skipped when no MainInjector component is available.
        if (hasComponent(MainInjector::class.java)) getComponent(MainInjector::class.java).injectCartDelivery(
            this
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_cart_delivery, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        // Int.MIN_VALUE serves as the missing-id default. A real id removes that promo event, and
        // any other result refreshes the cart.
        childFragmentManager.setFragmentResultListener(
            "ru.dvfx.upsushi.PromoEventDialog.REQUEST_KEY", this
        ) { _, bundle ->
            val promoId = bundle.getInt("ru.dvfx.upsushi.PromoEventDialog.ARG_PROMO_ID", Int.MIN_VALUE)
            if (promoId != Int.MIN_VALUE) {
                presenter.removePromoEvent(promoId)
            } else {
                presenter.refreshCartOnResume()
            }
        }

        // A missing promo or removal string defaults to "-1" and a missing flag to false. All
        // three values are forwarded unchanged to the presenter.
        childFragmentManager.setFragmentResultListener(
            "promo_confirmation_dialog.request_key", this
        ) { _, bundle ->
            val promo = bundle.getString("promo_confirmation_dialog.result_key_promo", "-1")
            val isConfirmed = bundle.getBoolean("promo_confirmation_dialog.result_key", false)
            val removingPromo = bundle.getString("promo_confirmation_dialog.result_key_remove", "-1")
            presenter.onPromoToggled(isConfirmed, promo, removingPromo)
        }
    }

    override fun showCartItemsUpdate(items: List<AdditionalProduct>) {
        // Registering again under the same key replaces the earlier listener, and binding it to
        // viewLifecycleOwner drops it with the view. A true ARG_SCREEN submits with no gifts, and
        // false reopens the additional-items dialog.
        childFragmentManager.setFragmentResultListener(
            "ru.dvfx.upsushi.ConfirmationAdditionalProductDialog.REQUEST_KEY", viewLifecycleOwner
        ) { _, bundle ->
            val screen = bundle.getBoolean("ru.dvfx.upsushi.ConfirmationAdditionalProductDialog.ARG_SCREEN")

            if (screen) {
                presenter.submitGifts(null)
            } else {
                showAdditionalDialog()
            }
        }

        // The names are quoted and comma-joined. For example, Tea and Sauce become "Tea", "Sauce"
        // with quotes around each name.
        ConfirmationAdditionalProductDialog
            .newInstance(items.joinToString(", ") { "\"${it.name}\"" })
            .show(childFragmentManager, "ru.dvfx.upsushi.ConfirmationAdditionalProductDialog.TAG")
    }

    override fun showCart(cart: Cart) =
        with(binding) {
            paymentAmount.text = PriceFormatter.formatFloatWithCurrency(cart.totalAmountClean)
            // A positive difference means the order is below the minimum. For example, a minimum
            // of 1000 and products worth 750 give 250, so the hint shows 250 and the bar runs to
            // 750 of 1000.
            val minimumAmountDiff = cart.minimumAmount - cart.productsTotal

            val isMinAmount = minimumAmountDiff > 0F

            // When the minimum is met, the views are hidden but their previous text and progress
            // are left unchanged.
            minimumAmount.isVisible = isMinAmount
            progressLayout.isVisible = isMinAmount

            if (isMinAmount) {
                val text = getString(R.string.minimum_amount)
                val price = PriceFormatter.formatFloatWithCurrency(minimumAmountDiff)
                val typeface = ResourcesCompat.getFont(requireContext(), R.font.raleway_bold)

                // Only the price part gets the bold Raleway font span, and the label text keeps
                // its normal style.
                val spanned = SpannableStringBuilder()
                    .append(text).append(" ")
                    .append(price, StyleFontSpan(typeface), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                minimumAmount.text = spanned

                minimumAmountValue.text = PriceFormatter.formatFloatWithCurrency(cart.minimumAmount)
                amountProgress.max = cart.minimumAmount.roundToInt()
                amountProgress.progress = cart.productsTotal.roundToInt()
            }

            // The payment button's loading state follows cart.isUpdating on every cart update.
            setPaymentLoading(cart.isUpdating)
        }

    override fun showCartEmpty() {
        val dialog = ClearCartDialog.create()
        // The listener is registered just before the dialog is shown. The cart is deleted only
        // when result_key is true.
        childFragmentManager.setFragmentResultListener("ru.dvfx.upsushi.request_key", this) { _, bundle ->
            if (bundle.getBoolean("result_key")) presenter.deleteCart()
        }
        dialog.show(childFragmentManager, "ClearCartDialog")
    }

    override fun showOrderSuccess(isSuccess: Boolean) {
        binding.promoInput.showPromoResult(isSuccess)
    }

    override fun showPromoError(promo: String, inActivePromo: String) {
        PromoConfirmationDialog.newInstance(promo, inActivePromo).show(
            childFragmentManager,
            "promo_confirmation_dialog"
        )
    }

    override fun showCheckoutEnabled(value: Boolean) {
        // A true value shows the empty layout and immediately leaves the screen through router.
        binding.emptyLayout.root.isVisible = value
        if (value) router.exit()
    }

    companion object
}
