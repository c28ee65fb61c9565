/*
 * Lets the user pick a delivery address or pickup point on a MapKit map and passes each choice to
 * SelectDeliveryPresenter, which answers through the AddressView2 callbacks that redraw this
 * screen. Camera moves come in through cameraListener as marker and coordinate updates. Placemark
 * taps come in through tapListener, and addresses from the search dialog arrive as a child
 * fragment result. The presenter's answers return as showAddressList, showAddressDetails,
 * showLoadingState and the other overrides. The mapView field is set in onViewCreated, and onStart
 * and onStop use it to drive the MapKit start and stop calls.
 */
package ru.obterel.android.view.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import analytics.ReportButton
import app.view.base.BaseFragment
import app.view.base.viewBinding
import app.catalog3.CartItem
import app.catalog3.CurrentLocation
import app.catalog3.DeliveryAddress
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import com.yandex.runtime.ui_view.ViewProvider
import databinding.FragmentSelectDeliveryBinding
import databinding.RadioItemBinding
import app.di2.CartInjector
import app.di2.MainInjector
import app.di2.SelectDeliveryInjector
import app.dialog.injection.LocationDenialDialog
import app.dialog.injection.StopListDialog2
import app.domain.model.Delivery
import app.support.PriceFormatter
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.navigation.Screens
import com.github.terrakok.cicerone.Router
import dev.chrisbanes.insetter.applyInsetter
import ru.dvfx.upsushi.R
import ru.obterel.android.presenter.select_city.SelectDeliveryPresenter
import ru.obterel.android.view.dialog.select_delivery.SelectDeliverySearchDialog
import app.util.ui.dpToPx
import app.util.ui.gone
import app.util.ui.isNightMode
import app.util.ui.visible
import app.view.AddressView2
import java.util.Locale

/**
 * Фрагмент выбора адреса доставки.
 * Использует Yandex Maps для визуализации и выбора адреса на карте.
 */
class SelectDeliveryFragment : BaseFragment(), AddressView2 {

    // ==============================================================
    // UI Components & ViewBinding
    // ==============================================================
    
    private val binding by viewBinding(FragmentSelectDeliveryBinding::bind)
    /**
     * Null until setupMap runs in onViewCreated. The map methods either skip when it is null or
     * assert it with !!, and onStart and onStop skip the MapKit calls while it is null.
     */
    private var mapView: MapView? = null
    
    /**
     * Used to leave this screen with exit and to open the city selector with its result listener.
     * appRouter below is only used to reset the root to the main screen.
     */
    @Inject
    lateinit var router: Router
    
    @Inject
    lateinit var appRouter: Router

