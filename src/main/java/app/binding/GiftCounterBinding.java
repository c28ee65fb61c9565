/*
 * Collects six required child views of a LinearLayout-rooted layout into an immutable holder. bind
 * looks each view up by id in a fixed order and builds the holder only when all six are present.
 * Otherwise it throws an exception carrying the resource name of the first view that is missing.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ru.dvfx.upsushi.R;

public final class GiftCounterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatImageView buttonDec;

    public final AppCompatImageView buttonInc;

    public final ImageView giftImage;

    public final TextView giftQuantityIndicator;

    public final TextView giftTitle;

    public final AppCompatTextView productCount;

    private GiftCounterBinding(LinearLayout rootView, AppCompatImageView buttonDec, AppCompatImageView buttonInc, ImageView giftImage, TextView giftQuantityIndicator, TextView giftTitle, AppCompatTextView productCount) {
        this.rootView = rootView;
        this.buttonDec = buttonDec;
        this.buttonInc = buttonInc;
        this.giftImage = giftImage;
        this.giftQuantityIndicator = giftQuantityIndicator;
        this.giftTitle = giftTitle;
        this.productCount = productCount;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The lookups run in this order, and the first null ends the chain. If both buttonInc and
     * gift_title are absent, only buttonInc is reported. The root is cast to LinearLayout only at
     * the last step, so a root of the wrong type throws ClassCastException after every lookup has
     * passed.
     */
    public static GiftCounterBinding bind(View rootView) {
        int id;
        // Each assignment overwrites id, so after a failed check it holds exactly the id whose
        // lookup returned null.
        id = R.id.buttonDec;
        AppCompatImageView buttonDec = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (buttonDec != null) {
            id = R.id.buttonInc;
            AppCompatImageView buttonInc = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (buttonInc != null) {
                id = R.id.gift_image;
                ImageView giftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (giftImage != null) {
                    id = R.id.gift_quantity_indicator;
                    TextView giftQuantityIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (giftQuantityIndicator != null) {
                        id = R.id.gift_title;
                        TextView giftTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (giftTitle != null) {
                            id = R.id.productCount;
                            AppCompatTextView productCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (productCount != null) {
                                // The constructor arguments must keep the field order.
                                // giftQuantityIndicator and giftTitle are both TextView, and the
                                // two buttons share a type, so swapping either pair would still
                                // compile but would bind the wrong views.
                                return new GiftCounterBinding((LinearLayout) rootView, buttonDec, buttonInc, giftImage, giftQuantityIndicator, giftTitle, productCount);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the failed id to its package:id/entry form. A missing view is
        // therefore reported as a NullPointerException with a readable name, not a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
