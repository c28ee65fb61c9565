/*
 * Binds the ten text views of an order-totals panel (title and value pairs for bonuses gained,
 * discount, clean total and total, plus check and price values) under a ConstraintLayout root.
 * There is no inflate here, so the caller inflates the layout and passes its root to bind, which
 * is the only way to construct the binding since the constructor is private. Once built, every
 * field is fixed and non-null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.dvfx.upsushi.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderTotalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bonusesGainedTitle;

  @NonNull
  public final TextView bonusesGainedValue;

  @NonNull
  public final TextView check;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final TextView discountValue;

  @NonNull
  public final TextView totalCleanTitle;

  @NonNull
  public final TextView totalCleanValue;

  @NonNull
  public final TextView totalTitle;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final TextView priceValue;

  private OrderTotalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bonusesGainedTitle, @NonNull TextView bonusesGainedValue,
      @NonNull TextView check, @NonNull TextView discountTitle, @NonNull TextView discountValue,
      @NonNull TextView totalCleanTitle, @NonNull TextView totalCleanValue,
      @NonNull TextView totalTitle, @NonNull TextView totalValue,
      @NonNull TextView priceValue) {
    this.rootView = rootView;
    this.bonusesGainedTitle = bonusesGainedTitle;
    this.bonusesGainedValue = bonusesGainedValue;
    this.check = check;
    this.discountTitle = discountTitle;
    this.discountValue = discountValue;
    this.totalCleanTitle = totalCleanTitle;
    this.totalCleanValue = totalCleanValue;
    this.totalTitle = totalTitle;
    this.totalValue = totalValue;
    this.priceValue = priceValue;
  }

  /**
   * Looks up the ten children in field order and stops at the first missing one. The exception
   * names only that id, so adding it can reveal the next missing view on the following run. The
   * root must be a ConstraintLayout or the final cast throws ClassCastException.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTotalsBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; when the block is left by break it still names the child that
    // was not found.
    int id;
    missingId: {
      id = R.id.bonuses_gained_title;
      // Each result is cast to TextView on assignment, so a child with the right id but another
      // view class throws ClassCastException here instead of reaching the missing-id path.
      TextView bonusesGainedTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusesGainedTitle == null) {
        break missingId;
      }

      id = R.id.bonuses_gained_value;
      TextView bonusesGainedValue = ViewBindings.findChildViewById(rootView, id);
      if (bonusesGainedValue == null) {
        break missingId;
      }

      id = R.id.check;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.discount_title;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.discount_value;
      TextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.total_clean_title;
      TextView totalCleanTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalCleanTitle == null) {
        break missingId;
      }

      id = R.id.total_clean_value;
      TextView totalCleanValue = ViewBindings.findChildViewById(rootView, id);
      if (totalCleanValue == null) {
        break missingId;
      }

      id = R.id.total_title;
      TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.price_value;
      // price_value is checked last, so its absence is reported only when the other nine are all
      // present.
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      // The root cast comes only after all ten lookups succeed, so a root of the wrong type that
      // also lacks a child reports the missing id first.
      return new OrderTotalsBinding((ConstraintLayout) rootView, bonusesGainedTitle,
          bonusesGainedValue, check, discountTitle, discountValue, totalCleanTitle,
          totalCleanValue, totalTitle, totalValue, priceValue);
    }
    // Worked case: with bonuses_gained_title and bonuses_gained_value present but check absent, id
    // is left as R.id.check, and getResourceName turns it into the full name ending in id/check
    // that the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
