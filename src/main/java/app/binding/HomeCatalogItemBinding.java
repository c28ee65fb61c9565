/*
 * Binds a category block made of a title text and two RecyclerViews under a LinearLayoutCompat
 * root. inflate creates the layout under a parent and passes its root to bind. bind resolves
 * categoryTitle, recycler and subcategories in that order. It returns the filled holder only when
 * all three exist; otherwise it throws a NullPointerException naming the first one missing.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import ru.dvfx.upsushi.R;

/**
 * A view binding for the view layout called {@code home_item_catalog.xml}. This class holds a
 * reference to each of the views in the layout and can access the views from code.
 */
public final class HomeCatalogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  public @NonNull final AppCompatTextView categoryTitle;

  public @NonNull final RecyclerView recycler;

  public @NonNull final RecyclerView subcategories;

  private HomeCatalogItemBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final AppCompatTextView categoryTitle, @NonNull final RecyclerView recycler,
      @NonNull final RecyclerView subcategories) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.recycler = recycler;
    this.subcategories = subcategories;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * bind accepts a root built elsewhere as well as one from inflate. The three lookups search only
   * below rootView.
   */
  @NonNull
  public static HomeCatalogItemBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // For example, if categoryTitle and recycler are found but subcategories is not, id holds
    // R.id.subcategories when the break reaches the throw.
    missingId: {
      id = R.id.categoryTitle;
      final AppCompatTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      final RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.subcategories;
      final RecyclerView subcategories = ViewBindings.findChildViewById(rootView, id);
      if (subcategories == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new HomeCatalogItemBinding((LinearLayoutCompat) rootView, categoryTitle, recycler,
          subcategories);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeCatalogItemBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false here so the root gets layout params from parent, while attaching is
    // left to the addView below.
    final View root = inflater.inflate(R.layout.home_item_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
