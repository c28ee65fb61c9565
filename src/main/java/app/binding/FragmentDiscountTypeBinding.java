/*
 * Wraps an inflated layout whose root is a ConstraintLayout and keeps direct references to a gift
 * image and a text button among its children. bind looks each child up by id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find; getRoot hands back
 * the same root view that was passed to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.dvfx.upsushi.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDiscountTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final AppCompatTextView textButton;

  private FragmentDiscountTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView giftImage, @NonNull AppCompatTextView textButton) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.textButton = textButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing view jump straight to the error path with id still holding
    // that view's resource id; the return inside the block runs only when both lookups succeed.
    missingId: {
      id = R.id.gift_image;
      AppCompatImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.textButton;
      AppCompatTextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException rather than with the missing-view error.
      return new FragmentDiscountTypeBinding((ConstraintLayout) rootView, giftImage, textButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
