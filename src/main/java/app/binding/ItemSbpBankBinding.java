/*
 * Holds typed references to one bank row, an image and a title, taken from an inflated
 * item_sbp_bank layout. inflate creates the row and passes it to bind, which looks up both
 * children and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.dvfx.upsushi.R;

public final class ItemSbpBankBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ShapeableImageView resultImage;
    public final TextView titleBank;

    private ItemSbpBankBinding(
            ConstraintLayout root,
            ShapeableImageView resultImage,
            TextView titleBank
    ) {
        this.root = root;
        this.resultImage = resultImage;
        this.titleBank = titleBank;
    }

    public static ItemSbpBankBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToParent false returns the row itself rather than the parent, so
        // bind searches the right subtree. The row is attached by hand afterwards, and a null
        // parent with attachToParent true throws from addView.
        View root = inflater.inflate(R.layout.item_sbp_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSbpBankBinding bind(View view) {
        int id;
        id = R.id.resultImage;
        ShapeableImageView resultImage = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (resultImage != null) {
            id = R.id.title_bank;
            TextView titleBank = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleBank != null) {
                return new ItemSbpBankBinding(
                        (ConstraintLayout) view,
                        resultImage,
                        titleBank
                );
            }
        }
        // This is reached only when a lookup returned null. id still holds the last id tried, so
        // the message names the first missing view, for example title_bank when the image was
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public ConstraintLayout getRoot() {
        return root;
    }

}
