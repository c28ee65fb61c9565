/*
 * Holds typed references to a scrollable dialog under a NestedScrollView root, with a toolbar, a
 * RecyclerView list and an apply button inside a card. bind looks up the four children in a fixed
 * order and leaves at the first one that is missing, throwing with its resource name. When all
 * four are present, it builds the binding around the root cast to NestedScrollView.
 */
package ru.obterel.android.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class DialogRatingOrderProdcutComponentsBinding implements ViewBinding {
    private final NestedScrollView rootView;

    @NonNull
    public final GoulashButton buttonApply;

    @NonNull
    public final MaterialCardView containerButtonApply;

    @NonNull
    public final RecyclerView rvOrderProductComponents;

    @NonNull
    public final GoulashToolbar toolbar;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private DialogRatingOrderProdcutComponentsBinding(@NonNull NestedScrollView rootView,
            @NonNull GoulashButton buttonApply, @NonNull MaterialCardView containerButtonApply,
            @NonNull RecyclerView rvOrderProductComponents, @NonNull GoulashToolbar toolbar) {
        this.rootView = rootView;
        this.buttonApply = buttonApply;
        this.containerButtonApply = containerButtonApply;
        this.rvOrderProductComponents = rvOrderProductComponents;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRatingOrderProdcutComponentsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource ID.
        int id;
        missingId: {
            id = R.id.button_apply;
            // findChildViewById searches only below rootView, so a view carrying this id must be a
            // descendant of the root, not the root itself.
            GoulashButton buttonApply = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonApply == null) {
                break missingId;
            }

            id = R.id.container_button_apply;
            MaterialCardView containerButtonApply = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (containerButtonApply == null) {
                break missingId;
            }

            id = R.id.rv_order_product_components;
            RecyclerView rvOrderProductComponents = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvOrderProductComponents == null) {
                break missingId;
            }

            id = R.id.toolbar;
            GoulashToolbar toolbar = (GoulashToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only after all four children are found, so a root that is not a
            // NestedScrollView fails here with ClassCastException rather than with the missing
            // view error.
            return new DialogRatingOrderProdcutComponentsBinding((NestedScrollView) rootView, buttonApply,
                    containerButtonApply, rvOrderProductComponents, toolbar);
        }
        // getResourceName turns the saved numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
