/*
 * Binds the address list row layout. inflate builds the item_addresses view tree and hands its
 * root to bind. bind looks up the apartment text, the arrow image and the street text under that
 * root, and wraps them with the root in one holder whose fields are all final. Callers then read
 * the public fields instead of searching the tree again.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.dvfx.upsushi.R;

/**
 * <p>Generated Binding Class.</p>
 */

public final class AddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final TextView apartment;

  public final AppCompatImageView arrow;

  public final TextView street;

  private AddressItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView apartment,
      @NonNull AppCompatImageView arrow, @NonNull TextView street) {
    this.rootView = rootView;
    this.apartment = apartment;
    this.arrow = arrow;
    this.street = street;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers need no cast.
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
  public static AddressItemBinding bind(@NonNull View view) {
    // resourceId always holds the ID being looked up. When a lookup returns null, the error below
    // names that first missing view, and later views are never checked.
    int resourceId;
    resourceId = R.id.apartment;
    TextView apartment = (TextView) ViewBindings.findChildViewById(view, R.id.apartment);
    if (apartment != null) {
      resourceId = R.id.arrow;
      AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.arrow);
      if (arrow != null) {
        resourceId = R.id.street;
        TextView street = (TextView) ViewBindings.findChildViewById(view, R.id.street);
        if (street != null) {
          // The root itself is cast to ConstraintLayout. Binding a view with a different root type
          // fails with a ClassCastException rather than the missing-view error.
          return new AddressItemBinding((ConstraintLayout) view, apartment, arrow, street);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout parameters,
    // while attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_addresses, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
