/*
 * Binds a layout with a LinearLayout root that holds a consist text view and an included layout.
 * The included view is wrapped in its own NutritionBinding, so callers reach it through
 * nutrientsLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.dvfx.upsushi.R;

public final class NutrientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView consist;

  /**
   * Holds a binding of the included layout, not the view itself; its root is the view found under
   * R.id.nutrients_layout.
   */
  @NonNull
  public final NutritionBinding nutrientsLayout;

  private NutrientsBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView consist,
      @NonNull NutritionBinding nutrientsLayout
   ) {
    this.rootView = rootView;
    this.consist = consist;
    this.nutrientsLayout = nutrientsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutrientsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.consist;
      TextView consist = ViewBindings.findChildViewById(rootView, R.id.consist);
      if (consist == null) {
        break missingId;
      }

      id = R.id.nutrients_layout;
      View nutrientsLayout = ViewBindings.findChildViewById(rootView, R.id.nutrients_layout);
      if (nutrientsLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method uncaught.
      NutritionBinding nutrientsLayoutBinding = NutritionBinding.bind(nutrientsLayout);

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
      // after both lookups succeed.
      return new NutrientsBinding((LinearLayout) rootView, consist, nutrientsLayoutBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
