/*
 * Exposes the views of a search sheet: a text input with its TextInputLayout, a scrolling
 * container, a RecyclerView and a placeholder text. bind first takes the root as bottomSheet, then
 * looks up the five children one by one. It builds the binding only when all five are present;
 * otherwise it throws, naming the first missing ID. Callers inflate the layout themselves and pass
 * its root to bind.
 */
package ru.obterel.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.dvfx.upsushi.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the search bottom sheet. bottomSheet and rootView are the same LinearLayout.
 */
public final class DialogSelectDeliverySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchLayout;

  private DialogSelectDeliverySearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull NestedScrollView nestedScroll,
      @NonNull TextView placeholder, @NonNull RecyclerView recycler,
      @NonNull TextInputEditText searchInput, @NonNull TextInputLayout searchLayout) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.nestedScroll = nestedScroll;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order is nested_scroll, placeholder, recycler, search_input, search_layout. If both
   * recycler and search_layout are absent, the exception names recycler.
   */
  @NonNull
  public static DialogSelectDeliverySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than a missing-view error. id is still unassigned here, so no
      // break may come before the first id assignment.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // searchInput is found by its own ID, not through searchLayout, so both IDs must exist
      // somewhere in the tree.
      id = R.id.search_input;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_layout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Casting rootView again cannot fail here, because the same cast already succeeded at the
      // start of the block.
      return new DialogSelectDeliverySearchBinding((LinearLayout) rootView, bottomSheet, nestedScroll,
          placeholder, recycler, searchInput, searchLayout);
    }
    // Names the id of the first child lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException even though nothing null is dereferenced, so
    // callers that handle a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
