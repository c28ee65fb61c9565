/*
 * Binds the search layout under a RelativeLayout root: a text input with its TextInputLayout
 * wrapper and an image view, two RecyclerViews inside a NestedScrollView, two titles, a
 * LinearLayout named empty and an included shimmer section. bind walks eleven child ids in a fixed
 * order and stops at the first missing one. It then delegates the shimmer subtree to
 * ShimmerBinding2.bind and passes twelve references, the root included, to the private
 * constructor. Callers read the public final fields afterwards, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.dvfx.upsushi.R;

public final class SearchBinding implements ViewBinding {
    private final RelativeLayout root;

    /**
     * Every field is final and set once in the constructor. None of them can be null, because bind
     * throws before construction whenever a lookup fails.
     */
    public final LinearLayout empty;
    public final RecyclerView historyRv;
    public final NestedScrollView parentRv;
    public final TextView recommendedTitle;
    public final AppCompatImageView removeText;
    public final TextView searchHistoryTitle;
    public final TextInputEditText searchInput;
    public final ConstraintLayout searchLayout;
    public final RecyclerView searchRv;
    public final TextInputLayout searchTil;
    /**
     * Unlike the other fields, this holds the result of ShimmerBinding2.bind on the view found
     * under the shimmer id, not that view itself.
     */
    public final ShimmerBinding2 shimmer;

    private SearchBinding(
            RelativeLayout root,
            LinearLayout empty,
            RecyclerView historyRv,
            NestedScrollView parentRv,
            TextView recommendedTitle,
            AppCompatImageView removeText,
            TextView searchHistoryTitle,
            TextInputEditText searchInput,
            ConstraintLayout searchLayout,
            RecyclerView searchRv,
            TextInputLayout searchTil,
            ShimmerBinding2 shimmer
    ) {
        this.root = root;
        this.empty = empty;
        this.historyRv = historyRv;
        this.parentRv = parentRv;
        this.recommendedTitle = recommendedTitle;
        this.removeText = removeText;
        this.searchHistoryTitle = searchHistoryTitle;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.searchRv = searchRv;
        this.searchTil = searchTil;
        this.shimmer = shimmer;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Each lookup runs only if the previous one succeeded. id is reassigned before every search,
     * so when a null result drops control past all the nested ifs, the thrown message names
     * exactly the view that failed.
     */
    public static SearchBinding bind(View view) {
        int id;
        id = R.id.empty;
        LinearLayout empty = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (empty != null) {
            id = R.id.historyRv;
            RecyclerView historyRv = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (historyRv != null) {
                id = R.id.parentRv;
                NestedScrollView parentRv = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                if (parentRv != null) {
                    id = R.id.recommendedTitle;
                    TextView recommendedTitle = (TextView) ViewBindings.findChildViewById(view, id);
                    if (recommendedTitle != null) {
                        id = R.id.remove_text;
                        AppCompatImageView removeText = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (removeText != null) {
                            id = R.id.search_history_title;
                            TextView searchHistoryTitle = (TextView) ViewBindings.findChildViewById(view, id);
                            if (searchHistoryTitle != null) {
                                id = R.id.search_input;
                                TextInputEditText searchInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                if (searchInput != null) {
                                    id = R.id.search_layout;
                                    ConstraintLayout searchLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (searchLayout != null) {
                                        id = R.id.searchRv;
                                        RecyclerView searchRv = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                        if (searchRv != null) {
                                            id = R.id.search_til;
                                            TextInputLayout searchTil = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                            if (searchTil != null) {
                                                // The shimmer view is looked up last and, once
                                                // found, handed to ShimmerBinding2.bind. Whatever
                                                // that call checks or throws happens there, after
                                                // all ten plain views are already confirmed present.
                                                id = R.id.shimmer;
                                                View shimmerView = ViewBindings.findChildViewById(view, id);
                                                if (shimmerView != null) {
                                                    ShimmerBinding2 shimmer = ShimmerBinding2.bind(shimmerView);
                                                    // The root cast needs a RelativeLayout. The stored
                                                    // references are the same view objects found in the
                                                    // tree, so changes made through this binding act on
                                                    // the displayed views.
                                                    return new SearchBinding(
                                                            (RelativeLayout) view,
                                                            empty,
                                                            historyRv,
                                                            parentRv,
                                                            recommendedTitle,
                                                            removeText,
                                                            searchHistoryTitle,
                                                            searchInput,
                                                            searchLayout,
                                                            searchRv,
                                                            searchTil,
                                                            shimmer
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if search_input is absent, the six lookups before it succeed and id was last
        // set to search_input. The message is then the fixed prefix followed by that id's full
        // resource name, in package:id/search_input form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
