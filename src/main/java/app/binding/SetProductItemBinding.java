/*
 * Binds a set-product list row. inflate builds the row from R.layout.list_item_set_product and
 * optionally adds it to the parent. bind then finds the photo and title views, throwing with the
 * first missing id.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import ru.dvfx.upsushi.R;

public final class SetProductItemBinding implements ViewBinding {
    /**
     * The row's root; bind casts rootView to FrameLayout only after both children are found.
     */
    private final FrameLayout root;

    public final ShapeableImageView ivPhoto;

    public final TextView tvTitle;

    private SetProductItemBinding(FrameLayout rootView, ShapeableImageView ivPhoto,
            TextView tvTitle) {
        this.root = rootView;
        this.ivPhoto = ivPhoto;
        this.tvTitle = tvTitle;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it.
     */
    public static SetProductItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes the inflater return the row itself, which bind needs as its
        // root, instead of the parent.
        View view = inflater.inflate(R.layout.list_item_set_product, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SetProductItemBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_photo;
            ShapeableImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // ivPhoto must be a ShapeableImageView. A plain ImageView with that id would make the
            // typed lookup above throw ClassCastException, not the missing-view error.
            return new SetProductItemBinding((FrameLayout) rootView, ivPhoto, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
