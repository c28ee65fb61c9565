package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import app.binding.IncludeConnectionErrorRetryBinding;
import app.binding.LoadingFrameBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.MySegmentedGroup;
import ru.obterel.android.view.component.design_system.GoulashRadioButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout fragment_departments. Each of the 7 views it looks up is required; bind throws
 * on the first one not found below the root. connectionError and loadingView are included layouts,
 * bound by their own binding classes.
 */
public final class FragmentDepartmentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeConnectionErrorRetryBinding connectionError;

  @NonNull
  public final FragmentContainerView departmentsContainer;

  @NonNull
  public final LoadingFrameBinding loadingView;

  @NonNull
  public final GoulashRadioButton radioList;

  @NonNull
  public final GoulashRadioButton radioMap;

  @NonNull
  public final GoulashToolbar title;

  @NonNull
  public final MySegmentedGroup viewTypesGroup;

  private FragmentDepartmentsBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeConnectionErrorRetryBinding connectionError,
      @NonNull FragmentContainerView departmentsContainer, @NonNull LoadingFrameBinding loadingView,
      @NonNull GoulashRadioButton radioList, @NonNull GoulashRadioButton radioMap,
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
  public static FragmentDepartmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_departments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepartmentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.component_connection_error;
      View connectionError = ViewBindings.findChildViewById(rootView, id);
      if (connectionError == null) {
        break missingId;
      }
      IncludeConnectionErrorRetryBinding connectionError_ =
          IncludeConnectionErrorRetryBinding.bind(connectionError);

      id = R.id.departments_container;
      FragmentContainerView departmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (departmentsContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingFrameBinding loadingView_ = LoadingFrameBinding.bind(loadingView);

      id = R.id.radio_list;
      GoulashRadioButton radioList = ViewBindings.findChildViewById(rootView, id);
      if (radioList == null) {
        break missingId;
      }

      id = R.id.radio_map;
      GoulashRadioButton radioMap = ViewBindings.findChildViewById(rootView, id);
      if (radioMap == null) {
        break missingId;
      }

      id = R.id.title;
      GoulashToolbar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_types_group;
      MySegmentedGroup viewTypesGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewTypesGroup == null) {
        break missingId;
      }

      return new FragmentDepartmentsBinding((RelativeLayout) rootView, connectionError_,
          departmentsContainer, loadingView_, radioList, radioMap, title, viewTypesGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
