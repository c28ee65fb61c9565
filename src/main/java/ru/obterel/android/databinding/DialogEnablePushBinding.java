/*
 * Holds typed references to the four views of a push notification prompt under a FrameLayout root:
 * two buttons, a text and a toolbar. bind finds each view by id under the root and throws naming
 * the first one it cannot find; otherwise it builds the binding, and getRoot returns the root.
 */
package ru.obterel.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class DialogEnablePushBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoulashButton cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final GoulashButton enable;

  @NonNull
  public final GoulashToolbar title;

  /**
   * Called only from bind, with every view already checked for null.
   */
  private DialogEnablePushBinding(
      @NonNull FrameLayout rootView,
      @NonNull GoulashButton cancel,
      @NonNull TextView content,
      @NonNull GoulashButton enable,
      @NonNull GoulashToolbar title
   ) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.enable = enable;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnablePushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set to the same constant that the next line passes directly. The two must stay in
      // step, or the error message would name a different view from the one that was missing.
      id = R.id.cancel;
      GoulashButton cancel = ViewBindings.findChildViewById(rootView, R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.enable;
      GoulashButton enable = ViewBindings.findChildViewById(rootView, R.id.enable);
      if (enable == null) {
        break missingId;
      }

      id = R.id.title;
      GoulashToolbar title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new DialogEnablePushBinding((FrameLayout) rootView, cancel, content, enable, title);
    }
    // Reached only after a break, with id holding the constant of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
