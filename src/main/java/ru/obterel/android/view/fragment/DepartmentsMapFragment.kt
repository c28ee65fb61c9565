/*
 * Shows a list of departments as placemarks on a Yandex MapKit map, with a bottom sheet giving the
 * address, work times and phone of a tapped one. The list travels from newInstance through the
 * fragment arguments into providePresenter, which hands it to the presenter. The
 * DepartmentInfoView overrides draw the markers, fill the sheet, move the camera and toggle a
 * loading overlay. A marker tap opens the sheet, moves the map's bottom edge up and selects the
 * department in the presenter. The cancel button undoes all three, and the sheetExpanded flag
 * records which of the two states is current.
 */
package ru.obterel.android.view.fragment

import android.graphics.PointF
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.view.base.BaseFragment
import app.view.base.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import com.yandex.runtime.ui_view.ViewProvider
import app.binding.DepartmentMapBinding
import dev.chrisbanes.insetter.applyInsetter
import app.di2.DepartmentsInjector
import app.catalog3.Department
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.dvfx.upsushi.R
import ru.obterel.android.presenter.profile.DepartmentsMapPresenter
import app.util.ui.dpToPx
import app.util.ui.gone
import app.util.ui.isNightMode
import app.util.ui.visible
import app.view.DepartmentInfoView

class DepartmentsMapFragment : BaseFragment(), DepartmentInfoView {

    /**
     * Stays null until onViewCreated assigns it, so the null checks below turn calls made before
     * the view exists into no-ops.
     */
    private var mapView: MapView? = null

    private val binding by viewBinding(DepartmentMapBinding::bind)

    /**
     * Only the marker tap listener sets this to true and only the cancel button sets it back to
     * false.
     */
    private var sheetExpanded = false

    @InjectPresenter
    lateinit var presenter: DepartmentsMapPresenter

    override fun getLayoutIdOrNull(): Int? = R.layout.fragment_departments_map

    /**
     * Reads the presenter field, which onCreate's injection call fills before super.onCreate runs.
     */
    @ProvidePresenter
    fun providePresenter(): DepartmentsMapPresenter {
        // The double-bang throws if the fragment was not built through newInstance; each array
        // element is cast back to Department.
        requireArguments().getParcelableArray(DEPARTMENTS_EXTRA)!!
            .map { it as Department }
            .toList()
            .let(presenter::setDepartments)

        return presenter
    }

