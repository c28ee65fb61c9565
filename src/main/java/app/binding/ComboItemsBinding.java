/*
 * Binds an already inflated root, which must be a ConstraintLayout, to its two required children:
 * a RecyclerView and a GoulashToolbar. There is no inflate method, so callers build the view tree
 * themselves and pass its root to bind. bind checks both IDs in order and fails on the first one
 * it cannot find.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class ComboItemsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView comboItemsRecyclerView;

    @NonNull
    public final GoulashToolbar toolbar;

    private ComboItemsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView comboItemsRecyclerView, @NonNull GoulashToolbar toolbar) {
        this.rootView = rootView;
        this.comboItemsRecyclerView = comboItemsRecyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must contain views with the IDs comboItemsRecyclerView and toolbar. If both are
     * missing, only comboItemsRecyclerView is named, because the lookup stops at the first gap.
     * The root is cast only after both children are found.
     */
    @NonNull
    public static ComboItemsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource ID.
        int id;
        missingId: {
            id = R.id.comboItemsRecyclerView;
            RecyclerView comboItemsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (comboItemsRecyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            GoulashToolbar toolbar = (GoulashToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ComboItemsBinding((ConstraintLayout) rootView, comboItemsRecyclerView,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
