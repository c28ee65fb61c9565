/*
 * Gives typed access to the three parts of the select-delivery screen. inflate creates the layout
 * and hands the root to bind. bind finds each part by id, wraps the two included layouts in their
 * own bindings and builds the instance only when all three are present.
 */
package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.IncludeConnectionErrorRetryBinding;
import app.binding.LoadingFrameBinding;
import ru.dvfx.upsushi.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout fragment_select_delivery_flow: the child-screen container, the connection error
 * block with its retry button and the loading frame.
 */
public final class FragmentSelectDeliveryFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name differs from the layout id, component_connection_error, so search the layout by
   * that id.
   */
  @NonNull
  public final IncludeConnectionErrorRetryBinding connectionError;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LoadingFrameBinding loadingView;

  private FragmentSelectDeliveryFlowBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeConnectionErrorRetryBinding connectionError, @NonNull FrameLayout content,
      @NonNull LoadingFrameBinding loadingView) {
    this.rootView = rootView;
    this.connectionError = connectionError;
    this.content = content;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDeliveryFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDeliveryFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It is dereferenced below only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_select_delivery_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDeliveryFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order error block, content, loading. The first one that is missing is
      // the only one named in the exception.
      id = R.id.component_connection_error;
      View connectionError = ViewBindings.findChildViewById(rootView, id);
      if (connectionError == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, before content is looked up.
      IncludeConnectionErrorRetryBinding connectionError_ =
          IncludeConnectionErrorRetryBinding.bind(connectionError);
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingFrameBinding loadingView_ = LoadingFrameBinding.bind(loadingView);
      // The FrameLayout cast of the root comes after all three lookups succeed.
      return new FragmentSelectDeliveryFlowBinding((FrameLayout) rootView, connectionError_,
          content, loadingView_);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
