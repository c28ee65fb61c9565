/*
 * Holds the views of a dish search history row: a ConstraintLayout root with a remove icon and a
 * title. inflate builds the row from list_item_search_dish_history and delegates to bind. bind
 * checks both children and throws with the missing view's resource name if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.dvfx.upsushi.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DishHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView removeItem;

  @NonNull
  public final TextView title;

  private DishHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView removeItem,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.removeItem = removeItem;
    this.title = title;
  }

  @NonNull
  public static DishHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.remove_item;
      ImageView removeItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (removeItem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, and any other root type fails
      // here even after both children were found.
      return new DishHistoryItemBinding((ConstraintLayout) rootView, removeItem, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DishHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. The view is added only when attachToParent is true, so callers can leave attaching to
    // the container.
    View root = inflater.inflate(R.layout.list_item_search_dish_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