    /**
     * Filled by the injector and then handed to Moxy by providePresenter. Moxy's binder writes its
     * bound instance back into this same field.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SelectDeliveryPresenter

    // ==============================================================
    // Lifecycle
    // ==============================================================

    override fun getLayoutIdOrNull(): Int? = R.layout.fragment_select_delivery

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because providePresenter and the presenter calls later in onCreate
        // read the lateinit presenter.
        injectDependencies()
        super.onCreate(savedInstanceState)
        // registerForActivityResult must be called before the fragment reaches STARTED, so the
        // launcher is registered here in onCreate, before the request below.
        setupPermissionLauncher()

        // Запрос разрешения, если экран выбора города не показывался
        if (arguments?.getBoolean("ru.dvfx.upsushi.extra.CITIES_WAS_SHOWN") == false && !hasLocationPermission()) {
            // With no arguments at all the test is null == false, so nothing is requested. A
            // missing key reads as false and does trigger a request.
            requestLocationPermission()
        }
        
        // Инициализация MapKit
        MapKitFactory.initialize(requireActivity())
        
        // The listener is registered on childFragmentManager, so results only come from fragments
        // shown on this fragment's child manager, which is where showDeliveryType opens the search
        // dialog.
        setupFragmentResultListener()
        // Runs in onCreate rather than onViewCreated, so it happens once per fragment instance,
        // not on every view recreation.
        subscribeToLocationUpdates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        // onStart, which comes after this, needs mapView to be set here before it starts MapKit.
        setupMap()
    }

    override fun onViewReady() {
        super.onViewReady()
        // Отступы от системных окон для панели навигации и кнопки адреса
        binding.navigationLayout.applyInsetter {
            type(false, false, true) {
                padding()
            }
        }
        binding.addressButton.applyInsetter {
            type(false, true) {
                padding()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // MapKit is started before the MapView, and onStop stops it after the MapView, so the view
        // never runs while the shared MapKit instance is stopped.
        mapView?.let { mapView ->
            MapKitFactory.getInstance().onStart()
            mapView.onStart()
        }
    }

    override fun onStop() {
        mapView?.let { mapView ->
            mapView.onStop()
            MapKitFactory.getInstance().onStop()
        }
        super.onStop()
    }

    // ==============================================================
    // Setup Methods
    // ==============================================================

    private fun injectDependencies() {
        // The first matching component wins. One of these three must be registered, otherwise the
        // lateinit fields stay unset and the first access throws
        // UninitializedPropertyAccessException.
        when {
            hasComponent(SelectDeliveryInjector::class.java) -> 
                getComponent(SelectDeliveryInjector::class.java).injectDeliveryFlow(this)
            hasComponent(CartInjector::class.java) -> 
                getComponent(CartInjector::class.java).injectSelectDelivery(this)
            hasComponent(MainInjector::class.java) -> 
                getComponent(MainInjector::class.java).injectSelectDeliveryMain(this)
        }
    }

    private fun setupFragmentResultListener() {
        // Listener для адреса
        childFragmentManager.setFragmentResultListener(
            "ru.dvfx.upsushi.request.DELIVERY_ADDRESS",
            this
        ) { _, bundle ->
            val address = bundle.getParcelable<DeliveryAddress>("ru.dvfx.upsushi.bundle.DELIVERY_ADDRESS")
                ?: return@setFragmentResultListener
            // A bundle without the parcelable is dropped by the return above. A present address
            // takes the same path as a placemark tap.
            presenter.onAddressSelected(address)
        }
    }

    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    private fun setupPermissionLauncher() {
        // The result map holds only the permissions that were asked for, and a missing key
        // compares as not granted.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true ||
                permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true
            ) {
                // Either grant is enough, which matches hasLocationPermission.
                presenter.refreshLocation()
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
                !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
            ) {
                // Reached when either permission no longer qualifies for a rationale, as Android
                // reports after a "don't ask again" denial. If both still qualify, the denial
                // passes silently.
                showLocationDenialDialog()
            }
        }
    }

    private fun requestLocationPermission() {
        // До регистрации launcher запрос не выполняется
        if (::permissionLauncher.isInitialized) {
            // Coarse and fine are asked for together, so the user may grant only approximate
            // location, which the callback accepts.
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        }
    }

    private fun hasLocationPermission(): Boolean {
        // Fine or coarse alone counts as granted, so the map can locate the user with approximate
        // access.
        return ContextCompat.checkSelfPermission(
            app,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    app,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    }

    private fun showLocationDenialDialog() {
        // Shown on the child manager, so the dialog belongs to this fragment rather than to the
        // activity.
        LocationDenialDialog().show(childFragmentManager, "LocationDenialDialogTag")
    }

    private fun setupMap() {
        mapView = binding.mapView

        // showMapLocation removes and re-adds this same listener instance, so it must stay a
        // single field.
        mapView!!.map.addCameraListener(cameraListener)
        mapView!!.map.isRotateGesturesEnabled = false
        // Matches the map theme to the current night mode once, when the view is created.
        mapView!!.map.isNightModeEnabled = requireContext().isNightMode
    }

    /**
     * Reports the camera target on every camera change, whatever caused it, so the presenter can
     * follow the point under the on-screen marker.
     */
    private val cameraListener = CameraListener { _, cameraPosition, reason, finished ->
        presenter.updateMarkerPosition(
            cameraPosition.target.latitude,
            cameraPosition.target.longitude
        )

        // Only user drags change the chosen coordinates. showMapLocation detaches the listener for
        // its moves, and camera moves made in code are not GESTURES. The attach check keeps
        // binding from being touched after the view is gone.
        if (view?.isAttachedToWindow == true && reason == CameraUpdateReason.GESTURES) {
            // The marker shrinks to 80% while a drag is in progress and returns to full size when
            // the final event arrives.
            binding.marker.scaleX = 0.8f
            binding.marker.scaleY = 0.8f

            if (finished) {
                // Coordinates are committed once per drag, on the finished event. For example, a
                // drag ending at 55.75, 37.62 sends that pair here once, while
                // updateMarkerPosition receives many intermediate pairs.
                presenter.updateCoordinates(
                    cameraPosition.target.latitude,
                    cameraPosition.target.longitude
                )
                binding.marker.scaleX = 1.0f
                binding.marker.scaleY = 1.0f
            }
        }
    }

