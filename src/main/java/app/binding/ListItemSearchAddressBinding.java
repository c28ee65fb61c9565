/*
 * Gives typed access to a search-address list row: a LinearLayout root holding title, subtitle and
 * distance text views. inflate builds the row detached, attaches it only on request, and passes
 * the row's own root to bind. bind looks the three TextViews up in the order distance, subtitle,
 * title, so if several are missing the error names the first in that order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dvfx.upsushi.R;

public final class ListItemSearchAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressDistance;

  @NonNull
  public final TextView addressSubtitle;

  @NonNull
  public final TextView addressTitle;

  /**
   * All three text parameters are TextView, so their order here must match the call in bind; a
   * swap would still compile and put, say, the distance view in the addressTitle field.
   */
  private ListItemSearchAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressDistance, @NonNull TextView addressSubtitle,
      @NonNull TextView addressTitle) {
    this.rootView = rootView;
    this.addressDistance = addressDistance;
    this.addressSubtitle = addressSubtitle;
    this.addressTitle = addressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout parameters here; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.list_item_search_address, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.address_distance;
      TextView addressDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressDistance == null) {
        break missingId;
      }

      id = R.id.address_subtitle;
      TextView addressSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressSubtitle == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only after all three children are found.
      return new ListItemSearchAddressBinding((LinearLayout) rootView, addressDistance,
          addressSubtitle, addressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
