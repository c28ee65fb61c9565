/*
 * Holds typed references to the views of one list item: a linear root with a margin frame, a
 * title, a constraint layout, two custom buttons and a count text. Callers either call inflate,
 * which builds the layout and hands its root to bind, or pass an existing root to bind directly.
 * bind looks up each child in a fixed order and throws on the first one that is absent.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

/**
 * A view binding for the view layout called {@code list_item_additional.xml}. This class holds a
 * reference to each of the views in the layout and can access the views from code.
 */
public final class AdditionalItemBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. bind casts the view it is given to LinearLayout, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  public @NonNull final FrameLayout firstItemMargin;

  public @NonNull final TextView itemTitle;

  public @NonNull final ConstraintLayout mainLayout;

  public @NonNull final GoulashButton minusButton;

  public @NonNull final GoulashButton plusButton;

  public @NonNull final AppCompatTextView productCount;

  /**
   * The constructor is private so instances come only from bind, which has already checked every
   * child for null.
   */
  private AdditionalItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final FrameLayout firstItemMargin, @NonNull final TextView itemTitle,
      @NonNull final ConstraintLayout mainLayout, @NonNull final GoulashButton minusButton,
      @NonNull final GoulashButton plusButton,
      @NonNull final AppCompatTextView productCount) {
    this.rootView = rootView;
    this.firstItemMargin = firstItemMargin;
    this.itemTitle = itemTitle;
    this.mainLayout = mainLayout;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.productCount = productCount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalItemBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the
    // view that was not found. For example, if first_item_margin is present but item_title is not,
    // the message names item_title and the later lookups are never tried.
    missingId: {
      id = R.id.first_item_margin;
      final FrameLayout firstItemMargin = ViewBindings.findChildViewById(rootView, id);
      if (firstItemMargin == null) {
        break missingId;
      }

      id = R.id.item_title;
      final TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.main_layout;
      final ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.minus;
      final GoulashButton minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.plus;
      final GoulashButton plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.productCount;
      final AppCompatTextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      return new AdditionalItemBinding((LinearLayout) rootView, firstItemMargin, itemTitle,
          mainLayout, minusButton, plusButton, productCount);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AdditionalItemBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    // Inflating with parent but attachToRoot set to false lets the parent supply layout params for
    // the root without adding it yet.
    final View root = inflater.inflate(R.layout.list_item_additional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a child is missing, the throw happens with
    // the root already attached whenever attachToParent is true.
    return bind(root);
  }
}