    private fun setupClickListeners() {
        // Кнопка навигации назад
        binding.navigationButton.setOnClickListener {
            // Goes back or to the main screen depending on CAN_BACK; see showBanners.
            showBanners(false)
        }

        // Если нельзя вернуться - скрыть кнопку
        if (arguments?.getBoolean("ru.dvfx.upsushi.extra.NAVIGATION.CAN_BACK", false) == false) {
            // With null arguments the test is null == false and the button stays visible. An
            // explicit false or a missing key hides it.
            binding.navigationButton.visibility = View.GONE
        }

        // Кнопка выбора города
        binding.navigationCity.setOnClickListener {
            presenter.showCitySelectorIfNeeded()
        }

        // Кнопка обновления при ошибке
        binding.componentConnectionError.retryButton.setOnClickListener {
            presenter.loadCitiesPublic()
        }

        // FAB - определить текущее местоположение
        binding.currentLocationFab.setOnClickListener {
            // Asks for permission first when neither location permission is held. Otherwise it
            // refreshes the location right away.
            requestLocation()
        }

        // Нажатие на заголовок адреса
        binding.addressTitle.setOnClickListener {
            presenter.updateViewState()
        }

        // Кнопка подтверждения адреса
        binding.addressButton.setOnClickListener {
            presenter.submitDeliveryAddress()
            // The click is reported right after the submit call, whatever the outcome of the
            // submit.
            utility.reportButtonClick(ReportButton.CONFIRM_ADDRESS)
        }
    }

    // ==============================================================
    // Location Methods
    // ==============================================================

    private fun requestLocation() {
        if (hasLocationPermission()) {
            presenter.refreshLocation()
        } else {
            requestLocationPermission()
        }
    }

    fun bindLocateClick() {
        // Повторить загрузку городов
        binding.componentConnectionError.retryButton.setOnClickListener {
            presenter.loadCitiesPublic()
        }
    }

    // ==============================================================
    // Interface Implementation
    // ==============================================================

    override fun showBanners(showBanners: Boolean) {
        // Read from arguments on every call. Null arguments or a missing key both give false and
        // lead to the main screen.
        val canBack = arguments?.getBoolean("ru.dvfx.upsushi.extra.NAVIGATION.CAN_BACK", false) == true
        if (canBack) {
            // exit pops this screen from the flow this router manages. The else branch replaces
            // the whole stack with the main screen.
            router.exit()
        } else {
            // Навигация на главный экран
            appRouter.newRootScreen(Screens.mainScreen())
        }
    }

    /**
     * The result listener is registered before navigating, so the city picked on the next screen
     * is delivered. The result must be an Int, or the cast throws.
     */
    override fun showCity(cityId: Int?) {
        // Слушатель результата от выбора города
        router.setResultListener("ru.dvfx.upsushi.bundle.CITY_ID") { result ->
            presenter.selectCityById(result as Int)
        }
        
        // Открыть экран выбора города
        router.navigateTo(Screens.openCitySelect(cityId))
    }

    override fun setLoadingVisible(value: Boolean) {
        binding.addressButton.isLoading = value
    }

