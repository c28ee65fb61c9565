/*
 * Shows one order's details screen as a Moxy view. OrderPresenter pushes data into the
 * OrderDetailsView methods, which fill the view-bound layout, and the fragment sends button taps,
 * dialog results and map readiness back to it. The order id travels from newInstance through the
 * arguments bundle to providePresenter, which hands it to the presenter along with the current
 * notification setting. Injection happens first in onCreate, and the map setup in onViewCreated
 * ends in presenter.start. Dialogs report back through child fragment manager result listeners
 * keyed by strings, with integer or boolean flags in the result bundle.
 */
package ru.obterel.android.view.fragment

import ui.adapter.AdditionalItemsAdapter2
import ui.adapter.ProductDetailsAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telecom.TelecomManager
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.LatLng
import com.yandex.mapkit.mapview.MapView
import dev.chrisbanes.insetter.applyInsetter
import app.di2.MainInjector
import app.dialog.injection.EnablePushDialog
import app.dialog.injection.NewUpdateHomeDialog
import app.dialog.injection.RepeatOrderDialog
import app.domain.model.CartItem2
import app.domain.model.Order
import app.util.ui.dpToPx
import app.util.ui.gone
import app.util.ui.setVisible
import app.util.ui.toModel
import app.feature.dialogs.RouteMapFragment
import java.util.Date
import javax.inject.Inject
import kotlin.math.roundToInt
import app.catalog3.AdditionalProduct
import app.catalog3.MapItem
import app.catalog3.OrderState
import app.catalog3.PaymentTypeModel
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Router
import ru.cloudtips.sdk.CloudTipsSDK
import ru.cloudtips.sdk.TipsConfiguration
import ru.cloudtips.sdk.TipsData
import ru.dvfx.upsushi.R
import ru.obterel.android.CourierPositionActivity
import ru.obterel.android.databinding.FragmentOrderRemakeBinding
import ru.obterel.android.presenter.OrderPresenter
import ru.obterel.android.view.dialog.CancelOrderDialog
import ru.obterel.android.view.dialog.StopListDialog
import app.navigation.Screens
import app.support.ColorResolver
import app.support.DateFormatter
import app.support.MarketLauncher
import app.support.OrderStatusFormatter
import app.support.PriceFormatter
import app.view.base.viewBinding
import app.view.OrderDetailsView

class OrderFragmentRemake : RouteMapFragment(), OrderDetailsView {

    /**
     * Stays null unless onCreate registered it. When it is null, requestNotificationPermission
     * does nothing through the safe call.
     */
    private var permissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * Rebuilt with a fresh product list on each showOrderProducts call rather than updated in
     * place.
     */
    private var productsAdapter: ProductDetailsAdapter? = null

    /**
     * Created on first access in onViewCreated and kept afterwards. showAdditionalProducts submits
     * lists to this same instance.
     */
    private val productAdapter: AdditionalItemsAdapter2 by lazy {
        AdditionalItemsAdapter2()
    }

    @InjectPresenter
    lateinit var presenter: OrderPresenter

    private val binding: FragmentOrderRemakeBinding by viewBinding(FragmentOrderRemakeBinding::bind)

