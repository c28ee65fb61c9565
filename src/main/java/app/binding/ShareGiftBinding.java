package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

/**
 * Holds typed references to this layout's views. Only bind fills them in, because the constructor
 * is private.
 */
public final class ShareGiftBinding implements z0.a_2 {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView cardBonus;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ConstraintLayout share;

  @NonNull
  public final AppCompatTextView textButton;

  @NonNull
  public final GoulashToolbar toolbarTitle;

  /**
   * Arguments are stored by position. cardBonus, cardTitle and description are all TextViews, so
   * reordering them here compiles but swaps the fields.
   */
  private ShareGiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cardBonus,
      @NonNull TextView cardTitle, @NonNull TextView description,
      @NonNull AppCompatImageView giftImage, @NonNull ConstraintLayout parentLayout,
      @NonNull ConstraintLayout share, @NonNull AppCompatTextView textButton,
      @NonNull GoulashToolbar toolbarTitle) {
    this.root = rootView;
    this.cardBonus = cardBonus;
    this.cardTitle = cardTitle;
    this.description = description;
    this.giftImage = giftImage;
    this.parentLayout = parentLayout;
    this.share = share;
    this.textButton = textButton;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ShareGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.card_bonus;
      TextView cardBonus = (TextView) z0.b_2.a(rootView, R.ViewIds.card_bonus);
      if (cardBonus == null) {
        break missingId;
      }

      id = R.ViewIds.card_title;
      TextView cardTitle = (TextView) z0.b_2.a(rootView, R.ViewIds.card_title);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.ViewIds.description;
      TextView description = (TextView) z0.b_2.a(rootView, R.ViewIds.description);
      if (description == null) {
        break missingId;
      }

      id = R.ViewIds.gift_image;
      AppCompatImageView giftImage = (AppCompatImageView) z0.b_2.a(rootView, R.ViewIds.gift_image);
      if (giftImage == null) {
        break missingId;
      }

      // parent_layout is cast to ConstraintLayout here but to LinearLayout in BonusScreenBinding.
      // Each cast holds only for the layout it belongs to.
      id = R.ViewIds.parent_layout;
      ConstraintLayout parentLayout = (ConstraintLayout) z0.b_2.a(rootView, R.ViewIds.parent_layout);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.ViewIds.share;
      ConstraintLayout share = (ConstraintLayout) z0.b_2.a(rootView, R.ViewIds.share);
      if (share == null) {
        break missingId;
      }

      id = R.ViewIds.textButton;
      AppCompatTextView textButton = (AppCompatTextView) z0.b_2.a(rootView, R.ViewIds.textButton);
      if (textButton == null) {
        break missingId;
      }

      id = R.ViewIds.toolbarTitle;
      GoulashToolbar toolbarTitle = (GoulashToolbar) z0.b_2.a(rootView, R.ViewIds.toolbarTitle);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ShareGiftBinding((ConstraintLayout) rootView, cardBonus, cardTitle, description,
          giftImage, parentLayout, share, textButton, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
