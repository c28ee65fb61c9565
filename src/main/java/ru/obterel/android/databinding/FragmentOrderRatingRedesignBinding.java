/*
 * Wraps an inflated order rating screen whose root is a NestedScrollView, resolving fourteen child
 * views by resource id once so callers can reach them as typed fields. The static bind method
 * looks each id up in a fixed order, casts the result, and builds the instance through the private
 * constructor only when every lookup succeeds. The shimmer child is handed to
 * ShimmerPlaceholderBinding.bind, so its contents are reached through that nested binding. When
 * any lookup returns null, bind stops and throws with the resource name of the id that failed, so
 * a layout that drops or renames a view fails at bind time instead of at first use.
 */
package ru.obterel.android.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.binding.ShimmerPlaceholderBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashInputLayout;
import ru.obterel.android.view.component.design_system.GoulashSwitch;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

/**
 * Instances hold nothing but final references set once in the constructor, and since that
 * constructor is private, bind is the way this class produces an instance.
 */
public final class FragmentOrderRatingRedesignBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is
     * the same view object that was passed to bind, cast to NestedScrollView.
     */
    private final NestedScrollView root;
    public final GoulashButton buttonApply;
    public final GoulashButton buttonCourierTips;
    public final LinearLayout containerAdditionalRating;
    public final MaterialCardView containerButtonApply;
    public final GoulashInputLayout inputAdditionalFeedback;
    public final RecyclerView orderScoresRecycler;
    public final RatingBar ratingScoreOrder;
    public final RecyclerView recyclerProducts;
    /**
     * Unlike the other fields, shimmer is not a View but a nested binding built from the view
     * found under R.id.shimmer.
     */
    public final ShimmerPlaceholderBinding shimmer;
    public final GoulashSwitch switchContact;
    public final TextView titleContact;
    public final GoulashToolbar toolbar;
    public final TextView tvAdditionalRatingTitle;
    public final TextView tvProductsTitle;

    /**
     * Stores its arguments and checks nothing; every null check happens in bind before this is
     * called, which is why it stays private.
     */
    private FragmentOrderRatingRedesignBinding(
            NestedScrollView root,
            GoulashButton buttonApply,
            GoulashButton buttonCourierTips,
            LinearLayout containerAdditionalRating,
            MaterialCardView containerButtonApply,
            GoulashInputLayout inputAdditionalFeedback,
            RecyclerView orderScoresRecycler,
            RatingBar ratingScoreOrder,
            RecyclerView recyclerProducts,
            ShimmerPlaceholderBinding shimmer,
            GoulashSwitch switchContact,
            TextView titleContact,
            GoulashToolbar toolbar,
            TextView tvAdditionalRatingTitle,
            TextView tvProductsTitle
    ) {
        this.root = root;
        this.buttonApply = buttonApply;
        this.buttonCourierTips = buttonCourierTips;
        this.containerAdditionalRating = containerAdditionalRating;
        this.containerButtonApply = containerButtonApply;
        this.inputAdditionalFeedback = inputAdditionalFeedback;
        this.orderScoresRecycler = orderScoresRecycler;
        this.ratingScoreOrder = ratingScoreOrder;
        this.recyclerProducts = recyclerProducts;
        this.shimmer = shimmer;
        this.switchContact = switchContact;
        this.titleContact = titleContact;
        this.toolbar = toolbar;
        this.tvAdditionalRatingTitle = tvAdditionalRatingTitle;
        this.tvProductsTitle = tvProductsTitle;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Resolves each required child in a fixed order, with one nested if per lookup, so a later
     * lookup runs only when all earlier ones found their view. The local id holds the id of the
     * most recent lookup, and that is what the error message reports when the chain breaks.
     */
    public static FragmentOrderRatingRedesignBinding bind(View view) {
        // Declared outside the nested blocks so its last assigned value survives to the throw
        // statement after them.
        int id;
        id = R.id.button_apply;
        // The cast is checked at runtime: if a view with this id exists but is not a
        // GoulashButton, a ClassCastException escapes instead of the missing-view exception.
        GoulashButton buttonApply = (GoulashButton) ViewBindings.findChildViewById(view, id);
        if (buttonApply != null) {
            id = R.id.button_courier_tips;
            GoulashButton buttonCourierTips = (GoulashButton) ViewBindings.findChildViewById(view, id);
            if (buttonCourierTips != null) {
                id = R.id.container_additional_rating;
                LinearLayout containerAdditionalRating = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (containerAdditionalRating != null) {
                    id = R.id.container_button_apply;
                    MaterialCardView containerButtonApply = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                    if (containerButtonApply != null) {
                        id = R.id.inputAdditionalFeedback;
                        GoulashInputLayout inputAdditionalFeedback = (GoulashInputLayout) ViewBindings.findChildViewById(view, id);
                        if (inputAdditionalFeedback != null) {
                            id = R.id.order_scores_recycler;
                            RecyclerView orderScoresRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (orderScoresRecycler != null) {
                                id = R.id.rating_score_order;
                                RatingBar ratingScoreOrder = (RatingBar) ViewBindings.findChildViewById(view, id);
                                if (ratingScoreOrder != null) {
                                    id = R.id.recycler_products;
                                    RecyclerView recyclerProducts = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (recyclerProducts != null) {
                                        id = R.id.shimmer;
                                        // Fetched as a plain View first because it must be
                                        // null-checked before being passed to
                                        // ShimmerPlaceholderBinding.bind; any exception from that
                                        // nested bind propagates out of this method unchanged,
                                        // since nothing here catches it.
                                        View shimmerPlaceholderView = ViewBindings.findChildViewById(view, id);
                                        if (shimmerPlaceholderView != null) {
                                            ShimmerPlaceholderBinding shimmer = ShimmerPlaceholderBinding.bind(shimmerPlaceholderView);
                                            id = R.id.switch_contact;
                                            GoulashSwitch switchContact = (GoulashSwitch) ViewBindings.findChildViewById(view, id);
                                            if (switchContact != null) {
                                                id = R.id.title_contact;
                                                TextView titleContact = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (titleContact != null) {
                                                    id = R.id.toolbar;
                                                    GoulashToolbar toolbar = (GoulashToolbar) ViewBindings.findChildViewById(view, id);
                                                    if (toolbar != null) {
                                                        id = R.id.tv_additional_rating_title;
                                                        TextView tvAdditionalRatingTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvAdditionalRatingTitle != null) {
                                                            id = R.id.tv_products_title;
                                                            TextView tvProductsTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvProductsTitle != null) {

                                                                // Reached only when all fourteen lookups returned
                                                                // non-null. The root itself is cast to
                                                                // NestedScrollView here, so a layout whose top view
                                                                // is another type fails with ClassCastException at
                                                                // this point, after all children were found.
                                                                return new FragmentOrderRatingRedesignBinding(
                                                                        (NestedScrollView) view,
                                                                        buttonApply,
                                                                        buttonCourierTips,
                                                                        containerAdditionalRating,
                                                                        containerButtonApply,
                                                                        inputAdditionalFeedback,
                                                                        orderScoresRecycler,
                                                                        ratingScoreOrder,
                                                                        recyclerProducts,
                                                                        shimmer,
                                                                        switchContact,
                                                                        titleContact,
                                                                        toolbar,
                                                                        tvAdditionalRatingTitle,
                                                                        tvProductsTitle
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
                }
            }
        }

        // Every failed check falls through the closing braces to here. Example: if switch_contact
        // is absent, id was last set to R.id.switch_contact and the lookups from title_contact
        // onward never run, so the message names switch_contact even when later views are also
        // missing.
        String missingId = view.getResources().getResourceName(id);
        // getResourceName gives the full package:type/entry form, which is appended to the fixed
        // message text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
