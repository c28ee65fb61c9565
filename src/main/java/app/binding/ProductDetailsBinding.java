/*
 * Gathers the views of a product details layout rooted in a FrameLayout into one holder of 25
 * public fields. bind assigns the root itself to bottomSheet and then performs 24 id lookups. Each
 * lookup is nested inside the success of the previous one, and the first null jumps to a single
 * throw that names the missing id. Five of the found children are wrapped by their own binding
 * classes before the remaining lookups continue, and the holder keeps those wrappers instead of
 * the raw views. Only when all 24 lookups succeed does the private constructor run.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashDropView;
import ru.obterel.android.view.component.design_system.GoulashReplacementModifier;

public final class ProductDetailsBinding implements ViewBinding {
    /**
     * Set to the same object as bottomSheet. getRoot returns this field.
     */
    private final FrameLayout rootView;

    /**
     * Not looked up by id: bind casts the root view into this field, so it is the same object that
     * getRoot() returns.
     */
    public final FrameLayout bottomSheet;

    /**
     * Barrier is a View subclass, so bind finds it by id like any other child and fails if it is
     * absent.
     */
    public final Barrier buttonGuideline;

    public final MaterialCardView cardView;

    public final TextView catalogContent;

    public final ConstraintLayout catalogPhotoLayout;

    public final TextView catalogTitle;

    public final RecyclerView complimentModifiersRecycler;

    /**
     * One of five fields holding a nested binding rather than a view. The others are
     * itemCartBtnLayout, nutrientsConsist, ratingAndTagsLayout and shimmer. For each one, bind
     * finds the child by id, passes it to that class's bind and stores the result.
     */
    public final ConnectionErrorBinding componentConnectionError;

    /**
     * Group is a View subclass, so bind requires it and looks it up like any other child.
     */
    public final Group dishIngredients;

    public final GoulashDropView excludeIngredients;

    public final FlexboxLayout excludeIngredientsGroup;

    public final ItemCartButtonBinding itemCartBtnLayout;

    public final AppCompatTextView itemWeight;

    public final NutrientsBinding nutrientsConsist;

    public final GoulashDropView nutrientsConsistLayout;

    public final MaterialCardView photoCard;

    public final ProductRatingBinding ratingAndTagsLayout;

    public final GoulashReplacementModifier replacementModifier;

    public final RecyclerView rvPhotos;

    public final RecyclerView rvSetConsist;

    public final NestedScrollView scrollView;

    public final AppCompatTextView selfDiscount;

    public final ShimmerBinding shimmer;

    public final FrameLayout toCartLayout;

    public final TextView tvSetConsistTitle;

    /**
     * Parameters follow the field order, and many share a type: three FrameLayout, three TextView,
     * three RecyclerView, two AppCompatTextView, two MaterialCardView and two GoulashDropView.
     * Swapping two same-typed arguments in bind's call would still compile but would silently bind
     * the wrong view.
     */
    private ProductDetailsBinding(FrameLayout rootView, FrameLayout bottomSheet, Barrier buttonGuideline, MaterialCardView cardView, TextView catalogContent, ConstraintLayout catalogPhotoLayout, TextView catalogTitle, RecyclerView complimentModifiersRecycler, ConnectionErrorBinding componentConnectionError, Group dishIngredients, GoulashDropView excludeIngredients, FlexboxLayout excludeIngredientsGroup, ItemCartButtonBinding itemCartBtnLayout, AppCompatTextView itemWeight, NutrientsBinding nutrientsConsist, GoulashDropView nutrientsConsistLayout, MaterialCardView photoCard, ProductRatingBinding ratingAndTagsLayout, GoulashReplacementModifier replacementModifier, RecyclerView rvPhotos, RecyclerView rvSetConsist, NestedScrollView scrollView, AppCompatTextView selfDiscount, ShimmerBinding shimmer, FrameLayout toCartLayout, TextView tvSetConsistTitle) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.buttonGuideline = buttonGuideline;
        this.cardView = cardView;
        this.catalogContent = catalogContent;
        this.catalogPhotoLayout = catalogPhotoLayout;
        this.catalogTitle = catalogTitle;
        this.complimentModifiersRecycler = complimentModifiersRecycler;
        this.componentConnectionError = componentConnectionError;
        this.dishIngredients = dishIngredients;
        this.excludeIngredients = excludeIngredients;
        this.excludeIngredientsGroup = excludeIngredientsGroup;
        this.itemCartBtnLayout = itemCartBtnLayout;
        this.itemWeight = itemWeight;
        this.nutrientsConsist = nutrientsConsist;
        this.nutrientsConsistLayout = nutrientsConsistLayout;
        this.photoCard = photoCard;
        this.ratingAndTagsLayout = ratingAndTagsLayout;
        this.replacementModifier = replacementModifier;
        this.rvPhotos = rvPhotos;
        this.rvSetConsist = rvSetConsist;
        this.scrollView = scrollView;
        this.selfDiscount = selfDiscount;
        this.shimmer = shimmer;
        this.toCartLayout = toCartLayout;
        this.tvSetConsistTitle = tvSetConsistTitle;
    }

    /**
     * Narrows ViewBinding's return type to FrameLayout, so callers get the root without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a FrameLayout. The cast into bottomSheet happens before any lookup, so a
     * root of another type throws ClassCastException even when every child exists.
     */
    public static ProductDetailsBinding bind(View rootView) {
        // The root view itself is the bottom sheet container.
        FrameLayout bottomSheet = (FrameLayout) rootView;

        // Reassigned before each of the 24 lookups and read only after the chain fails, where it
        // names the view that was missing.
        int id;
        id = R.id.buttonGuideline;
        // The first null leaves all the nested blocks at once and goes straight to the throw
        // below, so later ids are never searched.
        Barrier buttonGuideline = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (buttonGuideline != null) {
            id = R.id.card_view;
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView != null) {
                id = R.id.catalogContent;
                TextView catalogContent = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (catalogContent != null) {
                    id = R.id.catalog_photo_layout;
                    ConstraintLayout catalogPhotoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (catalogPhotoLayout != null) {
                        id = R.id.catalogTitle;
                        TextView catalogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (catalogTitle != null) {
                            id = R.id.compliment_modifiers_recycler;
                            RecyclerView complimentModifiersRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (complimentModifiersRecycler != null) {
                                id = R.id.component_connection_error;
                                // Fetched as a plain View because only the nested binding's bind
                                // needs it. The raw view is not kept, only the binding built from
                                // it.
                                View componentConnectionError = ViewBindings.findChildViewById(rootView, id);
                                if (componentConnectionError != null) {
                                    // This nested bind runs before the next lookup. If it throws,
                                    // the outer bind stops here and no later id is checked.
                                    ConnectionErrorBinding binding_componentConnectionError = ConnectionErrorBinding.bind(componentConnectionError);

                                    id = R.id.dish_ingredients;
                                    Group dishIngredients = (Group) ViewBindings.findChildViewById(rootView, id);
                                    if (dishIngredients != null) {
                                        id = R.id.exclude_ingredients;
                                        GoulashDropView excludeIngredients = (GoulashDropView) ViewBindings.findChildViewById(rootView, id);
                                        if (excludeIngredients != null) {
                                            id = R.id.exclude_ingredients_group;
                                            FlexboxLayout excludeIngredientsGroup = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (excludeIngredientsGroup != null) {
                                                id = R.id.itemCartBtnLayout;
                                                View itemCartBtnLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (itemCartBtnLayout != null) {
                                                    // The item cart button wrapper is built in the same
                                                    // way as the connection error one, and only the
                                                    // binding reaches the constructor.
                                                    ItemCartButtonBinding binding_itemCartBtnLayout = ItemCartButtonBinding.bind(itemCartBtnLayout);

                                                    id = R.id.itemWeight;
                                                    AppCompatTextView itemWeight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (itemWeight != null) {
                                                        id = R.id.nutrients_consist;
                                                        View nutrientsConsist = ViewBindings.findChildViewById(rootView, id);
                                                        if (nutrientsConsist != null) {
                                                            // The nutrients wrapper follows the same pattern:
                                                            // the found view is wrapped first, then lookups
                                                            // resume with nutrients_consist_layout.
                                                            NutrientsBinding binding_nutrientsConsist = NutrientsBinding.bind(nutrientsConsist);

                                                            id = R.id.nutrients_consist_layout;
                                                            GoulashDropView nutrientsConsistLayout = (GoulashDropView) ViewBindings.findChildViewById(rootView, id);
                                                            if (nutrientsConsistLayout != null) {
                                                                id = R.id.photoCard;
                                                                MaterialCardView photoCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                                                if (photoCard != null) {
                                                                    id = R.id.rating_and_tags_layout;
                                                                    View ratingAndTagsLayout = ViewBindings.findChildViewById(rootView, id);
                                                                    if (ratingAndTagsLayout != null) {
                                                                        // The rating and tags binding is built at this point
                                                                        // in the chain, so its lookups run after those of
                                                                        // the first seventeen ids.
                                                                        ProductRatingBinding binding_ratingAndTagsLayout = ProductRatingBinding.bind(ratingAndTagsLayout);

                                                                        id = R.id.replacement_modifier;
                                                                        // The cast assumes the view under this id has this
                                                                        // class. A view of another class fails here with
                                                                        // ClassCastException rather than the missing-view
                                                                        // error.
                                                                        GoulashReplacementModifier replacementModifier = (GoulashReplacementModifier) ViewBindings.findChildViewById(rootView, id);
                                                                        if (replacementModifier != null) {
                                                                            id = R.id.rv_photos;
                                                                            RecyclerView rvPhotos = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (rvPhotos != null) {
                                                                                id = R.id.rv_set_consist;
                                                                                RecyclerView rvSetConsist = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (rvSetConsist != null) {
                                                                                    id = R.id.scroll_view;
                                                                                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (scrollView != null) {
                                                                                        id = R.id.selfDiscount;
                                                                                        AppCompatTextView selfDiscount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (selfDiscount != null) {
                                                                                            id = R.id.shimmer;
                                                                                            View shimmer = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (shimmer != null) {
                                                                                                // This is the last nested wrapper. Only toCartLayout
                                                                                                // and tv_set_consist_title are looked up after it.
                                                                                                ShimmerBinding binding_shimmer = ShimmerBinding.bind(shimmer);

                                                                                                id = R.id.toCartLayout;
                                                                                                FrameLayout toCartLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (toCartLayout != null) {
                                                                                                    id = R.id.tv_set_consist_title;
                                                                                                    TextView tvSetConsistTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvSetConsistTitle != null) {

                                                                                                        // Reached only when all 24 lookups returned
                                                                                                        // non-null. The root is passed twice, once as
                                                                                                        // rootView and once as bottomSheet.
                                                                                                        return new ProductDetailsBinding((FrameLayout) rootView, bottomSheet, buttonGuideline, cardView, catalogContent, catalogPhotoLayout, catalogTitle, complimentModifiersRecycler, binding_componentConnectionError, dishIngredients, excludeIngredients, excludeIngredientsGroup, binding_itemCartBtnLayout, itemWeight, binding_nutrientsConsist, nutrientsConsistLayout, photoCard, binding_ratingAndTagsLayout, replacementModifier, rvPhotos, rvSetConsist, scrollView, selfDiscount, binding_shimmer, toCartLayout, tvSetConsistTitle);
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

        // Worked case: if rv_photos is absent, the 17 lookups before it succeeded and id equals
        // R.id.rv_photos. getResourceName then turns that id into the package:id/entry name that
        // ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, so code that wants to catch this
        // failure must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
