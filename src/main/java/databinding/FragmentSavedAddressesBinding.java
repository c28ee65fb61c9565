/*
 * Binds a ConstraintLayout-rooted layout by finding its children by id, but two of those children
 * are included layouts. Their root views are passed to EmptyStateBinding.bind and
 * ShimmerLayoutBinding2.bind, and the nested bindings are stored instead of the views. A labelled
 * block replaces deep nesting, so any missing child breaks out to one shared throw.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.EmptyStateBinding;
import app.binding.ShimmerLayoutBinding2;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class FragmentSavedAddressesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addresses;

  @NonNull
  public final EmptyStateBinding empty;

  @NonNull
  public final ShimmerLayoutBinding2 shimmer;

  @NonNull
  public final GoulashToolbar toolbarTitle;

  private FragmentSavedAddressesBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addresses,
      @NonNull EmptyStateBinding empty,
      @NonNull ShimmerLayoutBinding2 shimmer,
      @NonNull GoulashToolbar toolbarTitle
  ) {
    this.rootView = rootView;
    this.addresses = addresses;
    this.empty = empty;
    this.shimmer = shimmer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedAddressesBinding bind(@NonNull View rootView) {
    int id;
    // Each check that finds nothing breaks out of this block, skipping the return and reaching the
    // throw below with id still set to the missing view.
    missingId: {
      id = R.id.addresses;
      RecyclerView addresses = ViewBindings.findChildViewById(rootView, R.id.addresses);
      if (addresses == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, R.id.empty);
      if (empty == null) {
        break missingId;
      }
      // The nested binding is made as soon as its root is found, before shimmer and toolbarTitle
      // are looked up; anything the nested bind throws is not caught here and passes straight to
      // the caller.
      EmptyStateBinding emptyBinding = EmptyStateBinding.bind(empty);

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, R.id.shimmer);
      if (shimmer == null) {
        break missingId;
      }
      ShimmerLayoutBinding2 shimmerBinding = ShimmerLayoutBinding2.bind(shimmer);

      id = R.id.toolbarTitle;
      GoulashToolbar toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbarTitle);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every child was found.
      return new FragmentSavedAddressesBinding((ConstraintLayout) rootView, addresses, emptyBinding,
          shimmerBinding, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
