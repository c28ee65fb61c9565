/*
 * Binds the rating header of a product view: two text views for the rating figures, a new_product
 * label and two LinearLayout containers, all under a RelativeLayout root. bind looks up the five
 * children in a fixed order, nesting each search inside the success of the previous one. It builds
 * the binding only when all five exist; callers then use the public final fields, and getRoot
 * returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.dvfx.upsushi.R;

public final class ProductRatingBinding implements ViewBinding {
    private final RelativeLayout root;

    public final TextView averageRating;
    public final TextView countRatings;
    public final TextView newProduct;
    public final LinearLayout ratingLayout;
    public final LinearLayout tagsLayout;

    private ProductRatingBinding(
            RelativeLayout root,
            TextView averageRating,
            TextView countRatings,
            TextView newProduct,
            LinearLayout ratingLayout,
            LinearLayout tagsLayout
    ) {
        this.root = root;
        this.averageRating = averageRating;
        this.countRatings = countRatings;
        this.newProduct = newProduct;
        this.ratingLayout = ratingLayout;
        this.tagsLayout = tagsLayout;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * The lookup order is average_rating, count_ratings, new_product, rating_layout, tags_layout.
     * Once one lookup fails, the later views are never searched.
     */
    public static ProductRatingBinding bind(View view) {
        int id;
        id = R.id.average_rating;
        TextView averageRating = (TextView) ViewBindings.findChildViewById(view, id);
        if (averageRating != null) {
            id = R.id.count_ratings;
            TextView countRatings = (TextView) ViewBindings.findChildViewById(view, id);
            if (countRatings != null) {
                id = R.id.new_product;
                TextView newProduct = (TextView) ViewBindings.findChildViewById(view, id);
                if (newProduct != null) {
                    id = R.id.rating_layout;
                    LinearLayout ratingLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (ratingLayout != null) {
                        id = R.id.tags_layout;
                        LinearLayout tagsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (tagsLayout != null) {
                            // The root is cast to RelativeLayout, so a root of any other type
                            // throws ClassCastException here, even after all five children were
                            // found.
                            return new ProductRatingBinding(
                                    (RelativeLayout) view,
                                    averageRating,
                                    countRatings,
                                    newProduct,
                                    ratingLayout,
                                    tagsLayout
                            );
                        }
                    }
                }
            }
        }
        // Falling out of any nested if lands here with id set to the view that failed. If only
        // tags_layout is absent, the message ends in tags_layout, and the four views already found
        // are discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
