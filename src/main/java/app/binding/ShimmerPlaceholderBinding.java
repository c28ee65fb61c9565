/*
 * Collects the sixteen views of a placeholder layout whose root is a ShimmerFrameLayout: three
 * image groups of four views each, plus four standalone titles. bind checks every id in a fixed
 * sequence and throws at the first one that is absent. Only when all sixteen are present does it
 * build the binding. Every child is typed as plain View, so callers can use only View methods on
 * them without casting.
 */
package app.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.dvfx.upsushi.R;

public final class ShimmerPlaceholderBinding implements ViewBinding {
    private final ShimmerFrameLayout root;

    /**
     * The views are grouped by image: for n from 1 to 3, imageN is followed by imageNTitle1 to
     * imageNTitle3, matching ids such as image_2_title_3.
     */
    public final View image1;
    public final View image1Title1;
    public final View image1Title2;
    public final View image1Title3;
    public final View image2;
    public final View image2Title1;
    public final View image2Title2;
    public final View image2Title3;
    public final View image3;
    public final View image3Title1;
    public final View image3Title2;
    public final View image3Title3;

    /**
     * These four title views belong to no image group, and bind looks them up after all twelve
     * image views.
     */
    public final View title1;
    public final View title2;
    public final View title3;
    public final View title4;

    /**
     * Parameters arrive in the same order bind looks the views up. Because all of them are View,
     * swapping two arguments still compiles, so any reordering must be matched in bind's return
     * statement.
     */
    private ShimmerPlaceholderBinding(
            ShimmerFrameLayout root,
            View image1, View image1Title1, View image1Title2, View image1Title3,
            View image2, View image2Title1, View image2Title2, View image2Title3,
            View image3, View image3Title1, View image3Title2, View image3Title3,
            View title1, View title2, View title3, View title4
    ) {
        this.root = root;
        this.image1 = image1;
        this.image1Title1 = image1Title1;
        this.image1Title2 = image1Title2;
        this.image1Title3 = image1Title3;
        this.image2 = image2;
        this.image2Title1 = image2Title1;
        this.image2Title2 = image2Title2;
        this.image2Title3 = image2Title3;
        this.image3 = image3;
        this.image3Title1 = image3Title1;
        this.image3Title2 = image3Title2;
        this.image3Title3 = image3Title3;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
    }

    public ShimmerFrameLayout getRoot() {
        return root;
    }

    /**
     * Each check here names its id directly in the message instead of tracking it in a variable.
     * Adding a view therefore means writing the id both in the lookup and in the message.
     */
    public static ShimmerPlaceholderBinding bind(View view) {
        // Lookups stop at the first missing id. For example, with image_2 absent, the four image_1
        // views are found, image_2 throws, and the remaining eleven ids are never searched.
        View image1 = ViewBindings.findChildViewById(view, R.id.image_1);
        if (image1 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image_1)));

        View image1Title1 = ViewBindings.findChildViewById(view, R.id.image_1_title_1);
        if (image1Title1 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image_1_title_1)));

        View image1Title2 = ViewBindings.findChildViewById(view, R.id.image_1_title_2);
        if (image1Title2 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image_1_title_2)));

        View image1Title3 = ViewBindings.findChildViewById(view, R.id.image_1_title_3);
        if (image1Title3 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image_1_title_3)));

        View image2 = ViewBindings.findChildViewById(view, R.id.image_2);
        if (image2 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image_2)));

        View image2Title1 = ViewBindings.findChildViewById(view, R.id.image_2_title_1);
        if (image2Title1 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image_2_title_1)));

        View image2Title2 = ViewBindings.findChildViewById(view, R.id.image_2_title_2);
        if (image2Title2 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image_2_title_2)));

        View image2Title3 = ViewBindings.findChildViewById(view, R.id.image_2_title_3);
        if (image2Title3 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image_2_title_3)));

        View image3 = ViewBindings.findChildViewById(view, R.id.image_3);
        if (image3 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image_3)));

        View image3Title1 = ViewBindings.findChildViewById(view, R.id.image_3_title_1);
        if (image3Title1 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image_3_title_1)));

        View image3Title2 = ViewBindings.findChildViewById(view, R.id.image_3_title_2);
        if (image3Title2 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image_3_title_2)));

        View image3Title3 = ViewBindings.findChildViewById(view, R.id.image_3_title_3);
        if (image3Title3 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image_3_title_3)));

        View title1 = ViewBindings.findChildViewById(view, R.id.title_1);
        if (title1 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title_1)));

        View title2 = ViewBindings.findChildViewById(view, R.id.title_2);
        if (title2 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title_2)));

        View title3 = ViewBindings.findChildViewById(view, R.id.title_3);
        if (title3 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title_3)));

        // title_4 is the sixteenth and last check, so reaching the return below means every
        // placeholder view exists.
        View title4 = ViewBindings.findChildViewById(view, R.id.title_4);
        if (title4 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title_4)));

        // The root cast requires the bound view to be a ShimmerFrameLayout. Any other root type
        // throws ClassCastException, even after all sixteen lookups have passed.
        return new ShimmerPlaceholderBinding(
                (ShimmerFrameLayout) view,
                image1, image1Title1, image1Title2, image1Title3,
                image2, image2Title1, image2Title2, image2Title3,
                image3, image3Title1, image3Title2, image3Title3,
                title1, title2, title3, title4
        );
    }
}
