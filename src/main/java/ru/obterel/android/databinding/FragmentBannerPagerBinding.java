/*
 * Binds a FrameLayout root holding one ViewPager2. bind looks up view_pager, throws a
 * NullPointerException naming it when absent, and otherwise casts the root and builds the holder.
 */
package ru.obterel.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dvfx.upsushi.R;

public final class FragmentBannerPagerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ViewPager2 viewPager;

  private FragmentBannerPagerBinding(FrameLayout rootView, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentBannerPagerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.view_pager;
    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
    if (viewPager == null) {
            break missingId;
    }
      // The cast runs only after the pager is found.
      return new FragmentBannerPagerBinding((FrameLayout) rootView, viewPager);
    }
    // The only id that can reach here is R.id.view_pager, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
