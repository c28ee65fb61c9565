/*
 * Binds a catalog prompt layout whose root is a RelativeLayout. bind pulls three child views by id
 * and reuses the root itself as emptyLayout. Only bind is provided, so the caller supplies an
 * already inflated view. Any missing child makes bind throw with that child's resource name.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class CatalogPromptBinding implements ViewBinding {
    private final RelativeLayout root;

    public final GoulashButton btnCatalog;

    /**
     * Holds the same object as root, not a separate child.
     */
    public final RelativeLayout emptyLayout;

    public final ConstraintLayout toCatalogLayout;

    public final GoulashButton toCatalogButton;

    private CatalogPromptBinding(RelativeLayout rootView, GoulashButton btnCatalog,
            RelativeLayout emptyLayout, ConstraintLayout toCatalogLayout,
            GoulashButton toCatalogButton) {
        this.root = rootView;
        this.btnCatalog = btnCatalog;
        this.emptyLayout = emptyLayout;
        this.toCatalogLayout = toCatalogLayout;
        this.toCatalogButton = toCatalogButton;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static CatalogPromptBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_catalog;
            GoulashButton btnCatalog = ViewBindings.findChildViewById(rootView, id);
            if (btnCatalog == null) {
                break missingId;
            }

            // There is no lookup here, because the root doubles as emptyLayout. A root that is not
            // a RelativeLayout throws ClassCastException at this point, after btn_catalog has
            // already been found.
            RelativeLayout emptyLayout = (RelativeLayout) rootView;

            id = R.id.to_catalog_layout;
            ConstraintLayout toCatalogLayout = ViewBindings.findChildViewById(rootView, id);
            if (toCatalogLayout == null) {
                break missingId;
            }

            id = R.id.to_catalog_button;
            GoulashButton toCatalogButton = ViewBindings.findChildViewById(rootView, id);
            if (toCatalogButton == null) {
                break missingId;
            }

            // rootView is cast twice, once for root and once for emptyLayout, so both fields
            // reference the same view.
            return new CatalogPromptBinding((RelativeLayout) rootView, btnCatalog, emptyLayout,
                    toCatalogLayout, toCatalogButton);
        }
        // Reached only by a break. id then holds whichever of btn_catalog, to_catalog_layout or
        // to_catalog_button was the first not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
