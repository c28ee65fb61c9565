/*
 * Binds the views of the item_gift layout to typed final fields. inflate builds the layout and
 * passes its root to bind. bind finds six child views by id and returns a binding only when all
 * six exist and the root is a ConstraintLayout. Callers read the children through the public
 * fields and the root through getRoot.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import ru.dvfx.upsushi.R;

public final class GiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView buttonDec;

  @NonNull
  public final AppCompatImageView buttonInc;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final AppCompatTextView productCount;

  /**
   * Called only from bind, after every lookup returned non-null, so each stored field keeps its
   * NonNull promise.
   */
  private GiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonDec, @NonNull AppCompatImageView buttonInc,
      @NonNull MaterialCardView cardView, @NonNull ImageView giftImage,
      @NonNull TextView giftTitle, @NonNull AppCompatTextView productCount) {
    this.root = rootView;
    this.buttonDec = buttonDec;
    this.buttonInc = buttonInc;
    this.cardView = cardView;
    this.giftImage = giftImage;
    this.giftTitle = giftTitle;
    this.productCount = productCount;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and control leaves the block, the error
    // names that view. Lookups stop at the first absent view in this order: with buttonInc and
    // cardView both absent, the message names buttonInc.
    int id;
    missingId: {
      id = R.id.buttonDec;
      AppCompatImageView buttonDec = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.buttonDec);
      if (buttonDec == null) {
        break missingId;
      }

      id = R.id.buttonInc;
      AppCompatImageView buttonInc = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.buttonInc);
      if (buttonInc == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      // gift_image is taken as a plain ImageView here, while FragmentReferralSystemBinding casts the
      // same id to AppCompatImageView. Either cast holds only for its own layout.
      id = R.id.gift_image;
      ImageView giftImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.gift_image);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.gift_title);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.productCount;
      AppCompatTextView productCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.productCount);
      if (productCount == null) {
        break missingId;
      }

      // The root is cast only after all child lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new GiftItemBinding((ConstraintLayout) rootView, buttonDec, buttonInc, cardView,
          giftImage, giftTitle, productCount);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the inflated root, which bind needs. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
