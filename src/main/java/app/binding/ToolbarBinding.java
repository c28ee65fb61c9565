/*
 * Binds a toolbar row whose LinearLayoutCompat root doubles as the appbar field, along with a back
 * button and a title text found by id under it. bind checks the root type first and the two
 * children after, throwing on the first id not found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import ru.dvfx.upsushi.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat appbar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private ToolbarBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat appbar,
      @NonNull ImageButton backButton, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // even when both children exist; appbar and getRoot then return the same object.
      LinearLayoutCompat appbar = (LinearLayoutCompat) rootView;

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarBinding((LinearLayoutCompat) rootView, appbar, backButton, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing id, with back_button checked before toolbar_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
