/*
 * Holds typed references to eleven views of a product modifier component: a card, an image, two
 * count texts with their frames, a name, a price in a frame, and plus and minus image buttons.
 * Unlike the other bindings, inflate takes no attach flag. It always inflates the layout straight
 * into the given parent and then binds against the parent itself, so the parent becomes the root.
 * bind looks up the eleven children in a fixed order and throws on the first missing one, naming
 * it.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ru.dvfx.upsushi.R;

/**
 * A view binding for the view layout called {@code goulash_component_product_modifier.xml}. This
 * class holds a reference to each of the views in the layout and can access the views from code.
 */
public final class ProductModifierBinding implements ViewBinding {
  /**
   * The field is typed as plain View because bind stores whatever view it is given without a cast;
   * after inflate, that view is the parent ViewGroup.
   */
  private final View rootView;

  public @NonNull final MaterialCardView cardView;

  public @NonNull final TextView countOnImageTextView;

  public @NonNull final FrameLayout countWithoutPhotoContainer;

  public @NonNull final TextView countWithoutPhotoTextView;

  public @NonNull final FrameLayout imageAndCountContainer;

  public @NonNull final ShapeableImageView imageView;

  public @NonNull final ImageView minusBtn;

  public @NonNull final TextView nameTextView;

  public @NonNull final ImageView plusBtn;

  public @NonNull final FrameLayout priceAndButtonsContainer;

  public @NonNull final TextView priceTextView;

  private ProductModifierBinding(@NonNull final View rootView,
      @NonNull final MaterialCardView cardView, @NonNull final TextView countOnImageTextView,
      @NonNull final FrameLayout countWithoutPhotoContainer,
      @NonNull final TextView countWithoutPhotoTextView,
      @NonNull final FrameLayout imageAndCountContainer,
      @NonNull final ShapeableImageView imageView, @NonNull final ImageView minusBtn,
      @NonNull final TextView nameTextView, @NonNull final ImageView plusBtn,
      @NonNull final FrameLayout priceAndButtonsContainer,
      @NonNull final TextView priceTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.countOnImageTextView = countOnImageTextView;
    this.countWithoutPhotoContainer = countWithoutPhotoContainer;
    this.countWithoutPhotoTextView = countWithoutPhotoTextView;
    this.imageAndCountContainer = imageAndCountContainer;
    this.imageView = imageView;
    this.minusBtn = minusBtn;
    this.nameTextView = nameTextView;
    this.plusBtn = plusBtn;
    this.priceAndButtonsContainer = priceAndButtonsContainer;
    this.priceTextView = priceTextView;
  }

  /**
   * Returns the view bind was given. After inflate, that is the parent the layout was added into,
   * not a view of the layout itself.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductModifierBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each of the eleven null checks breaks to the throw with id left on the failing lookup. If
    // card_view through name_text_view are found but plus_btn is absent, the message names
    // plus_btn and the last two lookups are skipped.
    missingId: {
      id = R.id.card_view;
      final MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.count_on_image_text_view;
      final TextView countOnImageTextView = ViewBindings.findChildViewById(rootView, id);
      if (countOnImageTextView == null) {
        break missingId;
      }

      id = R.id.count_without_photo_container;
      final FrameLayout countWithoutPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (countWithoutPhotoContainer == null) {
        break missingId;
      }

      id = R.id.count_without_photo_text_view;
      final TextView countWithoutPhotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (countWithoutPhotoTextView == null) {
        break missingId;
      }

      id = R.id.image_and_count_container;
      final FrameLayout imageAndCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageAndCountContainer == null) {
        break missingId;
      }

      id = R.id.image_view;
      final ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.minus_btn;
      final ImageView minusBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      final TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.plus_btn;
      final ImageView plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      id = R.id.price_and_buttons_container;
      final FrameLayout priceAndButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceAndButtonsContainer == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      final TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // No cast is made, so bind accepts a root of any View type as long as all eleven children
      // are found beneath it.
      return new ProductModifierBinding(rootView, cardView, countOnImageTextView,
          countWithoutPhotoContainer, countWithoutPhotoTextView, imageAndCountContainer, imageView,
          minusBtn, nameTextView, plusBtn, priceAndButtonsContainer, priceTextView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The parent is required because the layout is added straight into it, so there is no standalone
   * root to return.
   */
  @NonNull
  public static ProductModifierBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // The annotation does not stop a Java caller from passing null, so this check fails early with
    // the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated views to parent, so they become its children
    // and the return value is not needed.
    inflater.inflate(R.layout.goulash_component_product_modifier, parent);
    // Binding against parent works because the inflated views now sit among its children. The
    // parent also becomes the value that getRoot returns.
    return bind(parent);
  }
}
