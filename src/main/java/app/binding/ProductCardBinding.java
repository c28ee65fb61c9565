/*
 * Binds a product card by looking up eleven children under a ConstraintLayout root: an image view,
 * a card for the product image, minus and plus buttons, six text views and a layout Barrier. These
 * are stored with the root in final fields. Each lookup is nested inside the success of the one
 * before, so at most one missing ID is reported, the first in field order. Binding works on a view
 * the caller has already inflated.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

/**
 * <p>Generated Binding Class.</p>
 */

public final class ProductCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final AppCompatImageView image;

  public final GoulashButton minus;

  public final GoulashButton plus;

  public final AppCompatTextView productCount;

  public final AppCompatTextView productDiscount;

  /**
   * Named productImage but found by the ID product_image, this field holds a card container. The
   * plain image view is the separate image field.
   */
  public final MaterialCardView productImage;

  public final AppCompatTextView productMods;

  public final AppCompatTextView productPrice;

  public final AppCompatTextView productTitle;

  public final AppCompatTextView productWeight;

  /**
   * A Barrier is a ConstraintLayout helper rather than visible content, yet it is looked up and
   * required like the other views. A layout without textBarrier cannot be bound.
   */
  public final Barrier textBarrier;

  private ProductCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull GoulashButton minus,
      @NonNull GoulashButton plus, @NonNull AppCompatTextView productCount,
      @NonNull AppCompatTextView productDiscount, @NonNull MaterialCardView productImage,
      @NonNull AppCompatTextView productMods, @NonNull AppCompatTextView productPrice,
      @NonNull AppCompatTextView productTitle, @NonNull AppCompatTextView productWeight,
      @NonNull Barrier textBarrier) {
    this.rootView = rootView;
    this.image = image;
    this.minus = minus;
    this.plus = plus;
    this.productCount = productCount;
    this.productDiscount = productDiscount;
    this.productImage = productImage;
    this.productMods = productMods;
    this.productPrice = productPrice;
    this.productTitle = productTitle;
    this.productWeight = productWeight;
    this.textBarrier = textBarrier;
  }

  /**
   * Returns the root typed as ConstraintLayout, the same object getRoot returns.
   */
  @NonNull
  public ConstraintLayout getRootView() {
    return this.rootView;
  }

  /** The same root view, under the name the ViewBinding interface declares. */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ProductCardBinding bind(@NonNull View view) {
    // Eleven lookups run in a fixed order. For example, if productPrice and textBarrier are both
    // absent, the chain stops at productPrice and only that name appears in the exception.
    int resourceId;
    resourceId = R.id.image;
    AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image);
    if (image != null) {
      resourceId = R.id.minus;
      GoulashButton minus = (GoulashButton) ViewBindings.findChildViewById(view, R.id.minus);
      if (minus != null) {
        resourceId = R.id.plus;
        GoulashButton plus = (GoulashButton) ViewBindings.findChildViewById(view, R.id.plus);
        if (plus != null) {
          resourceId = R.id.productCount;
          AppCompatTextView productCount = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.productCount);
          if (productCount != null) {
            resourceId = R.id.productDiscount;
            AppCompatTextView productDiscount = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.productDiscount);
            if (productDiscount != null) {
              // This ID uses underscore style, unlike its neighbours. Renaming the field or the
              // layout ID must keep the two mapped through this line.
              resourceId = R.id.product_image;
              MaterialCardView productImage = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.product_image);
              if (productImage != null) {
                resourceId = R.id.productMods;
                AppCompatTextView productMods = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.productMods);
                if (productMods != null) {
                  resourceId = R.id.productPrice;
                  AppCompatTextView productPrice = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.productPrice);
                  if (productPrice != null) {
                    resourceId = R.id.productTitle;
                    AppCompatTextView productTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.productTitle);
                    if (productTitle != null) {
                      resourceId = R.id.productWeight;
                      AppCompatTextView productWeight = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.productWeight);
                      if (productWeight != null) {
                        resourceId = R.id.textBarrier;
                        Barrier textBarrier = (Barrier) ViewBindings.findChildViewById(view, R.id.textBarrier);
                        if (textBarrier != null) {
                          // Reached only when all eleven lookups succeeded. The root cast means a
                          // card whose top view is not a ConstraintLayout throws
                          // ClassCastException.
                          return new ProductCardBinding((ConstraintLayout) view, image, minus, plus,
                              productCount, productDiscount, productImage, productMods, productPrice,
                              productTitle, productWeight, textBarrier);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Any null above falls through to here, with resourceId naming the last ID tried.
    String resourceName = view.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
