/*
 * Binds a self-delivery panel whose root is a ConstraintLayout, exposing its two buttons, four
 * text views and an inner ConstraintLayout. There is no inflate method, so callers pass in a root
 * inflated elsewhere. bind checks the seven required ids in order and builds the holder only if
 * all of them are present.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class SelfDeliveryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final GoulashButton cancelButton;

  public final GoulashButton changeDeliveryButton;

  public final TextView selfDeliveryAddress;

  /**
   * Inner layout found by id beneath the root; it is a different view from rootView, because the
   * lookup never matches the root.
   */
  public final ConstraintLayout selfDeliveryItem;

  public final TextView selfDeliveryTime;

  public final TextView selfDeliveryTitle;

  public final TextView selfDeliveryTitleTime;

  private SelfDeliveryBinding(ConstraintLayout rootView, GoulashButton cancelButton,
      GoulashButton changeDeliveryButton, TextView selfDeliveryAddress,
      ConstraintLayout selfDeliveryItem, TextView selfDeliveryTime, TextView selfDeliveryTitle,
      TextView selfDeliveryTitleTime) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.changeDeliveryButton = changeDeliveryButton;
    this.selfDeliveryAddress = selfDeliveryAddress;
    this.selfDeliveryItem = selfDeliveryItem;
    this.selfDeliveryTime = selfDeliveryTime;
    this.selfDeliveryTitle = selfDeliveryTitle;
    this.selfDeliveryTitleTime = selfDeliveryTitleTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to ConstraintLayout only after all seven lookups pass, so a ViewGroup root of
   * another type fails with ClassCastException. A root that is not a ViewGroup makes the first
   * lookup return null, and the error then names cancel_button.
   */
  public static SelfDeliveryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_button;
      GoulashButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.change_delivery_button;
      GoulashButton changeDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (changeDeliveryButton == null) {
        break missingId;
      }

      id = R.id.self_delivery_address;
      TextView selfDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (selfDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.self_delivery_item;
      ConstraintLayout selfDeliveryItem = ViewBindings.findChildViewById(rootView, id);
      if (selfDeliveryItem == null) {
        break missingId;
      }

      id = R.id.self_delivery_time;
      TextView selfDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (selfDeliveryTime == null) {
        break missingId;
      }

      id = R.id.self_delivery_title;
      TextView selfDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.self_delivery_title_time;
      TextView selfDeliveryTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (selfDeliveryTitleTime == null) {
        break missingId;
      }

      return new SelfDeliveryBinding((ConstraintLayout) rootView, cancelButton,
          changeDeliveryButton, selfDeliveryAddress, selfDeliveryItem, selfDeliveryTime,
          selfDeliveryTitle, selfDeliveryTitleTime);
    }
    // Runs only after a break, when id holds the first absent id. For example, if
    // change_delivery_button and self_delivery_time are both missing, the message names
    // change_delivery_button, because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
