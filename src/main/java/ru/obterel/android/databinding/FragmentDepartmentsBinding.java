/*
 * Binds the departments screen, which holds two radio buttons, a segmented group, a fragment
 * container and a toolbar, plus two included layouts. bind resolves seven required children in a
 * fixed order, converts the connection-error and loading includes into nested bindings, and
 * returns an immutable holder. The first lookup that finds no view ends with a
 * NullPointerException naming that ID. getRoot returns the root as a RelativeLayout.
 */
package ru.obterel.android.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import app.binding.IncludeConnectionErrorRetryBinding;
import app.binding.LoadingFrameBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.MySegmentedGroup;
import ru.obterel.android.view.component.design_system.GoulashToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDepartmentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built from the child with ID R.id.component_connection_error.
   */
  @NonNull
  public final IncludeConnectionErrorRetryBinding connectionError;

  @NonNull
  public final FragmentContainerView departmentsContainer;

  @NonNull
  public final LoadingFrameBinding loadingView;

  @NonNull
  public final RadioButton radioList;

  @NonNull
  public final RadioButton radioMap;

  /**
   * A GoulashToolbar found under R.id.title. bind calls its local variable toolbar, but the field
   * keeps the name title.
   */
  @NonNull
  public final GoulashToolbar title;

  @NonNull
  public final MySegmentedGroup viewTypesGroup;

  /**
   * Private. bind is the only caller, and it passes only views it has just found.
   */
  private FragmentDepartmentsBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeConnectionErrorRetryBinding connectionError,
      @NonNull FragmentContainerView departmentsContainer, @NonNull LoadingFrameBinding loadingView,
      @NonNull RadioButton radioList, @NonNull RadioButton radioMap,
      @NonNull GoulashToolbar title, @NonNull MySegmentedGroup viewTypesGroup) {
    this.rootView = rootView;
    this.connectionError = connectionError;
    this.departmentsContainer = departmentsContainer;
    this.loadingView = loadingView;
    this.radioList = radioList;
    this.radioMap = radioMap;
    this.title = title;
    this.viewTypesGroup = viewTypesGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepartmentsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so after break missingId it identifies the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.component_connection_error;
      View componentConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (componentConnectionError == null) {
        break missingId;
      }
      // IncludeConnectionErrorRetryBinding.bind throws when its own children are missing. This ends
      // the bind here with an error naming a view of the included layout.
      IncludeConnectionErrorRetryBinding connectionError = IncludeConnectionErrorRetryBinding.bind(componentConnectionError);

      id = R.id.departments_container;
      // The explicit cast means a view of another class under departments_container throws
      // ClassCastException rather than the missing-view error.
      FragmentContainerView departmentsContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (departmentsContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The trailing underscore keeps the binding apart from the raw View named loadingView just
      // above. The binding is what gets stored.
      LoadingFrameBinding loadingView_ = LoadingFrameBinding.bind(loadingView);

      id = R.id.radio_list;
      RadioButton radioList = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioList == null) {
        break missingId;
      }

      id = R.id.radio_map;
      RadioButton radioMap = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioMap == null) {
        break missingId;
      }

      id = R.id.title;
      GoulashToolbar toolbar = (GoulashToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_types_group;
      MySegmentedGroup viewTypesGroup = (MySegmentedGroup) ViewBindings.findChildViewById(rootView, id);
      if (viewTypesGroup == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new FragmentDepartmentsBinding((RelativeLayout) rootView, connectionError, departmentsContainer,
          loadingView_, radioList, radioMap, toolbar, viewTypesGroup);
    }
    // Example: with radio_list present and radio_map absent, id equals R.id.radio_map and the
    // message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
