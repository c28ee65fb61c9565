/*
 * Wraps the shimmer layout, whose root is a ShimmerFrameLayout, and exposes that one view twice:
 * through getRoot and through the public searchDishShimmer field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.dvfx.upsushi.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the layout shimmer.
 */
public final class ShimmerBinding2 implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * This is the same object as rootView, because bind takes it from the root view itself and not
   * from a child lookup.
   */
  @NonNull
  public final ShimmerFrameLayout searchDishShimmer;

  private ShimmerBinding2(@NonNull ShimmerFrameLayout rootView,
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
  public static ShimmerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ShimmerFrameLayout throws ClassCastException here, before the
    // constructor runs.
    ShimmerFrameLayout searchDishShimmer = (ShimmerFrameLayout) rootView;
    return new ShimmerBinding2((ShimmerFrameLayout) rootView, searchDishShimmer);
  }
}
