/*
 * Binds fragment_cart_additional. bind finds the close and submit buttons, the list and two
 * included layouts by ID, wraps the includes in their own bindings, and stores everything in final
 * fields. inflate creates the tree first and then delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout fragment_cart_additional. Each of the 5 views it looks up is required; bind
 * throws on the first one not found below the root. emptyLayout and loadingLayout are included
 * layouts, bound by their own binding classes.
 */
public final class FragmentCartAdditionalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final EmptyStateBinding emptyLayout;

  @NonNull
  public final LoadingFrameBinding loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GoulashButton submitButton;

  /**
   * Reached only from bind, with each argument already checked for null.
   */
  private FragmentCartAdditionalBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull EmptyStateBinding emptyLayout,
      @NonNull LoadingFrameBinding loadingLayout, @NonNull RecyclerView recyclerView,
      @NonNull GoulashButton submitButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below needs it non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_cart_additional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartAdditionalBinding bind(@NonNull View rootView) {
    int id;
    // Search order is close_button, empty_layout, loading_layout, recycler_view, then
    // submit_button. The first absent view ends the block with id set to its ID.
    missingId: {
      id = R.id.close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // Kept as a View because EmptyStateBinding.bind takes the include's root and resolves its
      // inner views, possibly throwing for one missing there.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      EmptyStateBinding emptyLayout_ = EmptyStateBinding.bind(emptyLayout);

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The loading include is bound the same way. A failure inside LoadingFrameBinding.bind
      // throws before recycler_view is searched.
      LoadingFrameBinding loadingLayout_ = LoadingFrameBinding.bind(loadingLayout);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      GoulashButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new FragmentCartAdditionalBinding((FrameLayout) rootView, closeButton, emptyLayout_,
          loadingLayout_, recyclerView, submitButton);
    }
    // Turns the failed id into its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
