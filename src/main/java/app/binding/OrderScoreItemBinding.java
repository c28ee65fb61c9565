/*
 * Wraps an item layout whose root is the checkbox itself. bind therefore does no child lookup, and
 * inflate just inflates the item layout and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashCheckBox;

public final class OrderScoreItemBinding implements ViewBinding {
  @NonNull
  private final GoulashCheckBox rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final GoulashCheckBox checkbox;

  private OrderScoreItemBinding(@NonNull GoulashCheckBox rootView,
      @NonNull GoulashCheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @NonNull
  public GoulashCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderScoreItemBinding bind(@NonNull View rootView) {
    // The check is explicit despite @NonNull because casting null would succeed silently; without
    // it, null would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GoulashCheckBox checkbox = (GoulashCheckBox) rootView;

    return new OrderScoreItemBinding((GoulashCheckBox) rootView, checkbox);
  }

  @NonNull
  public static OrderScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params. addView then
    // does the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
