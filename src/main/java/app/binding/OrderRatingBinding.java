/*
 * Wraps an already inflated ConstraintLayout root and five of its children: two TextViews, an
 * AppCompatTextView, a RateLastOrderPhotoLayout and a RatingBar. bind looks each child up by ID
 * and throws on the first absent one. The field ratingOrderBottomSheet is not looked up; it is the
 * root itself, so it and getRoot return the same object. There is no inflate method, so the caller
 * supplies the root.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.catalog.RateLastOrderPhotoLayout;

public final class OrderRatingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView scoreOrderText;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView orderNumber;

    @NonNull
    public final RateLastOrderPhotoLayout productsImages;

    /**
     * The same object as rootView; bind assigns it from the root instead of finding it among the
     * children.
     */
    @NonNull
    public final ConstraintLayout ratingOrderBottomSheet;

    @NonNull
    public final RatingBar ratingScoreOrder;

    private OrderRatingBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView scoreOrderText, @NonNull TextView date,
            @NonNull TextView orderNumber, @NonNull RateLastOrderPhotoLayout productsImages,
            @NonNull ConstraintLayout ratingOrderBottomSheet, @NonNull RatingBar ratingScoreOrder) {
        this.rootView = rootView;
        this.scoreOrderText = scoreOrderText;
        this.date = date;
        this.orderNumber = orderNumber;
        this.productsImages = productsImages;
        this.ratingOrderBottomSheet = ratingOrderBottomSheet;
        this.ratingScoreOrder = ratingScoreOrder;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Requires rootView to be a ConstraintLayout. The cast for ratingOrderBottomSheet happens
     * mid-sequence, so a root of another type fails with ClassCastException before
     * rating_score_order is searched.
     */
    @NonNull
    public static OrderRatingBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource ID.
        int id;
        missingId: {
            // The resource is named _score_order_text, while the field drops the leading
            // underscore; a failure reports the resource name.
            id = R.id._score_order_text;
            AppCompatTextView scoreOrderText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (scoreOrderText == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.order_number;
            TextView orderNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderNumber == null) {
                break missingId;
            }

            id = R.id.products_images;
            RateLastOrderPhotoLayout productsImages = (RateLastOrderPhotoLayout) ViewBindings.findChildViewById(rootView, id);
            if (productsImages == null) {
                break missingId;
            }

            // Needs no null check: the root was passed in and is not searched for, so this step
            // never breaks out of the block.
            ConstraintLayout ratingOrderBottomSheet = (ConstraintLayout) rootView;

            id = R.id.rating_score_order;
            RatingBar ratingScoreOrder = (RatingBar) ViewBindings.findChildViewById(rootView, id);
            if (ratingScoreOrder == null) {
                break missingId;
            }

            return new OrderRatingBinding((ConstraintLayout) rootView, scoreOrderText, date,
                    orderNumber, productsImages, ratingOrderBottomSheet, ratingScoreOrder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
