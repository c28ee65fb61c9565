/*
 * Binds one inflated layout with a ConstraintLayout root to typed view fields, so callers reach
 * its child views without their own findViewById calls. The only way in is the static bind method.
 * It looks up each child id in a fixed order, casts the result to its widget class and passes
 * every view to the private constructor. The first id that is not found stops binding with a
 * NullPointerException that names that id. The instance holds nothing but these view references,
 * and getRoot returns the same root that bind was given.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import ru.dvfx.upsushi.R;

/**
 * Holds the root and twenty child views of one inflated layout. All are set once by bind and are
 * never null.
 */
public final class CatalogCartPriceBinding implements ViewBinding {
    /**
     * Kept private and typed as ConstraintLayout rather than View; it is read only through
     * getRoot, whose narrowed return type lets callers use ConstraintLayout methods without a
     * cast.
     */
    private final ConstraintLayout rootView;
    /**
     * The fields from barrier through progress come from the first eight lookups in bind, which
     * sit in nested if blocks. The fields from catalogPriceBtn on come from the lookups after
     * them, each with its own null check.
     */
    public final Barrier barrier;
    public final TextView calculatePrice;
    public final LinearLayout calculatePriceLayout;
    public final MaterialButton catalogCartAddBtn;
    public final ImageView catalogCartDecBtn;
    public final ImageView catalogCartIncBtn;
    public final TextView catalogOldPrice;
    /**
     * A different view from catalogProgress, with its own id; bind requires both.
     */
    public final ProgressBar progress;
    // The price button and the stepper (minus, count, plus) used by the catalog list, and the
    // price, selected mark and add/remove buttons used by the recommended products list.
    public final MaterialButton catalogPriceBtn;
    public final LinearLayout catalogQuantityLayout;
    public final ImageView catalogMinusBtn;
    public final TextView catalogCartPrice;
    public final ImageView catalogPlusBtn;
    public final ProgressBar catalogProgress;
    public final TextView catalogPrice;
    public final TextView priceWithSign;
    public final ImageView selectedIcon;
    public final LinearLayout stepper;
    public final ImageView removeButton;
    public final ImageView addButton;

