/*
 * Binds a ConstraintLayout whose four required children, button, info, photo and title, are held
 * only as plain View references, so no widget-specific methods are reachable without a cast. bind
 * searches for them in that order and stops at the first one absent. It reports that view's
 * resource name in a NullPointerException.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.dvfx.upsushi.R;

public final class PhotoTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View button;

  @NonNull
  public final View info;

  @NonNull
  public final View photo;

  @NonNull
  public final View title;

  private PhotoTitleBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull View button,
      @NonNull View info,
      @NonNull View photo,
      @NonNull View title
  ) {
    this.rootView = rootView;
    this.button = button;
    this.info = info;
    this.photo = photo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still names the view that failed.
    // For example, if both info and title were absent, only info is reported.
    missingId: {
      id = R.id.button;
      View button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, R.id.info);
      if (info == null) {
        break missingId;
      }

      id = R.id.photo;
      View photo = ViewBindings.findChildViewById(rootView, R.id.photo);
      if (photo == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups, so a wrong root type throws
      // ClassCastException instead of the missing-view error.
      return new PhotoTitleBinding((ConstraintLayout) rootView, button, info, photo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
