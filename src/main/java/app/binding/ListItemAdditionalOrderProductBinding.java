/*
 * Binds one list row holding count, price and title text views under a LinearLayout root. inflate
 * builds the list_item_additional_order_product layout and passes its root to bind. bind checks
 * each child in turn and wraps the children with the root, and a missing child stops binding with
 * an exception naming its ID.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dvfx.upsushi.R;

/**
 * <p>Generated Binding Class.</p>
 */

public final class ListItemAdditionalOrderProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final TextView count;

  public final TextView price;

  public final TextView title;

  private ListItemAdditionalOrderProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView count, @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.price = price;
    this.title = title;
  }

  /**
   * Gives the root typed as LinearLayout, the same object getRoot returns.
   */
  @NonNull
  public LinearLayout getRootView() {
    return this.rootView;
  }

  /** The same root view, under the name the ViewBinding interface declares. */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ListItemAdditionalOrderProductBinding bind(@NonNull View view) {
    // Tracks the ID of the current lookup. For example, if count and price are found but title is
    // not, resourceId ends as R.id.title and the message names title.
    int resourceId;
    resourceId = R.id.count;
    TextView count = (TextView) ViewBindings.findChildViewById(view, R.id.count);
    if (count != null) {
      resourceId = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(view, R.id.price);
      if (price != null) {
        resourceId = R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
        if (title != null) {
          // The cast requires the bound view to be a LinearLayout; any other type throws
          // ClassCastException.
          return new ListItemAdditionalOrderProductBinding((LinearLayout) view, count, price,
              title);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ListItemAdditionalOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the row, so the row is added once below, and
    // only when asked. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_additional_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
