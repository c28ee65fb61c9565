/*
 * Binds an already inflated dialog layout, with a FrameLayout root, to a holder of typed
 * references to its background image, its button and its two text views. Only bind is offered, so
 * the caller inflates the layout elsewhere and passes its root in; getRoot then returns that same
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class ErrorDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView background;

  public final GoulashButton ok;

  public final TextView subtitle;

  public final TextView title;

  private ErrorDialogBinding(FrameLayout rootView, ImageView background, GoulashButton ok,
      TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.ok = ok;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the four children in a fixed order. findChildViewById searches only below the root,
   * never the root itself, and returns null when the root is not a ViewGroup. Each step stores its
   * id in id before the lookup, so a break leaves the id of the first missing view there, and no
   * later ids are checked.
   */
  public static ErrorDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ok;
      GoulashButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ErrorDialogBinding((FrameLayout) rootView, background, ok, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