    override fun setProgressVisible(value: Boolean) {
        // Lifted to 30dp, converted to pixels, so the error overlay draws above the map and the
        // bubble. The elevation is set on every call, whether the overlay is shown or hidden.
        binding.componentConnectionError.root.elevation = dpToPx(30).toFloat()
        binding.componentConnectionError.root.isVisible = value
    }

    override fun showStops(stopList: List<CartItem>) {
        // Uses the activity's fragment manager, unlike the other dialogs on this screen, which use
        // the child manager.
        StopListDialog2.newInstance(stopList, false)
            .show(requireActivity().supportFragmentManager, "StopListNewDialog.TAG")
    }

    @ProvidePresenter
    fun providePresenter(): SelectDeliveryPresenter {
        // Moxy calls this when it needs the presenter. The current permission state is pushed in
        // first so the presenter starts with the right location flag. Later grants go through
        // refreshLocation instead.
        presenter.setLocationEnabled(hasLocationPermission())
        return presenter
    }

    // ==============================================================
    // Map Methods
    // ==============================================================

    override fun showMapLocation(lat: Double, lng: Double, zoom: Float?) {
        // NaN coordinates cannot form a camera target, so the call is dropped.
        if (lat.isNaN() || lng.isNaN()) return
        mapView?.let { map ->
            val zoomLevel = zoom ?: map.map.cameraPosition.zoom
            // A null zoom keeps the current zoom. For example, showMapLocation(55.0, 37.0, null)
            // at zoom 12 pans there at zoom 12.
            val target = Point(lat, lng)
            // The listener is detached for the 0.5 s animation so its intermediate positions don't
            // reach updateMarkerPosition. The completion callback re-attaches it.
            map.map.removeCameraListener(cameraListener)
            map.map.move(
                CameraPosition(target, zoomLevel, 0f, 0f),
                Animation(Animation.Type.SMOOTH, 0.5f),
                { map.map.addCameraListener(cameraListener) }
            )
        }
    }
    
    // ==============================================================
    // Location Updates Subscription
    // ==============================================================
    
    private fun subscribeToLocationUpdates() {
        presenter.subscribeLocationUpdates()
    }

    override fun showAddressList(list: List<DeliveryAddress>) {
        // Does nothing until setupMap has run. Otherwise every existing map object is cleared and
        // rebuilt from the list.
        if (mapView != null) {
            // Очищаем карту
            mapView!!.map.mapObjects.clear()
            
            // Добавляем маркеры для каждого адреса
            list.forEach { address ->
                if (!address.lat.isNaN() && !address.lng.isNaN()) {
                    // Placemarks start empty. Only DEPARTMENT addresses get an icon or a view
                    // below, so other address types are added without an image but still carry
                    // userData and the tap listener.
                    val placemark = mapView!!.map.mapObjects.addEmptyPlacemark(
                        Point(address.lat, address.lng)
                    )
                    
                    // Иконка для невыбранных точек самовывоза
                    // (для выбранной точки самовывоза будет добавлен bubble)
                    if (!address.isSelected && address.addressType == DeliveryAddress.AddressType.DEPARTMENT) {
                        // Обычный маркер для невыбранных точек
                        placemark.setIcon(
                            ImageProvider.fromResource(
                                requireContext(),
                                R.drawable.ic_map_marker_raster_remake
                            )
                        )
                        // Anchored at its centre, so the middle of the icon sits on the
                        // coordinate.
                        placemark.setIconStyle(
                            IconStyle().setAnchor(
                                PointF(0.5f, 0.5f) // Центр маркера
                            )
                        )
                    } else if (address.isSelected && address.addressType == DeliveryAddress.AddressType.DEPARTMENT) {
                        // Выбранный адрес самовывоза - показываем bubble с режимом работы
                        val popupView = layoutInflater.inflate(R.layout.view_bubble_map, binding.root, false)
                        
                        // Получаем расписание для dayOfWeek = 7
                        val schedule = address.workTimes?.find { it.day == 7 }
                        
                        // Настраиваем popup для выбранной точки (показываем маркер)
                        val bubbleMarker = popupView.findViewById<ImageView>(R.id.bubble_marker)
                        bubbleMarker.visible()
                        
                        val bubbleText = popupView.findViewById<TextView>(R.id.bubble_map_title)
                        // Falls back to the address title when workTimes is null or has no entry
                        // with day 7.
                        bubbleText.text = schedule?.let { getString(R.string.worktime_format, it.startTime, it.endTime) }
                            ?: address.addressTitle
                        
                        val viewProvider = ViewProvider(popupView, true)
                        // The bubble was inflated with attachToRoot false, so it is not in the
                        // view hierarchy. snapshot() renders its current state for the placemark.
                        viewProvider.snapshot()
                        
                        placemark.setView(viewProvider)
                        // The 0.75 vertical anchor places the coordinate three quarters of the way
                        // down the bubble, instead of at the centre used for plain markers.
                        placemark.setIconStyle(
                            IconStyle().setAnchor(
                                PointF(0.5f, 0.75f) // По центру по горизонтали и на 75% по вертикали
                            )
                        )
                        
                        // Обновляем заголовки под картой для выбранной точки
                        binding.addressTitle.text = address.addressTitle
                        // The selected pickup point also drives the texts under the map. If
                        // several are selected, the last one in the list wins.
                        binding.addressSubtitle.text = address.addressSubtitle
                    }
                    
                    // Маркер нельзя перетаскивать
                    placemark.isDraggable = false
                    
                    // Сохраняем адрес в userData
                    placemark.userData = address
                    
                    // Добавляем обработчик клика
                    placemark.addTapListener(tapListener)
                }
            }
        }
    }

