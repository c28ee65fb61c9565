/*
 * Binds a layout that pairs a fragment container with two included sub-layouts, a connection error
 * view and a loading view. bind finds the root of each included layout by ID and hands it to that
 * sub-layout's own bind. As a result, callers reach those inner views through nested binding
 * objects rather than raw views. The fragment container is kept as a plain view.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dvfx.upsushi.R;

public final class ContainerWithLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConnectionErrorBinding connectionErrorView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LoadingFrameBinding loadingView;

  private ContainerWithLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ConnectionErrorBinding connectionErrorView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LoadingFrameBinding loadingView) {
    this.rootView = rootView;
    this.connectionErrorView = connectionErrorView;
    this.fragmentContainer = fragmentContainer;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerWithLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.component_connection_error;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View componentConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (componentConnectionError == null) {
        break missingId;
      }
      // Built before the next lookup, so any exception from the nested bind surfaces before
      // container or loading_view is checked.
      ConnectionErrorBinding binding_componentConnectionError = ConnectionErrorBinding.bind(componentConnectionError);

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingFrameBinding binding_loadingView = LoadingFrameBinding.bind(loadingView);

      // Runs only after both nested bindings are built; the root must be a RelativeLayout for the
      // cast to succeed.
      return new ContainerWithLoadingBinding((RelativeLayout) rootView,
          binding_componentConnectionError, container, binding_loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
