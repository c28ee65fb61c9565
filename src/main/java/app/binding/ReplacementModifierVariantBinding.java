package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ru.dvfx.upsushi.R;

/**
 * A view binding for the view layout called {@code component_replacement_modifier_variant.xml}.
 * This class holds a reference to each of the views in the layout and can access the views from
 * code.
 */
public final class ReplacementModifierVariantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public @NonNull final TextView price;

  public @NonNull final TextView title;

  private ReplacementModifierVariantBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView price, @NonNull final TextView title) {
    this.rootView = rootView;
    this.price = price;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplacementModifierVariantBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Only price and title are required. If both are missing, only price is named because it is
    // checked first.
    missingId: {
      id = R.id.price;
      final TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ReplacementModifierVariantBinding((LinearLayout) rootView, price, title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReplacementModifierVariantBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    // Attach is false here, and the explicit addView below does the attaching, so bind always gets
    // the inflated view.
    final View root = inflater.inflate(R.layout.component_replacement_modifier_variant, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
