/*
 * Shows the courier's position for an order on either a Yandex MapKit view or a Google map, chosen
 * by a boolean argument that defaults to Yandex. Both map paths end in presenter.start(): the
 * Yandex path right after the view is built, the Google path only once onMapReady fires. Tracking
 * follows the screen's visibility, starting in onResume and stopping in onPause. Tapping the
 * toolbar title hides the map and leaves the screen through the router.
 */
package ru.obterel.android.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.view.base.viewBinding
import app.binding.MapToolbarBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.mapview.MapView
import dev.chrisbanes.insetter.applyInsetter
import app.di2.MainInjector
import app.domain.model.CartItem2
import app.feature.dialogs.RouteMapFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Router
import ru.dvfx.upsushi.R
import ru.obterel.android.presenter.CourierPositionPresenter
import javax.inject.Inject

class CourierPositionFragment : RouteMapFragment() {

    private val binding by viewBinding(MapToolbarBinding::bind)

    @InjectPresenter
    lateinit var presenter: CourierPositionPresenter

    @Inject
    lateinit var appRouter: Router

    @Inject
    lateinit var router: Router

    /**
     * Used only by the Yandex path, where the map is usable at once.
     */
    private fun requestMapUpdate() {
        presenter.start()
    }

    /**
     * The map view is hidden first, then hideRoute exits the screen through the router.
     */
    private fun onCloseClicked(view: View) {
        mapView?.visibility = View.GONE
        hideRoute()
    }

    /**
     * The Yandex view is added to a container looked up in the activity, not in this fragment's
     * view. The Google map is added as a child fragment, and getMapAsync calls back into
     * onMapReady.
     */
    private fun setupMap(isYaMap: Boolean) {
        if (isYaMap) {
            mapView = MapView(requireContext())
            requireActivity().findViewById<FrameLayout>(R.id.maps_container).addView(mapView)
            mapView!!.map.isRotateGesturesEnabled = false
            requestMapUpdate()
        } else {
            val mapFragment = SupportMapFragment()
            childFragmentManager.beginTransaction()
                .add(R.id.maps_container, mapFragment)
                .commit()
            mapFragment.getMapAsync(this)
        }
    }

    override fun setRouteVisible(isShow: Boolean) {
        binding.mapLayout.overlay.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Only the exact string "delivery" picks the courier title. Any other value shows the
     * self-pickup title.
     */
    override fun showDeliveryType(deliveryType: String) {
        binding.toolbarTitle.setTitleText(
            getString(if (deliveryType == "delivery") R.string.order_remake_courier_delivery_title else R.string.order_remake_courier_self_title)
        )
    }

    /**
     * This override always returns a layout, never null.
     */
    override fun getLayoutIdOrNull() : Int? {
        return R.layout.fragment_courier_position
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Sets a fixed starting point at zoom 3 and turns off rotate, zoom and compass controls
        // before the presenter starts.
        val cameraPosition = CameraUpdateFactory.newLatLngZoom(
            LatLng(62.74385609379468, 89.73091140389441), 3f
        )
        map!!.moveCamera(cameraPosition)
        map!!.uiSettings.apply {
            setRotateGesturesEnabled(false)
            setZoomControlsEnabled(false)
            setCompassEnabled(false)
        }
        presenter.start()
    }

    override fun onViewReady() {
        super.onViewReady()
        // Pads the toolbar title by the window insets selected by the boolean flags, after the
        // base class has prepared the view.
        binding.toolbarTitle.applyInsetter {
            type(false, false, true, false, false, false, false, false) { padding() }
        }
    }

    override fun hideRoute() {
        router.exit()
    }

    /** This screen never repeats an order, so no stop list reaches it. */
    override fun showStopList(stopList: List<CartItem2>) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter is set up before the base class
        // continues. The order number may be null if the fragment was not made through create.
        getComponent(MainInjector::class.java).injectCourierPosition(this)
        super.onCreate(savedInstanceState)
        presenter.setOrderNumber(requireArguments().getString("ru.dvfx.upsushi.ARG_ORDER_NUMBER"))
        // MapKit is initialized here, before onViewCreated may build a Yandex MapView.
        MapKitFactory.initialize(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        presenter.stopTracking()
    }

    override fun onResume() {
        super.onResume()
        presenter.startTracking()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to true, which means the Yandex map.
        setupMap(requireArguments().getBoolean("ru.dvfx.upsushi.ARG_MAP_TYPE", true))
        binding.toolbarTitle.setOnClickListener(this::onCloseClicked)
        // The route overlay starts out visible until the presenter calls setRouteVisible.
        binding.mapLayout.overlay.visibility = View.VISIBLE
    }

    @ProvidePresenter
    fun providePresenter(): CourierPositionPresenter {
        return presenter
    }

    companion object Factory {
        /**
         * Packs the map choice and order number into arguments, which onCreate and onViewCreated
         * read back.
         */
        fun create(isUseYandexMap: Boolean, orderNumber: String): CourierPositionFragment {
            val args = Bundle().apply {
                putBoolean("ru.dvfx.upsushi.ARG_MAP_TYPE", isUseYandexMap)
                putString("ru.dvfx.upsushi.ARG_ORDER_NUMBER", orderNumber)
            }
            return CourierPositionFragment().apply {
                arguments = args
            }
        }
    }
}