    /**
     * Shared by every placemark from showAddressList, and each placemark's userData tells which
     * address was tapped. Other map objects return false, so their tap is not consumed.
     */
    private val tapListener = MapObjectTapListener { mapObject, _ ->
        // Получаем адрес из userData
        val address = mapObject.userData as? DeliveryAddress ?: return@MapObjectTapListener false
        
        // Перемещаем камеру к этой точке
        mapView!!.map.move(
            CameraPosition(
                Point(address.lat, address.lng),
                15f,
                0f,
                0f
            ),
            Animation(Animation.Type.SMOOTH, 0.5f),
            null
        )
        
        // Обрабатываем выбор адреса
        presenter.onAddressSelected(address)
        // Returning true consumes the tap. The zoom-15 move above keeps cameraListener attached,
        // so it updates the marker position but, since it is not a gesture, does not call
        // updateCoordinates.
        true
    }

    override fun showAddressDetails(addressModel: DeliveryAddress, cityTimeZone: String?) {
        // Nothing changes when the model has no address. The titles are set before the zone check,
        // so they update even when there is no zone and the bubble is left as it was.
        if (addressModel.address != null) {
            // Заголовки под картой
            binding.addressTitle.text = addressModel.addressTitle
            binding.addressSubtitle.text = addressModel.addressSubtitle
            
            // Bubble с информацией о доставке
            val zone = addressModel.zone ?: return
            
            // The bubble is shown only for an address that has a delivery zone.
            binding.bubble.root.visible()
            binding.bubble.bubbleMapSubtitle.visible()
            
            // A null delivery time counts as 0 and hides the title. Only values from 1 to 150 are
            // shown; for example, 45 gives a title and 200 hides it.
            val deliveryTime = zone.deliveryTime ?: 0
            if (deliveryTime in 1..150) {
                binding.bubble.bubbleMapTitle.visible()
                binding.bubble.bubbleMapTitle.text = formatDeliveryTime(deliveryTime, cityTimeZone)
            } else {
                binding.bubble.bubbleMapTitle.gone()
            }
            
            // Computed after the title's visibility is set, because capitalizeFirst reads it. The
            // cost text is "free" only when the cost is exactly 0f.
            val costText = if (zone.deliveryCost == 0f) {
                capitalizeFirst(getString(R.string.delivery_address_time_free))
            } else {
                capitalizeFirst(
                    getString(
                        R.string.delivery_address_time,
                        PriceFormatter.formatFloatWithCurrency(zone.deliveryCost)
                    )
                )
            }
            binding.bubble.bubbleMapSubtitle.text = costText
        }
    }

