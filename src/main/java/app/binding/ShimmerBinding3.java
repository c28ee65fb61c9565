/*
 * Wraps a layout whose root is a ShimmerFrameLayout and which exposes no child views, so binding
 * only checks the root for null and casts it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding3 implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerBinding3(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * A null root throws a named NullPointerException; a root of another type throws
   * ClassCastException at the cast.
   */
  public static @NonNull ShimmerBinding3 bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerBinding3((ShimmerFrameLayout) rootView);
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }
}