    private fun registerPermissionLauncher() {
        // registerForActivityResult must be called before the fragment is started, so it runs from
        // onCreate while the actual launch happens later in onResume.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onNotificationPermissionResult(isGranted)
        }
    }

    /**
     * Both outcomes set isShowPermission, so later onCreate and onResume checks stop asking. Only
     * a denial reaches the presenter, as setPushNotificationEnabled(false).
     */
    private fun onNotificationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            cache.isShowPermission = true
            return
        }

        cache.isShowPermission = true
        presenter.setPushNotificationEnabled(isGranted)
    }

    /**
     * Ignored here; showOrderProducts sets the address type from order.deliveryType instead.
     */
    override fun showDeliveryType(deliveryType: String) = Unit

    @Inject lateinit var palette: ColorResolver
    @Inject lateinit var router: Router

    /**
     * Fills the header, product list, status line and address, then wires the cancel and contact
     * buttons and the cancel-dialog result listener. Repeated calls replace the adapter and every
     * listener set here.
     */
    override fun showOrderProducts(order: Order, products: List<MapItem>, appRatePossible: Boolean) {
        binding.toolbarOrderLayout.setTitleText(getString(R.string.order_number).format(order.number))
        binding.toolbarOrderLayout.setSubtitleText(formatDate(order.createdAt))

        productsAdapter = ProductDetailsAdapter(products)
        binding.productsRecyclerView.adapter = productsAdapter

        binding.orderStatusTimeRemaining.text = OrderStatusFormatter.getOrderStatusText(requireContext(), order)

        // Hidden first so that only the self_car branch shows it. A deliveryType matching none of
        // the three strings leaves the address fields as they were.
        binding.btnSelfCarArrived.visibility = View.GONE
        when (order.deliveryType) {
            "self" -> {
                binding.orderAddressType.setText(R.string.order_type_self)
                binding.orderAddress.text = order.restaurantAddress
            }
            "self_car" -> {
                binding.btnSelfCarArrived.visibility = View.VISIBLE
                binding.orderAddressType.setText(R.string.order_type_self_car)
                binding.orderAddress.text = order.restaurantAddress
            }
            "delivery" -> {
                binding.orderAddressType.setText(R.string.order_type_delivery)
                val postfix = order.addressPostfix
                // The postfix row is shown only for a non-null, non-empty value. Otherwise the row
                // is left untouched.
                if (postfix != null && postfix.isNotEmpty()) {
                    binding.orderAddressPostfix.setVisible()
                    binding.orderAddressPostfix.text = postfix
                }
                binding.orderAddress.text = order.address
            }
        }

        binding.orderMainLayout.visibility = View.VISIBLE
        // status 30: the contact button is shown only for delivery orders
        if (order.status?.id == 30) {
            if (order.deliveryType == "delivery") {
                binding.orderContactButton.isVisible = true
            }
        } else {
            binding.orderContactButton.isVisible = true
        }
        binding.orderTipsButton.visibility = View.GONE
        binding.orderCancelButton.isVisible = order.isCancelable

        binding.orderCancelButton.setOnClickListener {
            // The dialog arguments are passed as they stand: order id, order total, and the
            // contact phone, or an empty string when there is none.
            val title = order.id
            val message = order.total
            val inn = order.contact?.phone ?: ""

            CancelOrderDialog.newInstance(title, message, inn, false)
                .show(childFragmentManager, "cancel_order")
        }

        // This later assignment decides the final state: the button shows exactly when a non-blank
        // phone exists, whatever the status-30 branch above set.
        binding.orderContactButton.isVisible = !order.contact?.phone.isNullOrBlank()

        binding.orderContactButton.setOnClickListener {
            val phone = order.contact?.phone

            if (!phone.isNullOrBlank()) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))

                // From API 23 the dial intent is directed to the default dialer package reported
                // by TelecomManager.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val telecomManager = requireContext().getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                    val dialerPackage = telecomManager.getDefaultDialerPackage()
                    intent.setPackage(dialerPackage)
                }

                startActivity(intent)
            }
        }

        // Registered with this fragment as lifecycle owner. Calling showOrderProducts again
        // registers for the same key, which replaces the earlier listener.
        childFragmentManager.setFragmentResultListener(
            "cancel_order",
            this
        ) { requestKey: String, result: Bundle ->
            when (requestKey) {
                "cancel_order" -> {
                    // The dialog reports 1 to confirm a cancel. A missing key defaults to 2, so an
                    // absent value or anything other than 1 leaves the screen unchanged.
                    val isCancel = result.getInt("cancel_order", 2)

                    when (isCancel) {
                        1 -> {
                            clearOrderState()
                        }
                    }
                }
            }
        }
    }

    private fun requestNotificationPermission() {
        permissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Switches the screen to the finished-order look by hiding the live-status parts. The contact
     * button becomes a repeat-order button, and its dial listener is replaced by
     * onRepeatOrderClick.
     */
    override fun clearOrderState() {
        binding.orderStatusText.gone()
        binding.titleBonusesGained.gone()
        binding.bonusesGained.gone()
        binding.orderCancelButton.gone()
        binding.orderStatusesLayout.gone()
        binding.mapConstraint.gone()
        binding.orderTipsButton.gone()
        binding.orderContactButton.setVisible()
        binding.titleCancelOrder.setVisible()
        binding.orderContactButton.text = getString(R.string.order_past_repeat)
        binding.orderContactButton.setOnClickListener {
            onRepeatOrderClick(it)
        }
    }

    private fun openCourierPosition() {
        // An absent order number is passed as an empty string.
        CourierPositionActivity.start(requireContext(), presenter.getOrderNumber().orEmpty())
    }

    /**
     * Only RateTheApp and UpdateAvailable show the banner; every other state hides it. Each branch
     * sets a new button listener, so the most recent state decides what a tap does.
     */
    override fun showOrderState(state: OrderState) {
        val bind = binding

        with(bind) {
            if (state == OrderState.RateTheApp) {
                notification.setVisible()
                notificationIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_rate_the_app))
                notificationTitle.text = getText(R.string.notification_title_rate_the_app)
                notificationButton.text = getString(R.string.notification_title_button_rate_the_app)
                notificationButton.setOnClickListener { onRateAppClick(it) }
            } else if (state == OrderState.UpdateAvailable) {
                notification.setVisible()
                notificationIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_refresh_l))
                notificationIcon.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), R.color.main_color)
                )
                notificationTitle.text = getText(R.string.update_available_banner_title)
                notificationButton.text = getString(R.string.update)
                notificationButton.setOnClickListener { onUpdateClick(it) }
            } else {
                notification.gone()
            }
        }
    }

    override fun showRateDialog() {
        EnablePushDialog.create().show(childFragmentManager, "enable_push_dialog")
    }

    /**
     * Shows the price chosen by getOrderPrice next to the raw sum. A null bonus or discount hides
     * both the value and its title.
     */
    override fun showBonusSummary(allDiscount: Float?, bonusesGained: Float?, order: Order) {
        binding.totalAmountClean.text = PriceFormatter.formatFloatWithCurrency(getOrderPrice(order))
        binding.sum.text = PriceFormatter.formatFloatWithCurrency(order.sum)
        if (bonusesGained != null) {
            binding.bonusesGained.text = resources.getQuantityString(
                R.plurals.bonuses,
                bonusesGained.roundToInt(),
                bonusesGained.roundToInt()
            )
        } else {
            binding.bonusesGained.gone()
            binding.titleBonusesGained.gone()
        }

        if (allDiscount != null) {
            binding.sale.text = PriceFormatter.formatFloatWithCurrency(allDiscount)
        } else {
            binding.sale.gone()
            binding.titleSale.gone()
        }
    }

    /**
     * Swaps the shimmer placeholder and the content scroll so only one of them is visible,
     * starting or stopping the shimmer animation along with it.
     */
    override fun setLoadingVisible(value: Boolean) {
        if (value) {
            binding.shimmer.root.setVisible()
            binding.shimmer.shimmerLayout.startShimmer()
            binding.orderMainScroll.gone()
        } else {
            binding.shimmer.root.gone()
            binding.shimmer.shimmerLayout.stopShimmer()
            binding.orderMainScroll.setVisible()
        }
    }

    override fun hideOrderDetails() {
        val key = "NewUpdateHomeDialog.REQUEST_KEY"
        // The listener is registered before the update dialog is shown so its answer is caught.
        // onUpdateDialogResult then reads the boolean flag.
        childFragmentManager.setFragmentResultListener(
            key, this
        ) { s, bundle -> onUpdateDialogResult(s, bundle) }
        NewUpdateHomeDialog.newInstance("OrderFragmentRemake")
            .show(childFragmentManager, "NewUpdateHomeDialog")
    }

    override fun hideRoute() {
        router.exit()
    }

    override fun showOrderTypes(orderId: Int, types: List<PaymentTypeModel>) {
        router.navigateTo(Screens.openTips(orderId, types))
    }

    override fun showOrderInfo(orderId: Int, info: Order.OrderInfo) {
        // Builds the tips configuration from the order info's phone, name and agent code. The SDK
        // is started from the host activity, which must be an AppCompatActivity or the cast
        // throws.
        val config = TipsConfiguration(
            TipsData(info.phone, info.name, info.agentCode), false
        )
        CloudTipsSDK.getInstance().start(config, requireActivity() as AppCompatActivity, 999)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate. This way router, palette and the presenter field
        // are already set if the superclass's onCreate asks providePresenter for the presenter.
        getComponent(MainInjector::class.java).injectOrderRemake(this)

        // On API 33+ the launcher is registered only when notifications are off and the prompt has
        // not been shown yet. onResume checks the same condition before launching.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!app.areNotificationsEnabled() && !cache.isShowPermission) {
                registerPermissionLauncher()
            }
        }

        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // Repeats on every resume until onNotificationPermissionResult sets isShowPermission,
        // after which this check fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!app.areNotificationsEnabled() && !cache.isShowPermission) {
                requestNotificationPermission()
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        // Keeps the map, fixes the starting camera at zoom 3, and turns off zoom buttons, compass
        // and rotation. Only after that does it start the presenter.
        map = googleMap

        val center = LatLng(62.74385609379468, 89.73091140389441)
        val zoom = 3f

        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(center, zoom)
        )

        val uiSettings: UiSettings = googleMap.uiSettings
        uiSettings.isZoomControlsEnabled = false
        uiSettings.isCompassEnabled = false
        uiSettings.isRotateGesturesEnabled = false

        presenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the toolbar leaves the screen through router.exit, the same call hideRoute uses.
        binding.toolbarOrderLayout.setOnClickListener {
            onToolbarClick(it)
        }

        binding.productsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.additionalRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.additionalRecyclerView.adapter = productAdapter

        // Always called with true, so the MapView branch runs and presenter.start is reached
        // through requestMapData rather than onMapReady.
        setupMap(true)

        binding.imageContainer.setOnClickListener {
            onCourierClick(it)
        }

        binding.orderTipsButton.setOnClickListener {
            onSupportClick(it)
        }

        // Enabled when the view is created; showOrderLoading is what disables it.
        binding.btnSelfCarArrived.isEnabled = true
        binding.btnSelfCarArrived.setOnClickListener {
            onRetryClick(it)
        }

        // Gives the status block a rounded background built in code, with a 24 dp corner radius
        // converted to pixels.
        binding.orderStatusesLayout.background = GradientDrawable().apply {
            mutate()
            cornerRadius = dpToPx(24).toFloat()
            val color = ContextCompat.getColor(requireContext(), R.color.mono_200_50)
            setColor(color)
        }
    }

    private fun onToolbarClick(view: View) {
        router.exit()
    }

    private fun onCourierClick(view: View) {
        openCourierPosition()
    }

    private fun onSupportClick(view: View) {
        presenter.showCourierOrderInfo()
    }

    private fun onRetryClick(view: View) {
        presenter.sendSelfCarArrived()
    }

    /**
     * Draws one segment per status, and segments up to the last completed one get the darker
     * color. With completion flags true, true, false, false, lastStatusIndex is 1, so segments 0
     * and 1 are dark and 2 and 3 are light. With none completed it is -1 and all segments are
     * light.
     */
    private fun showStatuses(statuses: List<Order.OrderItem>) {
        val radius = resources.getDimension(R.dimen.default_radius)
        val color1 = ContextCompat.getColor(requireContext(), R.color.mono_100)
        val color2 = ContextCompat.getColor(requireContext(), R.color.mono_600)
        val space = resources.getDimensionPixelSize(R.dimen.default_margin_half)
        // Cleared first so repeated calls replace the segments instead of appending to them.
        binding.statusesLayout.removeAllViews()

        val lastStatusIndex = statuses.indexOfLast { it.isCompleted }

        statuses.forEachIndexed { index, _ ->
            val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
            params.marginEnd = space / 2
            params.marginStart = space / 2
            params.weight = 1f

            val imageView = View(binding.statusesLayout.context).apply {
                layoutParams = params
                background = GradientDrawable().apply {
                    mutate()
                    cornerRadius = radius
                    val color = if (lastStatusIndex >= index) color2 else color1
                    setColor(color)
                }
            }

            binding.statusesLayout.addView(imageView)
        }
    }

    /**
     * In the true branch, the MapView is added to a container looked up through the activity and
     * gestures are limited. In the false branch, a SupportMapFragment is added and the code waits
     * for onMapReady.
     */
    private fun setupMap(isYandexMap: Boolean) {
        if (isYandexMap) {
            mapView = MapView(requireContext())
            requireActivity().findViewById<FrameLayout>(R.id.maps_container).addView(mapView)

            with(mapView!!) {
                map.isRotateGesturesEnabled = false
                map.isScrollGesturesEnabled = false
            }

            requestMapData()
        } else {
            val mapFragment = SupportMapFragment.newInstance()
            childFragmentManager
                .beginTransaction()
                .add(R.id.maps_container, mapFragment)
                .commit()
            mapFragment.getMapAsync(this)
        }
    }

    /**
     * Shows or hides the map constraint, the map layout root and the map container together.
     */
    override fun setRouteVisible(isShow: Boolean) {
        if (isShow) {
            binding.mapLayout.root.setVisible()
            binding.mapLayout.mapsContainer.setVisible()
            binding.mapConstraint.setVisible()
        } else {
            binding.mapConstraint.gone()
            binding.mapLayout.root.gone()
            binding.mapLayout.mapsContainer.gone()
        }
    }

    /**
     * An empty title hides the text. A status id with no icon from the formatter leaves the
     * previous image in place.
     */
    override fun showOrderStatus(statusTitle: String, statusId: Int, statuses: List<Order.OrderItem>) {
        if (statusTitle.isNotEmpty()) {
            binding.orderStatusText.text = statusTitle
        } else {
            binding.orderStatusText.gone()
        }

        binding.orderStatusesLayout.setVisible()

        OrderStatusFormatter.getStatusIcon(statusId)?.let {
            binding.statusImage.setImageResource(it)
        }

        showStatuses(statuses)
    }

    override fun showOrderLoading() {
        binding.btnSelfCarArrived.isEnabled = false
    }

    /**
     * An empty list hides the additional products list instead of submitting it.
     */
    override fun showAdditionalProducts(products: List<AdditionalProduct>) {
        if (products.isNotEmpty()) {
            productAdapter.submitList(products)
        } else {
            binding.additionalRecyclerView.gone()
        }
    }

    private fun requestMapData() {
        presenter.start()
    }

    /**
     * Records the rate-app tap in cache only when asked to, and opens the store in both cases.
     */
    private fun closeOrder(isRateTheApp: Boolean) {
        if (isRateTheApp) {
            cache.rateAppClicked()
        }

        MarketLauncher.openMarket(requireContext())
    }

    private fun onRateAppClick(view: View) {
        closeOrder(true)
    }

    private fun onUpdateClick(view: View) {
        // The presenter is told first; the store then opens without recording a rating tap.
        presenter.onUpdateAppClicked()

        closeOrder(false)
    }

    private fun onUpdateDialogResult(s: String, bundle: Bundle) {
        val key = "NewUpdateHomeDialog.RESULT_KEY"

        // A true flag under the result key opens the store. A false flag or a missing key does
        // nothing.
        if (bundle.getBoolean(key)) {
            closeOrder(false)
        }
    }

    private fun onRepeatOrderClick(view: View) {
        // Tied to the view lifecycle, so results arrive only while the view exists. Registering
        // again for repeat_order replaces the previous listener.
        childFragmentManager.setFragmentResultListener(
            "repeat_order",
            viewLifecycleOwner
        ) { requestKey: String, result: Bundle -> onRepeatOrderResult(requestKey, result) }
        RepeatOrderDialog.create().show(childFragmentManager, "repeat_order")
    }

    private fun onRepeatOrderResult(
        requestKey: String, result: Bundle
    ) {
        // 1 confirms a repeat. A missing value defaults to 2 and is ignored, and so is any other
        // request key.
        val isRepeat = result.getInt("repeat_order", 2)
        if (requestKey == "repeat_order") {
            when (isRepeat) {
                1 -> presenter.repeatOrder(true)
            }
        }
    }

    private fun formatDate(date: Date): String {
        return DateFormatter.formatPattern(DateFormatter.DatePattern.DATE_FULL_DATE_WITH_TIME, date)
    }

    /**
     * Lists the stop-list items in a dialog. Confirming repeats the order with the second flag set
     * to true. Declining resets navigation to the main screen and dismisses the dialog.
     */
    override fun showStopList(stopList: List<CartItem2>) {
        val items = stopList.map { it.toModel() }

        val title = getString(R.string.stop_list_dialog_message)
        val showStopList = getString(R.string.ingredient_agreement_cancel)
        val addCart = getString(R.string.ingredient_agreement_confirm)

        val dialog = StopListDialog.newInstance(
            title,
            items,
            showStopList,
            addCart,
        )

        dialog.setOnResultListener { value ->
            if (value) {
                presenter.repeatOrder(true, true)
            } else {
                router.newRootScreen(Screens.openMain())
                dialog.dismiss()
            }
        }

        dialog.show(childFragmentManager, "StopListDialog")
    }

    override fun setupInsets() {
        super.setupInsets()

        // The scroll content is padded for the navigation bar, the toolbar for the status bar, and
        // the shimmer for both.
        binding.orderMainScroll.applyInsetter {
            type(navigationBars = true) {
                padding()
            }
        }

        binding.toolbarOrderLayout.applyInsetter {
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

    /**
     * useSumAsTotal picks sum over total. With sum 900 and total 1000, the shown price is 900 when
     * the flag is set and 1000 otherwise.
     */
    private fun getOrderPrice(order: Order): Float =
        if (order.useSumAsTotal) order.sum else order.total

    companion object {
        /**
         * A null orderId puts no key in the bundle, so providePresenter falls back to
         * Int.MIN_VALUE.
         */
        fun newInstance(orderId: Int?): OrderFragmentRemake {
            val remake = OrderFragmentRemake()

            val bundle = Bundle()
            orderId?.let {
                bundle.putInt("orderId", it)
            }

            remake.arguments = bundle

            return remake
        }
    }

    @ProvidePresenter
    fun providePresenter(): OrderPresenter {
        val orderId = requireArguments().getInt("orderId", Int.MIN_VALUE)

        // Passes the notification setting as it stands when the presenter is provided, together
        // with the order id.
        presenter.onOrderIdReceived(orderId, app.areNotificationsEnabled())
        return presenter
    }

    override fun getLayoutIdOrNull(): Int? = R.layout.fragment_order_remake
}
