/*
 * Holds typed references to the views of the component_additional_product layout, so callers use
 * fields instead of looking views up by ID. inflate builds the view tree and hands its root to
 * bind. A caller can also pass a root it already inflated straight to bind. bind resolves each
 * child by resource ID in a fixed order and builds the binding only when every child is found, so
 * each public field is non-null once an instance exists. The root stays private and is exposed
 * through getRoot.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.dvfx.upsushi.R;

public final class AdditionalProductBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addCoastText;

    @NonNull
    public final TextView addCoastTitle;

    @NonNull
    public final TextView freeText;

    @NonNull
    public final TextView freeTitle;

    /**
     * A ConstraintLayout found below the root, so it is a different object from rootView.
     */
    @NonNull
    public final ConstraintLayout prices;

    @NonNull
    public final RecyclerView recyclerAdditional;

    @NonNull
    public final TextView titleGroup;

    /**
     * Private, so bind is the only caller, and it passes views it has already checked for null.
     */
    private AdditionalProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addCoastText, @NonNull TextView addCoastTitle,
            @NonNull TextView freeText, @NonNull TextView freeTitle,
            @NonNull ConstraintLayout prices, @NonNull RecyclerView recyclerAdditional,
            @NonNull TextView titleGroup) {
        this.rootView = rootView;
        this.addCoastText = addCoastText;
        this.addCoastTitle = addCoastTitle;
        this.freeText = freeText;
        this.freeTitle = freeTitle;
        this.prices = prices;
        this.recyclerAdditional = recyclerAdditional;
        this.titleGroup = titleGroup;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdditionalProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params from it; attaching is
        // left to the next step, which is why false is passed here. When attachToParent is true,
        // parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.component_additional_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required child it cannot find. Throws
     * ClassCastException if a found view, or rootView itself, is not of the declared type;
     * rootView must be a ConstraintLayout.
     */
    @NonNull
    public static AdditionalProductBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource ID.
        int id;
        missingId: {
            id = R.id.add_coast_text;
            TextView addCoastText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addCoastText == null) {
                break missingId;
            }

            id = R.id.add_coast_title;
            TextView addCoastTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addCoastTitle == null) {
                break missingId;
            }

            // Example: if both add_coast views are found but free_text is not, the break leaves id
            // equal to R.id.free_text and the message ends in ":id/free_text".
            id = R.id.free_text;
            TextView freeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (freeText == null) {
                break missingId;
            }

            id = R.id.free_title;
            TextView freeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (freeTitle == null) {
                break missingId;
            }

            id = R.id.prices;
            ConstraintLayout prices = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (prices == null) {
                break missingId;
            }

            id = R.id.recycler_additional;
            RecyclerView recyclerAdditional = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerAdditional == null) {
                break missingId;
            }

            id = R.id.title_group;
            TextView titleGroup = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleGroup == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; because the root cast comes last, a
            // missing child is reported before a wrong root type.
            return new AdditionalProductBinding((ConstraintLayout) rootView, addCoastText,
                    addCoastTitle, freeText, freeTitle, prices, recyclerAdditional, titleGroup);
        }
        // getResourceName turns the numeric ID back into its package:type/entry form for the
        // message; it throws Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
