/*
 * Wraps an inflated promo-event row so callers reach its two text views through typed fields
 * instead of repeated lookups. The static bind method finds both children under the given root and
 * fails on the first one that is absent. It then passes everything to the private constructor, and
 * getRoot returns the row itself.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.dvfx.upsushi.R;

public final class ItemPromoEventBinding implements ViewBinding {
    private final LinearLayout root;

    public final TextView promoeventDesc;
    public final TextView promoeventName;

    private ItemPromoEventBinding(
            LinearLayout root,
            TextView promoeventDesc,
            TextView promoeventName
    ) {
        this.root = root;
        this.promoeventDesc = promoeventDesc;
        this.promoeventName = promoeventName;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Each lookup has its own check, so a missing promoevent_desc throws before promoevent_name is
     * searched at all. The final cast requires the root to be a LinearLayout.
     */
    public static ItemPromoEventBinding bind(View view) {
        int id;

        id = R.id.promoevent_desc;
        TextView promoeventDesc = (TextView) ViewBindings.findChildViewById(view, id);
        if (promoeventDesc == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        id = R.id.promoevent_name;
        TextView promoeventName = (TextView) ViewBindings.findChildViewById(view, id);
        if (promoeventName == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        return new ItemPromoEventBinding((LinearLayout) view, promoeventDesc, promoeventName);
    }
}
