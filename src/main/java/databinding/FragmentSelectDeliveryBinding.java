/*
 * Holds typed references to the views of a screen built around a MapView: an address bottom sheet
 * with title, subtitle and button, a marker with a progress bar, a segmented group, a floating
 * action button, a shimmer frame and a navigation row. Only bind builds an instance, from a tree
 * that is already inflated; the class has no inflate method, so the caller inflates the layout
 * itself. bind fills each final field once, and getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yandex.mapkit.mapview.MapView;

import app.binding.IncludeConnectionErrorRetryBinding;
import app.binding.MapBubbleBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.MySegmentedGroup;
import ru.obterel.android.view.component.design_system.GoulashButton;

/**
 * Typed handles to the address map screen. bubble and componentConnectionError are nested bindings
 * for included layouts, not plain views.
 */
public final class FragmentSelectDeliveryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addressBottomSheet;

  @NonNull
  public final GoulashButton addressButton;

  @NonNull
  public final TextView addressSubtitle;

  @NonNull
  public final TextView addressTitle;

  /**
   * The bubble's views are reached through this nested binding, not through fields of this class.
   */
  @NonNull
  public final MapBubbleBinding bubble;

  @NonNull
  public final IncludeConnectionErrorRetryBinding componentConnectionError;

  @NonNull
  public final FloatingActionButton currentLocationFab;

  @NonNull
  public final MySegmentedGroup deliveryTypesGroup;

  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView marker;

  @NonNull
  public final ProgressBar markerLoading;

  /**
   * An ImageView, not a button class; bind only requires that this ID resolves to an ImageView.
   */
  @NonNull
  public final ImageView navigationButton;

  @NonNull
  public final TextView navigationCity;

  @NonNull
  public final LinearLayout navigationLayout;

  /**
   * Private, so bind is the only way to get an instance; it receives the root plus 15 views or
   * nested bindings, all found before the call.
   */
  private FragmentSelectDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressBottomSheet, @NonNull GoulashButton addressButton,
      @NonNull TextView addressSubtitle, @NonNull TextView addressTitle,
      @NonNull MapBubbleBinding bubble,
      @NonNull IncludeConnectionErrorRetryBinding componentConnectionError,
      @NonNull FloatingActionButton currentLocationFab,
      @NonNull MySegmentedGroup deliveryTypesGroup, @NonNull ShimmerFrameLayout layoutShimmer,
      @NonNull MapView mapView, @NonNull ImageView marker, @NonNull ProgressBar markerLoading,
      @NonNull ImageView navigationButton, @NonNull TextView navigationCity,
      @NonNull LinearLayout navigationLayout) {
    this.rootView = rootView;
    this.addressBottomSheet = addressBottomSheet;
    this.addressButton = addressButton;
    this.addressSubtitle = addressSubtitle;
    this.addressTitle = addressTitle;
    this.bubble = bubble;
    this.componentConnectionError = componentConnectionError;
    this.currentLocationFab = currentLocationFab;
    this.deliveryTypesGroup = deliveryTypesGroup;
    this.layoutShimmer = layoutShimmer;
    this.mapView = mapView;
    this.marker = marker;
    this.markerLoading = markerLoading;
    this.navigationButton = navigationButton;
    this.navigationCity = navigationCity;
    this.navigationLayout = navigationLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first missing ID in lookup order. The root must be a
   * ConstraintLayout, checked only after every child is found.
   */
  @NonNull
  public static FragmentSelectDeliveryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can read the last ID assigned.
    int id;
    // Leaving the block by break skips the return; the block cannot end any other way, since its
    // last statement returns.
    missingId: {
      // Lookups follow the alphabetical order of the field names, which decides which ID is
      // reported when several are missing: with both map_view and navigation_city absent, map_view
      // is named.
      id = R.id.address_bottom_sheet;
      // The generic result is cast to LinearLayout on assignment, so a view of another type under
      // this ID throws ClassCastException instead of being reported as missing.
      LinearLayout addressBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (addressBottomSheet == null) {
        break missingId;
      }

      id = R.id.address_button;
      GoulashButton addressButton = ViewBindings.findChildViewById(rootView, id);
      if (addressButton == null) {
        break missingId;
      }

      id = R.id.address_subtitle;
      TextView addressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (addressSubtitle == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.bubble;
      // Looked up as a plain View because it is the root of an included layout; its own binding is
      // built from it below.
      View bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }
      // A view missing inside the bubble throws from MapBubbleBinding.bind with that inner ID,
      // before the remaining views here are checked.
      MapBubbleBinding binding_bubble = MapBubbleBinding.bind(bubble);

      id = R.id.component_connection_error;
      View componentConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (componentConnectionError == null) {
        break missingId;
      }
      // Like the bubble, this nested binding is built as soon as its root is found, so the inner
      // IDs of the included layout are checked in the middle of the outer sequence.
      IncludeConnectionErrorRetryBinding binding_componentConnectionError = IncludeConnectionErrorRetryBinding.bind(componentConnectionError);

      id = R.id.current_location_fab;
      FloatingActionButton currentLocationFab = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationFab == null) {
        break missingId;
      }

      id = R.id.delivery_types_group;
      MySegmentedGroup deliveryTypesGroup = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypesGroup == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      ShimmerFrameLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.marker;
      ImageView marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.marker_loading;
      ProgressBar markerLoading = ViewBindings.findChildViewById(rootView, id);
      if (markerLoading == null) {
        break missingId;
      }

      id = R.id.navigation_button;
      ImageView navigationButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.navigation_city;
      TextView navigationCity = ViewBindings.findChildViewById(rootView, id);
      if (navigationCity == null) {
        break missingId;
      }

      id = R.id.navigation_layout;
      LinearLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        // Reached only if every earlier lookup succeeded; this is the last point at which a
        // missing view can be reported.
        break missingId;
      }

      // The cast runs last, so a wrongly typed root surfaces as ClassCastException only when all
      // children exist.
      return new FragmentSelectDeliveryBinding((ConstraintLayout) rootView, addressBottomSheet, addressButton,
          addressSubtitle, addressTitle, binding_bubble, binding_componentConnectionError,
          currentLocationFab, deliveryTypesGroup, layoutShimmer, mapView, marker, markerLoading,
          navigationButton, navigationCity, navigationLayout);
    }
    // id holds the ID whose lookup failed, since each step sets it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with marker_loading absent, id was last set to R.id.marker_loading, so the message
    // names marker_loading even though later views such as navigation_layout were never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
