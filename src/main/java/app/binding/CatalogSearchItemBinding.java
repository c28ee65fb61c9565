/*
 * Turns an inflated catalog search row into a holder of typed view references. inflate creates the
 * row from its layout resource and passes the root to bind. bind looks up each required child by
 * id in a fixed order and stops at the first one that is absent, throwing with that view's
 * resource name. If every lookup succeeds, bind builds an immutable instance through the private
 * constructor.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import ru.dvfx.upsushi.R;

/**
 * Every field is final and set only by the private constructor, so an instance exists only after
 * all of bind's lookups have succeeded.
 */
public final class CatalogSearchItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CatalogCartPriceBinding catalogCartBtnLayout;

    public final AppCompatImageView catalogPhoto;

    public final MaterialCardView catalogPhotoCard;

    public final AppCompatTextView catalogTitle;

    public final AppCompatTextView itemQuantity;

    /**
     * Holds the same object as rootView: bind casts the root a second time instead of looking it
     * up, so this field and getRoot() return the same ConstraintLayout.
     */
    public final ConstraintLayout parentContainer;

    private CatalogSearchItemBinding(ConstraintLayout rootView, CatalogCartPriceBinding catalogCartBtnLayout, AppCompatImageView catalogPhoto, MaterialCardView catalogPhotoCard, AppCompatTextView catalogTitle, AppCompatTextView itemQuantity, ConstraintLayout parentContainer) {
        this.rootView = rootView;
        this.catalogCartBtnLayout = catalogCartBtnLayout;
        this.catalogPhoto = catalogPhoto;
        this.catalogPhotoCard = catalogPhotoCard;
        this.catalogTitle = catalogTitle;
        this.itemQuantity = itemQuantity;
        this.parentContainer = parentContainer;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CatalogSearchItemBinding bind(View rootView) {
        // Reassigned before each lookup and read only after the nested checks fail, so the error
        // can name the view that was missing.
        int id;
        id = R.id.catalogCartBtnLayout;
        View catalogCartBtnLayout = ViewBindings.findChildViewById(rootView, id);
        if (catalogCartBtnLayout != null) {
            // The child is wrapped in its own binding before the remaining lookups run, and the
            // constructor receives that binding rather than the raw view.
            CatalogCartPriceBinding binding_catalogCartBtnLayout = CatalogCartPriceBinding.bind(catalogCartBtnLayout);

            id = R.id.catalogPhoto;
            AppCompatImageView catalogPhoto = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (catalogPhoto != null) {
                id = R.id.catalogPhotoCard;
                MaterialCardView catalogPhotoCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                if (catalogPhotoCard != null) {
                    id = R.id.catalogTitle;
                    AppCompatTextView catalogTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (catalogTitle != null) {
                        id = R.id.itemQuantity;
                        AppCompatTextView itemQuantity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (itemQuantity != null) {
                            ConstraintLayout parentContainer = (ConstraintLayout) rootView;

                            return new CatalogSearchItemBinding((ConstraintLayout) rootView, binding_catalogCartBtnLayout, catalogPhoto, catalogPhotoCard, catalogTitle, itemQuantity, parentContainer);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if catalogTitle is absent, id
        // still equals R.id.catalogTitle and getResourceName turns it into a package:id/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CatalogSearchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the row's own root rather than parent,
        // while parent still supplies the layout params. When attachToParent is true, parent must
        // be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_catalog_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


}
