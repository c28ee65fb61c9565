/*
 * Holds typed references to the six child views of the catalog cart button so callers can reach
 * them without repeated lookups. inflate puts the layout's views straight into the given parent
 * and then calls bind on that parent, so the parent itself becomes the root that getRoot returns.
 * bind looks each child up by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;

import ru.dvfx.upsushi.R;

public final class ComponentCatalogCartButtonBinding implements ViewBinding {
  @NotNull
  private final View rootView;

  @NotNull
  public final AppCompatImageView icCart;

  @NotNull
  public final ProgressBar paymentProgress;

  @NotNull
  public final TextView tvCount;

  @NotNull
  public final TextView tvMinimumAmount;

  @NotNull
  public final TextView tvToCart;

  @NotNull
  public final TextView tvTotalAmount;

  /**
   * Private, so instances come only from bind, which has already found every view it passes in.
   */
  private ComponentCatalogCartButtonBinding(@NotNull View rootView,
      @NotNull AppCompatImageView icCart, @NotNull ProgressBar paymentProgress,
      @NotNull TextView tvCount, @NotNull TextView tvMinimumAmount, @NotNull TextView tvToCart,
      @NotNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.icCart = icCart;
    this.paymentProgress = paymentProgress;
    this.tvCount = tvCount;
    this.tvMinimumAmount = tvMinimumAmount;
    this.tvToCart = tvToCart;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NotNull
  public View getRoot() {
    return rootView;
  }

  @NotNull
  public static ComponentCatalogCartButtonBinding inflate(@NotNull LayoutInflater inflater,
      @NotNull ViewGroup parent) {
    // Without a parent the inflated views would have nowhere to live, so null is rejected with the
    // parameter name as message before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so nothing is added afterwards, and
    // its return value is not needed because the lookups run from parent.
    inflater.inflate(R.layout.component_catalog_cart_button, parent);
    return bind(parent);
  }

  @NotNull
  public static ComponentCatalogCartButtonBinding bind(@NotNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id holding exactly the id that failed.
    missingId: {
      id = R.id.ic_cart;
      AppCompatImageView icCart = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icCart == null) {
        break missingId;
      }

      id = R.id.payment_progress;
      ProgressBar paymentProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (paymentProgress == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_minimum_amount;
      TextView tvMinimumAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumAmount == null) {
        break missingId;
      }

      id = R.id.tv_to_cart;
      TextView tvToCart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToCart == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      return new ComponentCatalogCartButtonBinding(rootView, icCart, paymentProgress, tvCount,
          tvMinimumAmount, tvToCart, tvTotalAmount);
    }
    // getResourceName turns the numeric id into its resource name, so a missing tv_count is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
