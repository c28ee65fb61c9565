/*
 * Wraps one inflated discount-card layout and exposes seven of its child views as final fields, so
 * callers reach them without repeated lookups. inflate builds the layout under a parent and hands
 * its root to bind. bind looks up each required id in a fixed order and either returns a binding
 * or throws, naming the first id it could not find.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.dvfx.upsushi.R;

public final class DishDiscountBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Each public view field is set once by the constructor and is non-null, since bind constructs
     * only after every lookup returned a view.
     */
    public final MaterialCardView cardView;

    public final MaterialButton changePromoBtn;

    public final LinearLayout changePromoBtnGroupView;

    public final TextView contentText;

    public final TextView discount;

    public final ImageView imageCard;

    public final ImageView subtract;

    private DishDiscountBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardView, @NonNull MaterialButton changePromoBtn,
            @NonNull LinearLayout changePromoBtnGroupView, @NonNull TextView contentText,
            @NonNull TextView discount, @NonNull ImageView imageCard, @NonNull ImageView subtract) {
        this.root = rootView;
        this.cardView = cardView;
        this.changePromoBtn = changePromoBtn;
        this.changePromoBtnGroupView = changePromoBtnGroupView;
        this.contentText = contentText;
        this.discount = discount;
        this.imageCard = imageCard;
        this.subtract = subtract;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DishDiscountBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a check fails and the labelled block is left, id still
        // holds the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.cardView;
            // findChildViewById searches the views under rootView and returns null when none has
            // the id. The cast throws ClassCastException if the view with this id is of another
            // type.
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView != null) {
                id = R.id.changePromoBtn;
                MaterialButton changePromoBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (changePromoBtn != null) {
                    id = R.id.changePromoBtnGroupView;
                    LinearLayout changePromoBtnGroupView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (changePromoBtnGroupView != null) {
                        id = R.id.contentText;
                        TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (contentText != null) {
                            id = R.id.discount;
                            TextView discount = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (discount != null) {
                                id = R.id.imageCard;
                                ImageView imageCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imageCard != null) {
                                    id = R.id.subtract;
                                    ImageView subtract = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (subtract != null) {
                                        return new DishDiscountBinding((ConstraintLayout) rootView, cardView, changePromoBtn, changePromoBtnGroupView, contentText, discount, imageCard, subtract);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, because success returns above. Example: if
            // cardView is found but changePromoBtn is absent, id holds the changePromoBtn id, so
            // the message names that view.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DishDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false because with true LayoutInflater would return parent,
        // while bind needs the new layout's root. Passing parent still lets the root's layout
        // params come from it.
        View root = inflater.inflate(R.layout.item_dish_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
