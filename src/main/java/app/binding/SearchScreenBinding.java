/*
 * Binds a search screen rooted in a ConstraintLayout: a toolbar, a text input inside its
 * TextInputLayout, a result RecyclerView, an empty-state TextView, and a shimmer placeholder
 * wrapped in its own SearchDishShimmerBinding. bind resolves each view by ID in turn and throws,
 * naming the ID, at the first one it cannot find. The nested shimmer binding can also throw for
 * its own children.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final SearchDishShimmerBinding shimmerView;

  @NonNull
  public final GoulashToolbar toolbar;

  private SearchScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyView,
      @NonNull RecyclerView recyclerView, @NonNull TextInputEditText searchInput,
      @NonNull TextInputLayout searchLayout, @NonNull SearchDishShimmerBinding shimmerView,
      @NonNull GoulashToolbar toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.shimmerView = shimmerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      TextInputEditText searchInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The layout holder is looked up separately from the input it wraps, and both are required.
      id = R.id.searchTil;
      TextInputLayout searchLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // Kept as a plain View so it can be handed to SearchDishShimmerBinding.bind, which resolves
      // the shimmer's own children. A failure there throws from that call rather than through the
      // break below.
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      SearchDishShimmerBinding shimmerView = SearchDishShimmerBinding.bind(shimmer);

      // The toolbar lives under the ID title, so a layout change that renames or retypes that view
      // breaks binding here, either with the missing-ID exception or with a ClassCastException.
      id = R.id.title;
      GoulashToolbar toolbar = (GoulashToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only this final cast needs the root to be a ConstraintLayout; all the lookups before it
      // work on any View.
      return new SearchScreenBinding((ConstraintLayout) rootView, emptyView, recyclerView,
          searchInput, searchLayout, shimmerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
