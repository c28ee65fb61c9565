/*
 * Binds a product details list item. inflate creates the item layout and hands it to bind, which
 * finds seven required children under the ConstraintLayout root and builds the instance through
 * the private constructor. A missing child stops the lookup and raises a NullPointerException
 * naming it. Nothing is cached between calls, so each bind does a fresh search.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.dvfx.upsushi.R;

public final class ProductDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the constructor parameter named image and found under
   * R.id.list_item_product_details_image.
   */
  @NonNull
  public final AppCompatImageView listItemProductDetailsImage;

  @NonNull
  public final TextView modifiers;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView weight;

  @NonNull
  public final MaterialCardView imageLayout;

  private ProductDetailsItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image,
      @NonNull TextView modifiers,
      @NonNull AppCompatTextView name,
      @NonNull TextView price,
      @NonNull TextView quantity,
      @NonNull TextView weight,
      @NonNull MaterialCardView imageLayout
  ) {
    this.rootView = rootView;
    this.listItemProductDetailsImage = image;
    this.modifiers = modifiers;
    this.name = name;
    this.price = price;
    this.quantity = quantity;
    this.weight = weight;
    this.imageLayout = imageLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsItemBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the exception after the block can name it.
    int id;
    missingId: {
      // Lookups run in this order: image, modifiers, name, price, quantity, weight, then image
      // layout. The first null breaks out, so if both price and weight are absent the message
      // names the price ID.
      id = R.id.list_item_product_details_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.list_item_product_details_image);
      if (image == null) {
        break missingId;
      }

      id = R.id.list_item_product_details_modifiers;
      TextView modifiers = ViewBindings.findChildViewById(rootView, R.id.list_item_product_details_modifiers);
      if (modifiers == null) {
        break missingId;
      }

      id = R.id.list_item_product_details_name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, R.id.list_item_product_details_name);
      if (name == null) {
        break missingId;
      }

      id = R.id.list_item_product_price;
      TextView price = ViewBindings.findChildViewById(rootView, R.id.list_item_product_price);
      if (price == null) {
        break missingId;
      }

      id = R.id.list_item_product_quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, R.id.list_item_product_quantity);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.list_item_product_weight;
      TextView weight = ViewBindings.findChildViewById(rootView, R.id.list_item_product_weight);
      if (weight == null) {
        break missingId;
      }

      id = R.id.list_itme_product_image_layout;
      MaterialCardView imageLayout = ViewBindings.findChildViewById(rootView, R.id.list_itme_product_image_layout);
      if (imageLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. Several share the TextView type, so
      // swapping them would still compile but bind the wrong views.
      return new ProductDetailsItemBinding((ConstraintLayout) rootView, image, modifiers, name, price, quantity, weight, imageLayout);
    }
    // Runs only after a break; getResourceName throws Resources.NotFoundException if the ID is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view yet. addView below does the attaching and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.list_item_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