    override fun showAddressError(show: Boolean, message: String?) {
        if (show) {
            // Показываем отличительный стиль ошибки
            binding.bubble.root.visible()
            // Error mode shows only the title line, holding the given message or a default text,
            // and tints the bubble and marker red.
            binding.bubble.bubbleMapSubtitle.gone()
            binding.marker.setImageResource(R.drawable.ic_map_marker_error)
            binding.bubble.bubbleMapTitle.visible()
            binding.bubble.bubbleMapTitle.text =
                message ?: getString(R.string.address_not_determined_error)
            binding.bubble.bubbleBackground.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.color_red_dark3)
            binding.bubble.bubbleMarker.imageTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.color_red_dark3)
            // Confirming is blocked while the error is shown. The shimmer and loading marker are
            // hidden so the error stays visible.
            binding.addressButton.isEnabled = false
            binding.layoutShimmer.gone()
            binding.markerLoading.gone()
        } else {
            // Возвращаем нормальный стиль
            binding.marker.setImageResource(R.drawable.ic_map_marker_remake)
            // Only the marker image and the tints are reset here. Bubble visibility and the
            // confirm button are left to the caller, such as showLoadingState.
            binding.bubble.bubbleBackground.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.mono_800)
            binding.bubble.bubbleMarker.imageTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.mono_800)
        }
    }

    override fun showDeliveryType(deliveryTypeOrdinal: Int, currentCityId: Int, currentLocation: CurrentLocation?) {
        // Shown on the child manager, which is where setupFragmentResultListener listens for a
        // chosen address.
        SelectDeliverySearchDialog.newInstance(deliveryTypeOrdinal, currentCityId, currentLocation)
            .show(childFragmentManager, "dialogSelectDeliverySearch")
    }

    override fun showTitle(name: String?) {
        binding.navigationCity.text = name
    }

    override fun showTypes(list: List<Delivery.DeliveryType>, current: Delivery.DeliveryType) {
        // Applied before the radio group is rebuilt, so the marker and bubble already match the
        // current type.
        applyDeliveryType(current)
        
        binding.deliveryTypesGroup.visibility = View.VISIBLE
        binding.deliveryTypesGroup.removeAllViews()
        // The old listener is removed first, so rebuilding the group and pre-checking the current
        // type don't report a selection back to the presenter.
        binding.deliveryTypesGroup.setOnCheckedChangeListener(null)
        
        // takeWhile stops at the first SELF_CAR or UNDEFINED, so any types listed after it are
        // left out as well. For example, [DELIVERY, SELF_CAR, SELF] shows only DELIVERY.
        list.withIndex().takeWhile { coin ->
            coin.value != Delivery.DeliveryType.SELF_CAR && coin.value != Delivery.DeliveryType.UNDEFINED
        }.forEach { indexedValue ->
            val deliveryType = indexedValue.value
            val position = indexedValue.index
            
            val item = RadioItemBinding.inflate(
                LayoutInflater.from(binding.deliveryTypesGroup.context),
                binding.deliveryTypesGroup,
                false
            )
            
            // Any other type that passes the filter gets an empty label.
            item.root.text = when (deliveryType) {
                Delivery.DeliveryType.DELIVERY -> getString(R.string.type_delivery)
                Delivery.DeliveryType.SELF -> getString(R.string.type_self)
                else -> ""
            }
            
            val height = resources.getDimensionPixelSize(R.dimen.radio_button_type_delivery_height)
            val layoutParams = RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height,
                1.0f
            )
            
            // Margins are raw pixel values. The first button gets a wider left margin and the last
            // a wider right one. The last index comes from the unfiltered list, so with [DELIVERY,
            // SELF, SELF_CAR] the SELF button at index 1 gets the middle margins. A single button
            // takes the first-branch margins.
            when (position) {
                0 -> layoutParams.setMargins(24, 8, 8, 8)
                list.size - 1 -> layoutParams.setMargins(8, 8, 24, 8)
                else -> layoutParams.setMargins(8, 8, 8, 8)
            }
            
            item.root.layoutParams = layoutParams
            // The checked-change listener reads this tag to map the view id back to a type. The
            // cast there needs every child to carry a Delivery.DeliveryType.
            item.root.tag = deliveryType
            
            // Checked before it is added, so the group records it as the checked child when
            // addView runs.
            if (deliveryType == current) {
                item.root.isChecked = true
            }
            binding.deliveryTypesGroup.addView(item.root)
        }
        
        // checkedId is mapped back to a type through the tag set above.
        binding.deliveryTypesGroup.setOnCheckedChangeListener { group, checkedId ->
            val checkedType = binding.deliveryTypesGroup
                .findViewById<View>(checkedId)
                .tag as Delivery.DeliveryType
            presenter.selectDeliveryType(checkedType)
        }
        
        binding.deliveryTypesGroup.refresh()
    }

    override fun showMessage(show: Boolean, message: Int) {
        // Resolves the string resource and shows it in the address error style.
        showAddressError(show, getString(message))
    }

    override fun showLoadingState(isLoading: Boolean, isMoving: Boolean) {
        // Any error style is cleared first. The bubble is then hidden in both the loading and
        // finished states, and showAddressDetails shows it again when a zone arrives.
        showAddressError(false)
        if (isLoading) {
            binding.addressTitle.text = ""
            binding.addressSubtitle.text = ""
            binding.layoutShimmer.startShimmer()
        } else {
            binding.layoutShimmer.stopShimmer()
        }
        binding.bubble.root.gone()
        binding.layoutShimmer.isVisible = isLoading
        binding.markerLoading.isVisible = isLoading
        // Confirm stays disabled while the camera moves or an address loads. For example,
        // moving=false with loading=true still disables it.
        binding.addressButton.isEnabled = !isMoving && !isLoading
    }

    fun applyDeliveryType(current: Delivery.DeliveryType) {
        // For any type other than DELIVERY, the delivery bubble and loading marker are hidden and
        // confirming is allowed at once.
        if (current != Delivery.DeliveryType.DELIVERY) {
            binding.bubble.root.gone()
            binding.markerLoading.gone()
            binding.addressButton.isEnabled = true
        }
        binding.marker.visibility = if (current == Delivery.DeliveryType.DELIVERY) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Switching to DELIVERY clears all placemarks drawn by showAddressList, including the
        // pickup points.
        if (mapView != null && current == Delivery.DeliveryType.DELIVERY) {
            mapView!!.map.mapObjects.clear()
        }
    }

    // ==============================================================
    // Helper Methods
    // ==============================================================

    private fun formatDeliveryTime(time: Int, cityTimeZone: String?): String {
        return getString(R.string.catalog_delivery_time, time)
    }

    private fun capitalizeFirst(string: String): String {
        // Capitalises only while the bubble title is gone, using Locale.ROOT so the result does
        // not depend on the device language. For example, "abc" becomes "Abc", and an empty string
        // is returned unchanged.
        return if (binding.bubble.bubbleMapTitle.visibility == View.GONE && string.isNotEmpty()) {
            string[0].toString().uppercase(Locale.ROOT) + string.substring(1)
        } else {
            string
        }
    }

    companion object Factory {
        fun newInstance(canBack: Boolean, checkStop: Boolean, cityFragmentWasShown: Boolean): SelectDeliveryFragment {
            val fragment = SelectDeliveryFragment()
            val arguments = Bundle(2)
            // CAN_BACK is read by setupClickListeners and showBanners, and CITIES_WAS_SHOWN by
            // onCreate.
            arguments.putBoolean("ru.dvfx.upsushi.extra.NAVIGATION.CAN_BACK", canBack)
            arguments.putBoolean("ru.dvfx.upsushi.extra.CHECK_STOP_LIST", checkStop)
            arguments.putBoolean("ru.dvfx.upsushi.extra.CITIES_WAS_SHOWN", cityFragmentWasShown)
            fragment.arguments = arguments
            return fragment
        }
    }
}
