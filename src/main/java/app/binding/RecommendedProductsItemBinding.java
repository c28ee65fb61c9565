/*
 * Gives typed access to the views of the list_item_recommended_products layout; one child is held
 * as a nested CatalogCartPriceBinding rather than as a view. inflate builds the layout and hands
 * its root to bind. bind finds each child by ID in field order and builds the instance only if all
 * five are present. The nested binding is created inside that sequence, before product_image and
 * product_title are checked.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import ru.dvfx.upsushi.R;

public final class RecommendedProductsItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView imageLayout;

    @NonNull
    public final AppCompatTextView itemQuantity;

    /**
     * Holds a CatalogCartPriceBinding built from the view with the ID product_count, not that view
     * itself.
     */
    @NonNull
    public final CatalogCartPriceBinding productCount;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView productTitle;

    private RecommendedProductsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView imageLayout, @NonNull AppCompatTextView itemQuantity,
            @NonNull CatalogCartPriceBinding productCount, @NonNull ImageView productImage,
            @NonNull TextView productTitle) {
        this.rootView = rootView;
        this.imageLayout = imageLayout;
        this.itemQuantity = itemQuantity;
        this.productCount = productCount;
        this.productImage = productImage;
        this.productTitle = productTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendedProductsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the item's own root for bind; the
        // parent still supplies layout params. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.list_item_recommended_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendedProductsItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource ID.
        int id;
        missingId: {
            id = R.id.image_layout;
            MaterialCardView imageLayout = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            // The IDs mix naming styles, such as itemQuantity beside image_layout. Each lookup
            // uses the exact resource name, and that name is what a failure reports.
            id = R.id.itemQuantity;
            AppCompatTextView itemQuantity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemQuantity == null) {
                break missingId;
            }

            id = R.id.product_count;
            // Looked up as a plain View, because here it is only null-checked and then passed
            // whole to CatalogCartPriceBinding.bind.
            View _productCount_ = ViewBindings.findChildViewById(rootView, id);
            if (_productCount_ == null) {
                break missingId;
            }
            // Runs only after the null check above, so bind never receives null; any exception it
            // throws leaves this method before product_image is searched.
            CatalogCartPriceBinding productCount = CatalogCartPriceBinding.bind(_productCount_);

            id = R.id.product_image;
            ImageView productImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.product_title;
            TextView productTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productTitle == null) {
                break missingId;
            }

            return new RecommendedProductsItemBinding((ConstraintLayout) rootView, imageLayout,
                    itemQuantity, productCount, productImage, productTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
