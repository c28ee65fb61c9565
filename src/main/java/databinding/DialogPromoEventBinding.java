/*
 * Wraps an inflated layout whose root is a ConstraintLayout and keeps seven of its descendant
 * views in public final fields, so callers can reach them without doing their own lookups. The
 * static bind method is the only way to build an instance. It finds each view by resource id in a
 * fixed order, and the first view that is missing ends the search with a NullPointerException
 * naming its id. getRoot returns the same view that was passed to bind.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class DialogPromoEventBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, whose return type is narrowed from View to
     * ConstraintLayout so callers need no cast.
     */
    private final ConstraintLayout root;

    public final LinearLayout buttons;
    public final GoulashButton notUsePromoButton;
    public final FragmentContainerView promoContainer;
    public final TextView promoDescription;
    public final NestedScrollView promoScroll;
    public final TextView promoTitle;
    public final GoulashButton selectButton;

    private DialogPromoEventBinding(
            ConstraintLayout root,
            LinearLayout buttons,
            GoulashButton notUsePromoButton,
            FragmentContainerView promoContainer,
            TextView promoDescription,
            NestedScrollView promoScroll,
            TextView promoTitle,
            GoulashButton selectButton
    ) {
        this.root = root;
        this.buttons = buttons;
        this.notUsePromoButton = notUsePromoButton;
        this.promoContainer = promoContainer;
        this.promoDescription = promoDescription;
        this.promoScroll = promoScroll;
        this.promoTitle = promoTitle;
        this.selectButton = selectButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogPromoEventBinding bind(View view) {
        // Declared before the nested checks so the throw after them can still read it. Each step
        // stores its id here before searching, so on a miss it names the view that was not found.
        int id;
        id = R.id.buttons;
        LinearLayout buttons = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (buttons != null) {
            id = R.id.not_use_promo_button;
            // Each result is cast to its expected class, so a view of another class under the same
            // id fails here with ClassCastException rather than with the missing-view error.
            GoulashButton notUsePromoButton = (GoulashButton) ViewBindings.findChildViewById(view, id);
            if (notUsePromoButton != null) {
                id = R.id.promoContainer;
                FragmentContainerView promoContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
                if (promoContainer != null) {
                    id = R.id.promoDescription;
                    TextView promoDescription = (TextView) ViewBindings.findChildViewById(view, id);
                    if (promoDescription != null) {
                        id = R.id.promo_scroll;
                        NestedScrollView promoScroll = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                        if (promoScroll != null) {
                            id = R.id.promoTitle;
                            TextView promoTitle = (TextView) ViewBindings.findChildViewById(view, id);
                            if (promoTitle != null) {
                                id = R.id.select_button;
                                GoulashButton selectButton = (GoulashButton) ViewBindings.findChildViewById(view, id);
                                if (selectButton != null) {
                                    // Reached only when all seven lookups found a view; the cast
                                    // also requires the bound view itself to be a
                                    // ConstraintLayout.
                                    return new DialogPromoEventBinding(
                                            (ConstraintLayout) view,
                                            buttons,
                                            notUsePromoButton,
                                            promoContainer,
                                            promoDescription,
                                            promoScroll,
                                            promoTitle,
                                            selectButton
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if promoDescription is absent, the first three lookups succeed, id holds
        // R.id.promoDescription, and the message ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
