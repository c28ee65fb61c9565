/*
 * Binds the cart toast layout, whose root is a RelativeLayout. bind looks up five required
 * children by ID in a fixed order, and the first one missing ends the search with a
 * NullPointerException naming that ID. Otherwise the private constructor stores them as public
 * final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dvfx.upsushi.R;

public final class CartToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID among the root's descendants, so it is a separate view from rootView even though
   * both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout cartToastFrame;

  @NonNull
  public final ImageView cartToastIcon;

  @NonNull
  public final TextView cartToastText;

  @NonNull
  public final ImageView toastArrow;

  @NonNull
  public final TextView cartToastPrice;

  /**
   * bind passes its arguments in exactly this order. Swapping two parameters of the same type,
   * such as the two ImageViews or the two TextViews, would still compile but would wire the wrong
   * views.
   */
  private CartToastBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cartToastFrame,
      @NonNull ImageView cartToastIcon, @NonNull TextView cartToastText,
      @NonNull ImageView toastArrow,
      @NonNull TextView cartToastPrice) {
    this.rootView = rootView;
    this.cartToastFrame = cartToastFrame;
    this.cartToastIcon = cartToastIcon;
    this.cartToastText = cartToastText;
    this.toastArrow = toastArrow;
    this.cartToastPrice = cartToastPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cart_toast_frame;
      RelativeLayout cartToastFrame = ViewBindings.findChildViewById(rootView, id);
      if (cartToastFrame == null) {
        break missingId;
      }

      id = R.id.cart_toast_icon;
      ImageView cartToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartToastIcon == null) {
        break missingId;
      }

      id = R.id.cart_toast_text;
      TextView cartToastText = ViewBindings.findChildViewById(rootView, id);
      if (cartToastText == null) {
        break missingId;
      }

      id = R.id.toast_arrow;
      ImageView toastArrow = ViewBindings.findChildViewById(rootView, id);
      if (toastArrow == null) {
        break missingId;
      }

      id = R.id.cart_toast_price;
      TextView cartToastPrice = ViewBindings.findChildViewById(rootView, id);
      if (cartToastPrice == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new CartToastBinding((RelativeLayout) rootView, cartToastFrame, cartToastIcon,
          cartToastText, toastArrow, cartToastPrice);
    }
    // id still holds the ID that was not found. For example, a missing toast_arrow yields a
    // message ending in that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
