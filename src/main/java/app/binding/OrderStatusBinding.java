/*
 * Holds typed references to the views of an order-status screen rooted in a ConstraintLayout. It
 * covers three numbered status slots of card, icon and status text, plus title, subtitle, an
 * overlay and two buttons. The static bind method looks up all fifteen children by id in a fixed
 * order, stops at the first missing one and throws with its resource name. getRoot returns the
 * root those children were found under.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

/**
 * Instances exist only through bind, since the constructor is private and does no checking of its
 * own.
 */
public final class OrderStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoulashButton cancel;

  @NonNull
  public final CardView cardStatus1;

  @NonNull
  public final CardView cardStatus2;

  @NonNull
  public final CardView cardStatus3;

  @NonNull
  public final GoulashButton enable;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  /**
   * Kept as a plain View with no cast in bind, so any view type carrying R.id.overlay satisfies
   * the lookup.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final TextView status1;

  @NonNull
  public final TextView status2;

  @NonNull
  public final TextView status3;

  /**
   * Only the third slot has a subtitle field; slots one and two consist of card, icon and status
   * text alone.
   */
  @NonNull
  public final TextView statusSubtitle3;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private OrderStatusBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull GoulashButton cancel,
      @NonNull CardView cardStatus1,
      @NonNull CardView cardStatus2,
      @NonNull CardView cardStatus3,
      @NonNull GoulashButton enable,
      @NonNull ImageView icon1,
      @NonNull ImageView icon2,
      @NonNull ImageView icon3,
      @NonNull View overlay,
      @NonNull TextView status1,
      @NonNull TextView status2,
      @NonNull TextView status3,
      @NonNull TextView statusSubtitle3,
      @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cardStatus1 = cardStatus1;
    this.cardStatus2 = cardStatus2;
    this.cardStatus3 = cardStatus3;
    this.enable = enable;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.overlay = overlay;
    this.status1 = status1;
    this.status2 = status2;
    this.status3 = status3;
    this.statusSubtitle3 = statusSubtitle3;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Every lookup first stores its id in id and breaks out of the labeled block on null. The
   * exception below therefore names the first absent view in this order, cancel through title; for
   * example, a layout lacking icon_2 but also title reports icon_2, and the later views are never
   * searched.
   */
  public static @NonNull OrderStatusBinding bind(View rootView) {
    int id = R.id.cancel;
    missingId: {
      GoulashButton cancel = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.card_status_1;
      CardView cardStatus1 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardStatus1 == null) {
        break missingId;
      }

      id = R.id.card_status_2;
      CardView cardStatus2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardStatus2 == null) {
        break missingId;
      }

      id = R.id.card_status_3;
      CardView cardStatus3 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardStatus3 == null) {
        break missingId;
      }

      id = R.id.enable;
      GoulashButton enable = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (enable == null) {
        break missingId;
      }

      id = R.id.icon_1;
      ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon_3;
      ImageView icon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.overlay;
      // Unlike the other lookups, this result is not cast, matching the plain View type of the
      // overlay field.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.status_1;
      TextView status1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status1 == null) {
        break missingId;
      }

      id = R.id.status_2;
      TextView status2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status2 == null) {
        break missingId;
      }

      id = R.id.status_3;
      TextView status3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status3 == null) {
        break missingId;
      }

      id = R.id.status_subtitle_3;
      TextView statusSubtitle3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusSubtitle3 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly; rootView is cast to ConstraintLayout only
      // now, so a root of another type throws ClassCastException after all children were found.
      return new OrderStatusBinding((ConstraintLayout) rootView, cancel, cardStatus1, cardStatus2,
          cardStatus3, enable, icon1, icon2, icon3, overlay, status1, status2, status3, statusSubtitle3,
          subtitle, title);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into the full
    // resource name shown in the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
