/*
 * Binds a dish score item: a ConstraintLayout holding a product image, price, rating bar and
 * title. inflate creates the view from item_dish_score and calls bind, which requires all four
 * children and wraps them together with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.dvfx.upsushi.R;

public final class ProductScoreBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView productImage;

  public final TextView productPrice;

  public final RatingBar productRating;

  public final TextView productTitle;

  private ProductScoreBinding(ConstraintLayout rootView, ShapeableImageView productImage,
      TextView productPrice, RatingBar productRating, TextView productTitle) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productPrice = productPrice;
    this.productRating = productRating;
    this.productTitle = productTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each generic lookup result is cast to the variable's type at assignment. A child with the
   * right id but the wrong class, for example a plain ImageView under product_image, therefore
   * fails with ClassCastException instead of the missing-view message.
   */
  public static ProductScoreBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.product_image;
      ShapeableImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_rating;
      RatingBar productRating = ViewBindings.findChildViewById(rootView, id);
      if (productRating == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      return new ProductScoreBinding((ConstraintLayout) rootView, productImage, productPrice,
          productRating, productTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The layout is inflated unattached so that the returned view is the item root, with parent
   * still used for layout parameters. It is then added to parent only when attachToParent is true,
   * which needs a non-null parent.
   */
  public static ProductScoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dish_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
