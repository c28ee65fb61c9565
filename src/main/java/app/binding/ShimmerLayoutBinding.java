/*
 * Wraps a layout whose root is a ShimmerFrameLayout and exposes that same root a second time as
 * layoutShimmer, so callers can reach it by that name. No child lookups are done.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * <p>Generated Binding Class.</p>
 */

public final class ShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Always the same object as rootView, set from the single cast in bind.
   */
  public final ShimmerFrameLayout layoutShimmer;

  private ShimmerLayoutBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout layoutShimmer) {
    this.rootView = rootView;
    this.layoutShimmer = layoutShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLayoutBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    // The root is cast once and reused for both fields. A view that is not a ShimmerFrameLayout
    // throws ClassCastException.
    ShimmerFrameLayout layoutShimmer = (ShimmerFrameLayout) view;
    return new ShimmerLayoutBinding(layoutShimmer, layoutShimmer);
  }
}
