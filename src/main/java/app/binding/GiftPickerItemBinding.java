/*
 * Holds typed references to the views of one gift-picker list row whose root is a
 * ConstraintLayout: two cards, two images, a title and a radio button. The inflate method creates
 * the row from R.layout.item_gift_picker and passes it to bind. bind looks up each required child
 * by id in a fixed order and throws on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashRadioButton;

public final class GiftPickerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialCardView cardViewSingle;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ImageView giftImageSingle;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final GoulashRadioButton radioButton;

  private GiftPickerItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView,
      @NonNull MaterialCardView cardViewSingle,
      @NonNull ImageView giftImage,
      @NonNull ImageView giftImageSingle,
      @NonNull TextView giftTitle,
      @NonNull ConstraintLayout parentLayout,
      @NonNull GoulashRadioButton radioButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardViewSingle = cardViewSingle;
    this.giftImage = giftImage;
    this.giftImageSingle = giftImageSingle;
    this.giftTitle = giftTitle;
    this.parentLayout = parentLayout;
    this.radioButton = radioButton;
  }

  /**
   * id is updated before every search, so when a lookup returns null the exception after the
   * labeled block names exactly that view; for example, a row without gift_title stops there and
   * never searches for radioButton.
   */
  public static @NonNull GiftPickerItemBinding bind(View rootView) {
    int id = R.id.cardView;
    missingId: {
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViewSingle;
      MaterialCardView cardViewSingle = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewSingle == null) {
        break missingId;
      }

      id = R.id.gift_image;
      ImageView giftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.gift_image_single;
      ImageView giftImageSingle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftImageSingle == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      // parentLayout is the root view itself rather than a child lookup, so it has no null check
      // and is always the same object as rootView.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.radioButton;
      GoulashRadioButton radioButton = (GoulashRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed; a root of another type throws
      // ClassCastException here.
      return new GiftPickerItemBinding((ConstraintLayout) rootView, cardView, cardViewSingle,
          giftImage, giftImageSingle, giftTitle, parentLayout, radioButton);
    }
    // Reached only by a break, carrying the id of the first missing view.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false to inflate lets parent supply layout params without attaching the row; attaching
   * is then done by hand only when attachToParent is true.
   */
  @NonNull
  public static GiftPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gift_picker, parent, false);
    // When attachToParent is true, parent must be non-null despite @Nullable, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
