/*
 * Wraps a layout made of a close button and a title. inflate inflates it and calls bind. bind
 * finds close_button and title_view below the root, and the private constructor keeps them with
 * the root cast to LinearLayoutCompat.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import ru.dvfx.upsushi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout include_toolbar_close. Each of the 2 views it looks up is required; bind throws
 * on the first one not found below the root.
 */
public final class IncludeToolbarCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatTextView titleView;

  private IncludeToolbarCloseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than parent. Attaching is
    // done by hand below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.include_toolbar_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarCloseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      // close_button must be an AppCompatImageButton and title_view an AppCompatTextView.
      // Otherwise the inferred cast at assignment throws ClassCastException instead of reaching
      // the missing-view message.
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast runs only after both lookups succeed.
      return new IncludeToolbarCloseBinding((LinearLayoutCompat) rootView, closeButton, titleView);
    }
    // id names close_button or title_view, whichever lookup first returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
