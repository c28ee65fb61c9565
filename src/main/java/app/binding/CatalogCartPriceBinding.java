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
 * Holds the root and eight child views of one inflated layout. All are set once by bind and are
 * never null.
 */
public final class CatalogCartPriceBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Barrier barrier;
    public final TextView calculatePrice;
    public final LinearLayout calculatePriceLayout;
    public final MaterialButton catalogCartAddBtn;
    public final ImageView catalogCartDecBtn;
    public final ImageView catalogCartIncBtn;
    public final TextView catalogOldPrice;
    public final ProgressBar progress;

    private CatalogCartPriceBinding(
            ConstraintLayout rootView,
            Barrier barrier,
            TextView calculatePrice,
            LinearLayout calculatePriceLayout,
            MaterialButton catalogCartAddBtn,
            ImageView catalogCartDecBtn,
            ImageView catalogCartIncBtn,
            TextView catalogOldPrice,
            ProgressBar progress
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
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CatalogCartPriceBinding bind(View rootView) {
        // viewId tracks the lookup in progress, so the final exception names the first id that
        // came back null.
        int viewId = R.id.barrier;
        // The Barrier helper is required as well. A layout without it fails here before any other
        // view is checked.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier);
        if (barrier != null) {
            viewId = R.id.calculate_price;
            TextView calculatePrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.calculate_price);
            if (calculatePrice != null) {
                viewId = R.id.calculatePriceLayout;
                LinearLayout calculatePriceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.calculatePriceLayout);
                if (calculatePriceLayout != null) {
                    viewId = R.id.catalogCartAddBtn;
                    // The cast needs MaterialButton or a subclass. Another button class under this
                    // id throws ClassCastException, not the missing-view exception.
                    MaterialButton catalogCartAddBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.catalogCartAddBtn);
                    if (catalogCartAddBtn != null) {
                        viewId = R.id.catalogCartDecBtn;
                        // Any ImageView subclass passes this cast.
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
                                    if (progress != null) {
                                        // catalogCartDecBtn and catalogCartIncBtn are both
                                        // ImageView, and calculatePrice and catalogOldPrice are
                                        // both TextView. Swapping either pair compiles but
                                        // reverses their roles, so keep this order matching the
                                        // constructor.
                                        return new CatalogCartPriceBinding(
                                                (ConstraintLayout) rootView,
                                                barrier,
                                                calculatePrice,
                                                calculatePriceLayout,
                                                catalogCartAddBtn,
                                                catalogCartDecBtn,
                                                catalogCartIncBtn,
                                                catalogOldPrice,
                                                progress
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. It reports that single id, in
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
