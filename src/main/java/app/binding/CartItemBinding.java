/*
 * Wraps an inflated cart row and exposes its seven child views as typed final fields, so callers
 * don't have to look them up again. inflate builds the view tree from a layout resource and hands
 * it to bind. bind finds each child by id in a fixed order and either returns a filled binding or
 * throws, naming the first id it could not find. The binding only holds references and does not
 * change the views.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import ru.dvfx.upsushi.R;

public final class CartItemBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind, and getRoot returns it.
     */
    private final ConstraintLayout root;

    public final AppCompatTextView cartItemModifiers;

    public final AppCompatImageView cartItemPhoto;

    public final AppCompatTextView cartItemTitle;

    public final AppCompatTextView itemQuantity;

    public final MaterialCardView productImage;

    public final AppCompatTextView textProductPrice;

    public final TextView textWeight;

    private CartItemBinding(ConstraintLayout rootView, AppCompatTextView cartItemModifiers,
            AppCompatImageView cartItemPhoto, AppCompatTextView cartItemTitle,
            AppCompatTextView itemQuantity, MaterialCardView productImage,
            AppCompatTextView textProductPrice, TextView textWeight) {
        this.root = rootView;
        this.cartItemModifiers = cartItemModifiers;
        this.cartItemPhoto = cartItemPhoto;
        this.cartItemTitle = cartItemTitle;
        this.itemQuantity = itemQuantity;
        this.productImage = productImage;
        this.textProductPrice = textProductPrice;
        this.textWeight = textWeight;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it below.
     */
    public static CartItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the row itself rather than the parent, which
        // bind needs as its root. Adding the view by hand afterwards still lets the parent's
        // layout params apply.
        View view = inflater.inflate(R.layout.list_item_stop_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any addView, so a missing child still throws even though the row is
        // already attached to parent.
        return bind(view);
    }

    public static CartItemBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in declaration order. If both cartItemTitle and itemQuantity were
            // absent, the block exits with id set to R.id.cartItemTitle, and only that name is
            // reported.
            id = R.id.cartItemModifiers;
            AppCompatTextView cartItemModifiers = ViewBindings.findChildViewById(rootView, id);
            if (cartItemModifiers == null) {
                break missingId;
            }

            id = R.id.cartItemPhoto;
            AppCompatImageView cartItemPhoto = ViewBindings.findChildViewById(rootView, id);
            if (cartItemPhoto == null) {
                break missingId;
            }

            id = R.id.cartItemTitle;
            AppCompatTextView cartItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (cartItemTitle == null) {
                break missingId;
            }

            id = R.id.itemQuantity;
            AppCompatTextView itemQuantity = ViewBindings.findChildViewById(rootView, id);
            if (itemQuantity == null) {
                break missingId;
            }

            id = R.id.product_image;
            MaterialCardView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.textProductPrice;
            AppCompatTextView textProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (textProductPrice == null) {
                break missingId;
            }

            id = R.id.textWeight;
            TextView textWeight = ViewBindings.findChildViewById(rootView, id);
            if (textWeight == null) {
                break missingId;
            }

            // The cast happens only after all seven children are found, so a missing child is
            // reported before a root of the wrong type can raise ClassCastException.
            return new CartItemBinding((ConstraintLayout) rootView, cartItemModifiers,
                    cartItemPhoto, cartItemTitle, itemQuantity, productImage, textProductPrice,
                    textWeight);
        }
        // getResourceName gives the full package:type/entry name, so the message shows the view's
        // id name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
