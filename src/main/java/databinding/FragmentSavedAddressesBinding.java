package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.EmptyStateBinding;
import app.binding.ShimmerLayoutBinding2;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout fragment_saved_addresses. Each of the 4 views it looks up is required; bind
 * throws on the first one not found below the root. empty and shimmer are included layouts, bound
 * by their own binding classes.
 */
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

  private FragmentSavedAddressesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addresses, @NonNull EmptyStateBinding empty,
      @NonNull ShimmerLayoutBinding2 shimmer, @NonNull GoulashToolbar toolbarTitle) {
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
  public static FragmentSavedAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_saved_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedAddressesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addresses;
      RecyclerView addresses = ViewBindings.findChildViewById(rootView, id);
      if (addresses == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      EmptyStateBinding empty_ = EmptyStateBinding.bind(empty);

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      ShimmerLayoutBinding2 shimmer_ = ShimmerLayoutBinding2.bind(shimmer);

      id = R.id.toolbarTitle;
      GoulashToolbar toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentSavedAddressesBinding((ConstraintLayout) rootView, addresses, empty_,
          shimmer_, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