    /**
     * Stores its arguments and checks none of them. It is private, so bind is the only caller, and
     * bind has already rejected every null.
     */
    private CatalogCartPriceBinding(
            ConstraintLayout rootView,
            Barrier barrier,
            TextView calculatePrice,
            LinearLayout calculatePriceLayout,
            MaterialButton catalogCartAddBtn,
            ImageView catalogCartDecBtn,
            ImageView catalogCartIncBtn,
            TextView catalogOldPrice,
            ProgressBar progress,
            MaterialButton catalogPriceBtn,
            LinearLayout catalogQuantityLayout,
            ImageView catalogMinusBtn,
            TextView catalogCartPrice,
            ImageView catalogPlusBtn,
            ProgressBar catalogProgress,
            TextView catalogPrice,
            TextView priceWithSign,
            ImageView selectedIcon,
            LinearLayout stepper,
            ImageView removeButton,
            ImageView addButton
    ) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.calculatePrice = calculatePrice;
        this.calculatePriceLayout = calculatePriceLayout;
        this.catalogCartAddBtn = catalogCartAddBtn;
        this.catalogCartDecBtn = catalogCartDecBtn;
        this.catalogCartIncBtn = catalogCartIncBtn;
        this.catalogOldPrice = catalogOldPrice;
        this.progress = progress;
        this.catalogPriceBtn = catalogPriceBtn;
        this.catalogQuantityLayout = catalogQuantityLayout;
        this.catalogMinusBtn = catalogMinusBtn;
        this.catalogCartPrice = catalogCartPrice;
        this.catalogPlusBtn = catalogPlusBtn;
        this.catalogProgress = catalogProgress;
        this.catalogPrice = catalogPrice;
        this.priceWithSign = priceWithSign;
        this.selectedIcon = selectedIcon;
        this.stepper = stepper;
        this.removeButton = removeButton;
        this.addButton = addButton;
    }

    /**
     * The covariant return type still satisfies ViewBinding.getRoot. The value is the same object
     * that was passed to bind, cast to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Requires a non-null rootView whose subtree holds every listed id. A missing id throws
     * NullPointerException. A found view of the wrong widget class throws ClassCastException at
     * its cast. A root that is not a ConstraintLayout throws ClassCastException at the constructor
     * call, but only after every lookup has succeeded, so a missing child is reported before a
     * wrong root type.
     */
    public static CatalogCartPriceBinding bind(View rootView) {
        // viewId is set to each id just before that id is looked up. After a null result it still
        // names the view that failed. Control then skips every inner block and reaches the throw
        // at the end, which reports that id.
        int viewId = R.id.barrier;
        // ViewBindings.findChildViewById searches the views under rootView and returns null when
        // the id is absent. Casting null succeeds, so the null check below is the only thing that
        // catches a missing view.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier);
        if (barrier != null) {
            viewId = R.id.calculate_price;
            TextView calculatePrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.calculate_price);
            if (calculatePrice != null) {
                viewId = R.id.calculatePriceLayout;
                LinearLayout calculatePriceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.calculatePriceLayout);
                if (calculatePriceLayout != null) {
                    viewId = R.id.catalogCartAddBtn;
                    MaterialButton catalogCartAddBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.catalogCartAddBtn);
                    if (catalogCartAddBtn != null) {
                        viewId = R.id.catalogCartDecBtn;
                        ImageView catalogCartDecBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.catalogCartDecBtn);
                        if (catalogCartDecBtn != null) {
                            viewId = R.id.catalogCartIncBtn;
                            ImageView catalogCartIncBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.catalogCartIncBtn);
                            if (catalogCartIncBtn != null) {
                                viewId = R.id.catalog_old_price;
                                TextView catalogOldPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.catalog_old_price);
                                if (catalogOldPrice != null) {
                                    viewId = R.id.progress;
                                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
                                    // Only when all eight views above are non-null does control
                                    // reach the flat sequence of checks below.
                                    if (progress != null) {
                                        // The twelve views below are checked one by one; the
                                        // first one missing ends binding with its id, like the
                                        // fall-through at the end of this method.
                                        viewId = R.id.catalog_price_btn;
                                        MaterialButton catalogPriceBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.catalog_price_btn);
                                        if (catalogPriceBtn == null) {
                                            // getResourceName turns the int id into its full
                                            // resource name, of the form package:id/entry, for
                                            // example ending in id/catalog_price_btn. The message
                                            // therefore names the layout id rather than a bare
                                            // number.
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                        }
                                        viewId = R.id.catalog_quantity_layout;
                                        LinearLayout catalogQuantityLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.catalog_quantity_layout);
                                        if (catalogQuantityLayout == null) {
                                            // Each later check repeats this pattern. Because
                                            // viewId was updated just before the lookup, the
                                            // message always matches the view that was not found.
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                        }
                                        viewId = R.id.catalog_minus_btn;
                                        ImageView catalogMinusBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.catalog_minus_btn);
                                        if (catalogMinusBtn == null) {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                        }
                                        viewId = R.id.catalog_cart_price;
                                        TextView catalogCartPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.catalog_cart_price);
                                        if (catalogCartPrice == null) {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                        }
                                        viewId = R.id.catalog_plus_btn;
                                        ImageView catalogPlusBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.catalog_plus_btn);
                                        if (catalogPlusBtn == null) {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                        }
                                        viewId = R.id.catalog_progress;
                                        ProgressBar catalogProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.catalog_progress);
                                        if (catalogProgress == null) {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                        }
                                        viewId = R.id.catalog_price;
                                        TextView catalogPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.catalog_price);
                                        if (catalogPrice == null) {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                        }
                                        viewId = R.id.price_with_sign;
                                        TextView priceWithSign = (TextView) ViewBindings.findChildViewById(rootView, R.id.price_with_sign);
                                        if (priceWithSign == null) {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                        }
                                        viewId = R.id.selected_icon;
                                        ImageView selectedIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.selected_icon);
                                        if (selectedIcon == null) {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                        }
                                        viewId = R.id.stepper;
                                        LinearLayout stepper = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.stepper);
                                        if (stepper == null) {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                        }
                                        viewId = R.id.remove_button;
                                        ImageView removeButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.remove_button);
                                        if (removeButton == null) {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                        }
                                        viewId = R.id.add_button;
                                        ImageView addButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.add_button);
                                        if (addButton == null) {
                                            // This is the last lookup. Past this point all twenty
                                            // references are non-null, which is what the
                                            // constructor depends on.
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
                                        }
                                        // The cast of rootView happens here and nowhere earlier,
                                        // so no lookup depends on the root's class.
                                        return new CatalogCartPriceBinding(
                                                (ConstraintLayout) rootView,
                                                barrier,
                                                calculatePrice,
                                                calculatePriceLayout,
                                                catalogCartAddBtn,
                                                catalogCartDecBtn,
                                                catalogCartIncBtn,
                                                catalogOldPrice,
                                                progress,
                                                catalogPriceBtn,
                                                catalogQuantityLayout,
                                                catalogMinusBtn,
                                                catalogCartPrice,
                                                catalogPlusBtn,
                                                catalogProgress,
                                                catalogPrice,
                                                priceWithSign,
                                                selectedIcon,
                                                stepper,
                                                removeButton,
                                                addButton
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the first eight lookups returned null. For example, if barrier
        // and calculate_price are found but calculatePriceLayout is not, viewId holds
        // R.id.calculatePriceLayout and the message names that id. If barrier itself is missing,
        // viewId keeps its initial value, R.id.barrier.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
