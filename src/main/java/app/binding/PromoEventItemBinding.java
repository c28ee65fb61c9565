/*
 * Gives typed access to the views of one promo event item, whose root is a MaterialCardView.
 * inflate builds the item from the item_promo_event layout, optionally adds it to the parent, then
 * calls bind. bind looks up each id among the root's descendants in a fixed order and throws with
 * the name of the first missing id. promoGroupView is the root itself, while cardView is a
 * separate card found by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.dvfx.upsushi.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromoEventItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found by the cardView id among the root's descendants, and findChildViewById never returns the
   * root, so this is a different card from rootView and promoGroupView.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialButton changePromoBtn;

  @NonNull
  public final LinearLayout changePromoBtnGroupView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ConstraintLayout discountTypeView;

  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final ConstraintLayout giftTypeView;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final View marker;

  /**
   * The same object as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final MaterialCardView promoGroupView;

  @NonNull
  public final ImageView subtract;

  @NonNull
  public final AppCompatTextView textButton;

  @NonNull
  public final TextView title;

  /**
   * A MaterialButton despite its name; bind casts the view under unselectedGiftTypeView to
   * MaterialButton, so a view of another type under that id fails the cast.
   */
  @NonNull
  public final MaterialButton unselectedGiftTypeView;

  /**
   * Private and positional; only bind calls it, passing arguments in this exact order. Several
   * parameters share a type, such as the TextViews and MaterialButtons, so a reordered call
   * compiles but binds the wrong views.
   */
  private PromoEventItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull MaterialButton changePromoBtn,
      @NonNull LinearLayout changePromoBtnGroupView, @NonNull TextView contentText,
      @NonNull TextView description, @NonNull TextView discount,
      @NonNull ConstraintLayout discountTypeView, @NonNull AppCompatImageView giftImage,
      @NonNull ConstraintLayout giftTypeView, @NonNull ImageView imageCard, @NonNull View marker,
      @NonNull MaterialCardView promoGroupView, @NonNull ImageView subtract,
      @NonNull AppCompatTextView textButton, @NonNull TextView title,
      @NonNull MaterialButton unselectedGiftTypeView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.changePromoBtn = changePromoBtn;
    this.changePromoBtnGroupView = changePromoBtnGroupView;
    this.contentText = contentText;
    this.description = description;
    this.discount = discount;
    this.discountTypeView = discountTypeView;
    this.giftImage = giftImage;
    this.giftTypeView = giftTypeView;
    this.imageCard = imageCard;
    this.marker = marker;
    this.promoGroupView = promoGroupView;
    this.subtract = subtract;
    this.textButton = textButton;
    this.title = title;
    this.unselectedGiftTypeView = unselectedGiftTypeView;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Always inflates without attaching and then adds the view by hand. This way the inflated value
   * is the item's own card view rather than the parent, which is what bind needs as its root.
   */
  @NonNull
  public static PromoEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promo_event, parent, false);
    if (attachToParent) {
      // Added before binding, so the parent holds the item even if bind then throws because an id
      // is missing.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoEventItemBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is declared outside this labeled block, so after a break it still names the
    // lookup that failed, for use in the error message.
    missingId: {
      id = R.id.cardView;
      // Returns null when no descendant of the root has this id, which leads to the break; a view
      // with the id but the wrong type fails the cast with ClassCastException.
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.changePromoBtn;
      MaterialButton changePromoBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (changePromoBtn == null) {
        break missingId;
      }

      id = R.id.changePromoBtnGroupView;
      LinearLayout changePromoBtnGroupView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (changePromoBtnGroupView == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountTypeView;
      ConstraintLayout discountTypeView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (discountTypeView == null) {
        break missingId;
      }

      id = R.id.gift_image;
      AppCompatImageView giftImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.giftTypeView;
      ConstraintLayout giftTypeView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftTypeView == null) {
        break missingId;
      }

      id = R.id.imageCard;
      ImageView imageCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.marker;
      View marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here, but only after all
      // earlier lookups have succeeded.
      MaterialCardView promoGroupView = (MaterialCardView) rootView;

      id = R.id.subtract;
      ImageView subtract = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (subtract == null) {
        break missingId;
      }

      id = R.id.textButton;
      AppCompatTextView textButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unselectedGiftTypeView;
      MaterialButton unselectedGiftTypeView = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (unselectedGiftTypeView == null) {
        break missingId;
      }

      return new PromoEventItemBinding((MaterialCardView) rootView, cardView, changePromoBtn,
          changePromoBtnGroupView, contentText, description, discount, discountTypeView, giftImage,
          giftTypeView, imageCard, marker, promoGroupView, subtract, textButton, title,
          unselectedGiftTypeView);
    }
    // Turns the failed id into its full resource name, such as one ending in id/changePromoBtn,
    // and only the first missing id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
