package app.binding;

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

public final class ProductCardBinding implements z0.a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  public final AppCompatImageView image;

  public final GoulashButton minus;

  public final GoulashButton plus;

  public final AppCompatTextView productCount;

  public final AppCompatTextView productDiscount;

  /**
   * productImage is typed MaterialCardView; the AppCompatImageView is the separate image field.
   */
  public final MaterialCardView productImage;

  public final AppCompatTextView productMods;

  public final AppCompatTextView productPrice;

  public final AppCompatTextView productTitle;

  public final AppCompatTextView productWeight;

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

  @NonNull
  public ConstraintLayout getRootView() {
    return this.rootView;
  }

  /**
   * Eleven children are required, each checked only after the previous one succeeded. A layout
   * missing several reports just the first in this order: image, minus, plus, productCount,
   * productDiscount, product_image, productMods, productPrice, productTitle, productWeight,
   * textBarrier.
   */
  @NonNull
  public static ProductCardBinding bind(@NonNull View view) {
    int resourceId;
    resourceId = R.ViewIds.image;
    AppCompatImageView image = (AppCompatImageView) z0.b_2.a(view, R.ViewIds.image);
    if (image != null) {
      resourceId = R.ViewIds.minus;
      GoulashButton minus = (GoulashButton) z0.b_2.a(view, R.ViewIds.minus);
      if (minus != null) {
        resourceId = R.ViewIds.plus;
        GoulashButton plus = (GoulashButton) z0.b_2.a(view, R.ViewIds.plus);
        if (plus != null) {
          resourceId = R.ViewIds.productCount;
          AppCompatTextView productCount = (AppCompatTextView) z0.b_2.a(view, R.ViewIds.productCount);
          if (productCount != null) {
            resourceId = R.ViewIds.productDiscount;
            AppCompatTextView productDiscount = (AppCompatTextView) z0.b_2.a(view, R.ViewIds.productDiscount);
            if (productDiscount != null) {
              // The layout ID is product_image while the field is productImage. Renaming one side
              // without the other breaks this lookup.
              resourceId = R.ViewIds.product_image;
              MaterialCardView productImage = (MaterialCardView) z0.b_2.a(view, R.ViewIds.product_image);
              if (productImage != null) {
                resourceId = R.ViewIds.productMods;
                AppCompatTextView productMods = (AppCompatTextView) z0.b_2.a(view, R.ViewIds.productMods);
                if (productMods != null) {
                  resourceId = R.ViewIds.productPrice;
                  AppCompatTextView productPrice = (AppCompatTextView) z0.b_2.a(view, R.ViewIds.productPrice);
                  if (productPrice != null) {
                    resourceId = R.ViewIds.productTitle;
                    AppCompatTextView productTitle = (AppCompatTextView) z0.b_2.a(view, R.ViewIds.productTitle);
                    if (productTitle != null) {
                      resourceId = R.ViewIds.productWeight;
                      AppCompatTextView productWeight = (AppCompatTextView) z0.b_2.a(view, R.ViewIds.productWeight);
                      if (productWeight != null) {
                        // The Barrier is still required. Removing it from the layout makes binding
                        // throw even when every other view is present.
                        resourceId = R.ViewIds.textBarrier;
                        Barrier textBarrier = (Barrier) z0.b_2.a(view, R.ViewIds.textBarrier);
                        if (textBarrier != null) {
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
    // resourceId holds the ID whose lookup failed. For example, with productDiscount missing the
    // message names it, and nothing after it has been checked.
    String resourceName = view.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
