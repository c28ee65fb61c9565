package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bindingsupport.BindingContract;
import bindingsupport.ViewFinder;
import ru.dvfx.upsushi.R;

public final class ItemPromoEventBinding implements BindingContract {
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

    /**
     * Each lookup throws as soon as it returns null, and id names the view that failed. The root
     * must be a LinearLayout, which the cast at the end checks.
     */
    public static ItemPromoEventBinding bind(View view) {
        int id;

        id = R.id.promoevent_desc;
        TextView promoeventDesc = (TextView) ViewFinder.findChildViewById(view, id);
        if (promoeventDesc == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        id = R.id.promoevent_name;
        TextView promoeventName = (TextView) ViewFinder.findChildViewById(view, id);
        if (promoeventName == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        return new ItemPromoEventBinding((LinearLayout) view, promoeventDesc, promoeventName);
    }
}
