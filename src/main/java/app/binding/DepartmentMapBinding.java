/*
 * Binds a department map screen rooted in a CoordinatorLayout. It collects a bottom sheet, call
 * and cancel controls, three info text views, a map view and an included loading frame. bind looks
 * each child up in a fixed order and hands the included loading view to LoadingFrameBinding.bind
 * for its own nested binding. The root is reused as mapsContainer. The first id not found stops
 * the sequence and is reported in a NullPointerException.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.yandex.mapkit.mapview.MapView;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class DepartmentMapBinding implements ViewBinding {
    private final CoordinatorLayout root;

    public final LinearLayout bottomSheetLayoutLinear;

    public final GoulashButton call;

    public final AppCompatImageView cancelButton;

    public final AppCompatTextView departmentInfoAddress;

    public final AppCompatTextView departmentInfoPhone;

    public final AppCompatTextView departmentInfoWorkTime;

    /**
     * A nested binding for an included layout, built from the view found under R.id.loading_view
     * rather than held as a plain view.
     */
    public final LoadingFrameBinding loadingView;

    public final MapView mapView;

    /**
     * Same object as root; no child with its own id is looked up for it.
     */
    public final CoordinatorLayout mapsContainer;

    private DepartmentMapBinding(CoordinatorLayout rootView, LinearLayout bottomSheetLayoutLinear,
            GoulashButton call, AppCompatImageView cancelButton,
            AppCompatTextView departmentInfoAddress, AppCompatTextView departmentInfoPhone,
            AppCompatTextView departmentInfoWorkTime, LoadingFrameBinding loadingView,
            MapView mapView, CoordinatorLayout mapsContainer) {
        this.root = rootView;
        this.bottomSheetLayoutLinear = bottomSheetLayoutLinear;
        this.call = call;
        this.cancelButton = cancelButton;
        this.departmentInfoAddress = departmentInfoAddress;
        this.departmentInfoPhone = departmentInfoPhone;
        this.departmentInfoWorkTime = departmentInfoWorkTime;
        this.loadingView = loadingView;
        this.mapView = mapView;
        this.mapsContainer = mapsContainer;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static DepartmentMapBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bottom_sheet_layout_linear;
            LinearLayout bottomSheetLayoutLinear = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetLayoutLinear == null) {
                break missingId;
            }

            id = R.id.call;
            GoulashButton call = ViewBindings.findChildViewById(rootView, id);
            if (call == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            AppCompatImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.department_info_address;
            AppCompatTextView departmentInfoAddress = ViewBindings.findChildViewById(rootView, id);
            if (departmentInfoAddress == null) {
                break missingId;
            }

            id = R.id.departmentInfoPhone;
            AppCompatTextView departmentInfoPhone = ViewBindings.findChildViewById(rootView, id);
            if (departmentInfoPhone == null) {
                break missingId;
            }

            id = R.id.departmentInfoWorkTime;
            AppCompatTextView departmentInfoWorkTime = ViewBindings.findChildViewById(rootView, id);
            if (departmentInfoWorkTime == null) {
                break missingId;
            }

            id = R.id.loading_view;
            // Fetched as a plain View because only its presence is checked here; its contents are
            // resolved by the nested bind call that follows.
            View loadingView$ = ViewBindings.findChildViewById(rootView, id);
            if (loadingView$ == null) {
                break missingId;
            }
            // Any exception from this nested call passes straight out of this method and bypasses
            // the missing-id report below.
            LoadingFrameBinding loadingView = LoadingFrameBinding.bind(loadingView$);

            id = R.id.map_view;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            // This cast and the one in the constructor call yield the same view, so root and
            // mapsContainer are one object. A root that is not a CoordinatorLayout fails here with
            // ClassCastException, after all children have been found.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            return new DepartmentMapBinding((CoordinatorLayout) rootView, bottomSheetLayoutLinear,
                    call, cancelButton, departmentInfoAddress, departmentInfoPhone,
                    departmentInfoWorkTime, loadingView, mapView, coordinatorLayout);
        }
        // Example: if map_view is absent but every earlier lookup succeeded, id is R.id.map_view
        // at the break, and that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