    override fun setLoadingVisible(isShow: Boolean) {
        if (isShow) {
            binding.loadingView.loadingLayout.visibility = View.VISIBLE
        } else {
            binding.loadingView.loadingLayout.visibility = View.GONE
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // Keeps the bottom sheet content clear of the navigation bar
        binding.bottomSheetLayoutLinear.applyInsetter {
            type(navigationBars = true) {
                padding()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (getComponent(DepartmentsInjector::class.java)).injectDepartmentsMap(this)
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the layout holding the MapView is inflated.
        MapKitFactory.initialize(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        // MapKit needs both the view and the factory told about start and stop; by onStart,
        // onViewCreated has already set mapView.
        mapView?.onStart()
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
        MapKitFactory.getInstance().onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initMapView()
        setupMap()

        // The sheet starts hidden and must be hideable so the cancel button can hide it again.
        BottomSheetBehavior.from(binding.bottomSheetLayoutLinear).apply {
            isHideable = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }

        // A zero margin lets the map fill the screen while the sheet is hidden; the tap listener
        // raises it to 250 dp.
        binding.mapView?.let {
            val params = it.layoutParams as CoordinatorLayout.LayoutParams
            params.bottomMargin = 0
            it.layoutParams = params
        }
    }

    /**
     * Every redraw clears all map objects and adds one placemark per department. The selected id
     * gets an inflated label showing its address, and every other department gets the raster
     * marker. For example, ids 3 and 5 with id 5 selected gives 3 a marker and 5 a label.
     */
    override fun showDepartmentsList(departmentsInfo: List<Department>, departmentSelectedId: Int?) {
        if (mapView != null) {
            Log.d(TAG, "renderMarkers: Departments: $departmentsInfo")

            mapView!!.map.mapObjects.clear()
            departmentsInfo.forEach { tempDepartmentInfo ->
                if (tempDepartmentInfo.latitude != 0.0 && tempDepartmentInfo.longitude != 0.0) {
                    val point =
                        Point(
                            tempDepartmentInfo.latitude,
                            tempDepartmentInfo.longitude
                        )
                    val placeMarkObject =
                        mapView!!.map.mapObjects.addEmptyPlacemark(point)

                    if (departmentSelectedId != null &&
                        tempDepartmentInfo.id == departmentSelectedId
                    ) {
                        val view = layoutInflater.inflate(R.layout.view_department, null)
                        view.findViewById<TextView>(R.id.select_address_delivery_time).text =
                            tempDepartmentInfo.address
                        view.findViewById<View>(R.id.cartDepartmentLayout).gone()
                        val viewProvider = ViewProvider(view, true)
                        // The snapshot is taken after the address is set and the cart part is
                        // hidden, so the label shows the filled-in text.
                        viewProvider.snapshot()
                        placeMarkObject.setView(viewProvider)
                        // An anchor of (0.5, 0.5) centres the label on the coordinate rather than
                        // hanging it from a corner.
                        placeMarkObject.setIconStyle(IconStyle().setAnchor(PointF(.5f, .5f)))
                    } else {
                        placeMarkObject.setIcon(
                            ImageProvider.fromResource(
                                requireContext(),
                                R.drawable.ic_map_marker_raster
                            )
                        )
                        placeMarkObject.setIconStyle(IconStyle().setAnchor(PointF(.5f, .5f)))
                    }

                    placeMarkObject.isDraggable = false
                    // Storing the Department here is how the single shared tap listener learns
                    // which department was tapped.
                    placeMarkObject.userData = tempDepartmentInfo
                    placeMarkObject.addTapListener(mapObjectTapListener)
                } else {
                    Log.d(
                        TAG, "renderMarkers: NPE: Latitude: ${tempDepartmentInfo.latitude}. " +
                                "Longitude: ${tempDepartmentInfo.longitude}"
                    )
                }
            }

        }
    }

    /**
     * A null argument returns early and leaves the sheet showing whatever it showed before.
     */
    override fun showDepartmentInfo(departmentInfo: Department?) {
        departmentInfo ?: return

        departmentInfo.address.let {
            if (!it.isNullOrBlank()) {
                binding.departmentInfoAddress.text = it
                binding.departmentInfoAddress.visible()
            } else {
                binding.departmentInfoAddress.gone()
            }
        }

        if (departmentInfo.workTimes.isNotEmpty()) {
            binding.departmentInfoWorkTime.text =
                buildWorkTimeText(departmentInfo.workTimes)
            binding.departmentInfoWorkTime.visible()
        } else {
            binding.departmentInfoWorkTime.gone()
        }

        departmentInfo.contact.phone.let {
            if (!it.isNullOrBlank()) {
                binding.departmentInfoPhone.text = departmentInfo.contact.phone
                // Rebound on every call, so the call button always dials the phone of the
                // department shown last.
                binding.call.setOnClickListener {
                    callPhone(departmentInfo.contact.phone)
                }
                binding.departmentInfoPhone.visible()
                binding.call.isEnabled = true
                binding.call.isClickable = true
                binding.call.visible()
            } else {
                binding.departmentInfoPhone.gone()
                binding.call.isEnabled = false
                binding.call.isClickable = false
                binding.call.gone()
            }
        }

        // The handler is set here rather than in onViewReady, so it exists only after a department
        // has been shown once.
        binding.cancelButton.setOnClickListener {
            BottomSheetBehavior.from(binding.bottomSheetLayoutLinear).apply {
                state = BottomSheetBehavior.STATE_HIDDEN
            }

            binding.mapView?.let {
                val params = it.layoutParams as CoordinatorLayout.LayoutParams
                params.bottomMargin = 0
                it.layoutParams = params
            }

            // Clearing the selection in the presenter keeps it in step with the hidden sheet.
            presenter.selectDepartment(null)
            sheetExpanded = false
        }
    }

    fun isSheetExpanded(): Boolean = sheetExpanded

    /**
     * Does nothing when the flag is false, so calling it with the sheet already hidden is
     * harmless.
     */
    fun collapseSheet() {
        if (sheetExpanded) binding.cancelButton.performClick()
    }

    override fun showMapZoom(
        latitude: Double?,
        longitude: Double?,
        zoom: Float
    ) {
        // Zero coordinates are only logged here; unlike the marker code, the camera still moves to
        // them.
        if (latitude == 0.0 || longitude == 0.0) {
            Log.d(
                TAG, "showLocation: NPE: Latitude: $latitude. " +
                        "Longitude: $longitude"
            )
        }

        // A null coordinate or a missing map view skips the move entirely.
        if (latitude != null && longitude != null && mapView != null) {
            val point = Point(latitude, longitude)
            var leadZoom = zoom
            // A zoom of 0 keeps the current zoom: with the camera at 14, the map pans to the point
            // at 14 with no tilt or azimuth, animated smoothly over 0.5 s.
            if (leadZoom == 0.0f) {
                leadZoom = mapView!!.map.cameraPosition.zoom
            }

            mapView!!.map.move(
                CameraPosition(point, leadZoom, 0.0f, 0.0f),
                Animation(Animation.Type.SMOOTH, 0.5f),
                null
            )
        }
    }

    /**
     * Joins the entries with a newline between each pair and none at the end, so ["10-22",
     * "11-23"] gives "10-22\n11-23", then places the result into the departments_worktime string.
     */
    private fun buildWorkTimeText(workTimesList: List<String>): String {
        var value = ""
        workTimesList.forEachIndexed { index, workTime ->
            value += workTime
            if (index != workTimesList.lastIndex) {
                value += "\n"
            }
        }

        return requireContext().getString(R.string.departments_worktime, value)
    }

    private fun initMapView() {
        mapView = binding.mapView
    }

    /**
     * Must run after initMapView, because it dereferences mapView with a double-bang.
     */
    private fun setupMap() {
        mapView!!.map.isRotateGesturesEnabled = false

        mapView!!.map.isNightModeEnabled = requireContext().isNightMode
    }

    /**
     * Ignores taps on objects whose userData is not a Department. Margin and flag change only on
     * the move to expanded, yet the selection is forwarded on every tap. Returning true marks the
     * tap as handled.
     */
    private val mapObjectTapListener = MapObjectTapListener { mapObject, _ ->
        if (mapObject.userData is Department) {
            BottomSheetBehavior.from(binding.bottomSheetLayoutLinear).apply {
                if (state != BottomSheetBehavior.STATE_EXPANDED) {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    binding.mapView?.let {
                        val params = it.layoutParams as CoordinatorLayout.LayoutParams
                        // Lifts the map's bottom edge by 250 dp while the sheet is open.
                        params.bottomMargin = 250.dpToPx()
                        it.layoutParams = params
                    }
                    sheetExpanded = true
                }
            }

            presenter.selectDepartment(mapObject.userData as Department)
        }
        true
    }

    companion object {
        private val TAG = "mTAG ${DepartmentsMapFragment::class.java.simpleName}"

        private const val DEPARTMENTS_EXTRA: String = "ru.dvfx.upsushi.DEPARTMENTS"

        /**
         * Packs the list as a Parcelable array under DEPARTMENTS_EXTRA, the same key
         * providePresenter reads it back from.
         */
        fun newInstance(departments: List<Department>): DepartmentsMapFragment {
            val arguments = Bundle()
            arguments.putParcelableArray(
                DEPARTMENTS_EXTRA,
                departments.toTypedArray()
            )
            val fragment = DepartmentsMapFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

}
