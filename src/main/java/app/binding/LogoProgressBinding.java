package app.binding;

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

public final class LogoProgressBinding implements z0.a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  public final ImageView logo;

  public final FrameLayout logoLayout;

  public final ProgressBar progress;

  private LogoProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
      @NonNull FrameLayout logoLayout, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.logo = logo;
    this.logoLayout = logoLayout;
    this.progress = progress;
  }

  /**
   * logoLayout is looked up as a separate child of the root. Removing it from the layout makes
   * binding fail even if logo and progress are present.
   */
  @NonNull
  public static LogoProgressBinding bind(@NonNull View view) {
    // This is set before each lookup, so the check order logo, logoLayout, progress decides which
    // missing view gets named. With several missing, only the first in that order is reported.
    int resourceId;
    resourceId = R.ViewIds.logo;
    ImageView logo = (ImageView) z0.b_2.a(view, R.ViewIds.logo);
    if (logo != null) {
      resourceId = R.ViewIds.logoLayout;
      FrameLayout logoLayout = (FrameLayout) z0.b_2.a(view, R.ViewIds.logoLayout);
      if (logoLayout != null) {
        resourceId = R.ViewIds.progress;
        ProgressBar progress = (ProgressBar) z0.b_2.a(view, R.ViewIds.progress);
        if (progress != null) {
          return new LogoProgressBinding((ConstraintLayout) view, logo, logoLayout, progress);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
