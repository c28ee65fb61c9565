/*
 * Maps an already inflated referral-screen layout to typed fields. bind is the only factory in
 * this class: it looks up nine views by id in a fixed order and passes them, with the cast root,
 * to the private constructor. getRoot returns that root. A view not found ends bind with a
 * NullPointerException naming its id, and a view of the wrong type fails its cast with
 * ClassCastException.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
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
public final class FragmentReferralSystemBinding implements ViewBinding {
  /**
   * Named root rather than rootView. It is the very view passed to bind and is not looked up by
   * id.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView cardBonus;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView giftImage;

  /**
   * parentLayout and share are ConstraintLayouts like the root, but they are found by id below it,
   * so neither is the root object.
   */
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
  private FragmentReferralSystemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cardBonus,
      @NonNull TextView cardTitle, @NonNull FrameLayout contentView, @NonNull TextView description,
      @NonNull AppCompatImageView giftImage, @NonNull ConstraintLayout parentLayout,
      @NonNull ConstraintLayout share, @NonNull AppCompatTextView textButton,
      @NonNull GoulashToolbar toolbarTitle) {
    this.root = rootView;
    this.cardBonus = cardBonus;
    this.cardTitle = cardTitle;
    this.contentView = contentView;
    this.description = description;
    this.giftImage = giftImage;
    this.parentLayout = parentLayout;
    this.share = share;
    this.textButton = textButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentReferralSystemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the throw after the block can name the view that
    // came back null.
    int id;
    missingId: {
      // Each lookup passes its R.id constant directly instead of id. The two must change together,
      // or a failure would report the wrong view.
      id = R.id.card_bonus;
      // The explicit cast repeats what the generic return type would infer. It still throws
      // ClassCastException if the view is of another type.
      TextView cardBonus = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_bonus);
      if (cardBonus == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_title);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.content_view);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.gift_image;
      AppCompatImageView giftImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.gift_image);
      if (giftImage == null) {
        break missingId;
      }

      // parent_layout is cast to ConstraintLayout here but to LinearLayout in
      // FragmentBonusDetailsBinding.
      // Each cast holds only for the layout it belongs to.
      id = R.id.parent_layout;
      // This cast is checked against whatever view has parent_layout in the tree passed to bind.
      ConstraintLayout parentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.parent_layout);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.share;
      ConstraintLayout share = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.share);
      if (share == null) {
        break missingId;
      }

      id = R.id.textButton;
      AppCompatTextView textButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.textButton);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      GoulashToolbar toolbarTitle = (GoulashToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbarTitle);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter order. The cast of rootView to
      // ConstraintLayout happens only here, after all nine lookups.
      return new FragmentReferralSystemBinding((ConstraintLayout) rootView, cardBonus, cardTitle, contentView,
          description,
          giftImage, parentLayout, share, textButton, toolbarTitle);
    }
    // Reached only through a break, while id still holds the constant of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
