/*
 * Binds a launch layout with a ConstraintLayout root that holds a logo image, a frame layout and a
 * progress bar. bind looks the three up in a fixed order and either returns a binding over them or
 * throws naming the first one it could not find.
 */
package ru.obterel.android.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.dvfx.upsushi.R;

/**
 * <p>Generated Binding Class.</p>
 */

public final class FragmentLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final ImageView logo;

  public final FrameLayout logoLayout;

  public final ProgressBar progress;

  private FragmentLaunchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
      @NonNull FrameLayout logoLayout, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.logo = logo;
    this.logoLayout = logoLayout;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaunchBinding bind(@NonNull View view) {
    int resourceId;
    // resourceId is updated before each lookup so that, when a nested check fails, it names the
    // missing view; for example, if logo and logoLayout are found but progress is not, the message
    // ends with the progress id.
    resourceId = R.id.logo;
    ImageView logo = (ImageView) ViewBindings.findChildViewById(view, R.id.logo);
    if (logo != null) {
      resourceId = R.id.logoLayout;
      FrameLayout logoLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.logoLayout);
      if (logoLayout != null) {
        resourceId = R.id.progress;
        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
        if (progress != null) {
          return new FragmentLaunchBinding((ConstraintLayout) view, logo, logoLayout, progress);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
