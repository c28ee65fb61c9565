/*
 * Inflates or wraps the item_order_in_catalog layout, which has a LinearLayout root. The order
 * text, status icon and status text are found once and kept in final fields, so callers don't
 * search the view tree again. Both inflate methods end in bind, the only path to the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dvfx.upsushi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout item_order_in_catalog. Each of the 3 views it looks up is required; bind throws
 * on the first one not found below the root.
 */
public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView orderText,
      @NonNull ImageView statusIcon, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.orderText = orderText;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the layout root its layout params while
    // keeping it as the returned view. The caller's flag then adds it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_order_in_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID tried, and each break skips the return and goes to the error lines, so
    // the message names the missing view. For example, a missing status icon leaves id at
    // R.id.status_icon, and the message ends in id/status_icon.
    missingId: {
      id = R.id.order_text;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ItemOrderBinding((LinearLayout) rootView, orderText, statusIcon, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
