/*
 * Wraps a layout whose root is a ShimmerFrameLayout with no child views to look up, so bind only
 * checks and casts the root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * <p>Generated Binding Class.</p>
 */

public final class ShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ShimmerFrameLayout getRootView() {
    return this.rootView;
  }

  /** The same root view, under the name the ViewBinding interface declares. */
  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ShimmerBinding bind(@NonNull View view) {
    // An explicit null check throws a NullPointerException with the message rootView, even though
    // the parameter is marked NonNull.
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    // A view of any other type throws ClassCastException here.
    return new ShimmerBinding((ShimmerFrameLayout) view);
  }
}
