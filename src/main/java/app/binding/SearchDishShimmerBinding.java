/*
 * Binds the search-dish shimmer layout, whose root is the only view it exposes: bind casts the
 * given view to ShimmerFrameLayout and stores that same object both as the root and as
 * searchDishShimmer.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class SearchDishShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout searchDishShimmer;

  private SearchDishShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout searchDishShimmer) {
    this.rootView = rootView;
    this.searchDishShimmer = searchDishShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDishShimmerBinding bind(@NonNull View rootView) {
    // Checked explicitly despite @NonNull, since that annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShimmerFrameLayout searchDishShimmer = (ShimmerFrameLayout) rootView;

    return new SearchDishShimmerBinding((ShimmerFrameLayout) rootView, searchDishShimmer);
  }
}
