/*
 * Binds a lost-courier card whose root is a MaterialCardView, finding two FrameLayouts and an
 * overlay view by id. bind either returns all three with the root or throws a NullPointerException
 * naming the first missing id.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.card.MaterialCardView;

import ru.dvfx.upsushi.R;

public final class LostCourierBinding implements ViewBinding {
    private final MaterialCardView root;

    public final FrameLayout lostCourierLayout;

    public final FrameLayout mapsContainer;

    /**
     * Typed only as View, so a view of any class with id overlay satisfies the lookup.
     */
    public final View overlay;

    private LostCourierBinding(MaterialCardView rootView, FrameLayout lostCourierLayout,
            FrameLayout mapsContainer,
            View overlay) {
        this.root = rootView;
        this.lostCourierLayout = lostCourierLayout;
        this.mapsContainer = mapsContainer;
        this.overlay = overlay;
    }

    public MaterialCardView getRoot() {
        return root;
    }

    public static LostCourierBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.lost_courier_layout;
            FrameLayout lostCourierLayout = ViewBindings.findChildViewById(rootView, id);
            if (lostCourierLayout == null) {
                break missingId;
            }

            id = R.id.maps_container;
            FrameLayout mapsContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapsContainer == null) {
                break missingId;
            }

            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a missing child is
            // reported before a wrong root type.
            return new LostCourierBinding((MaterialCardView) rootView, lostCourierLayout,
                    mapsContainer, overlay);
        }
        // id holds lost_courier_layout, maps_container or overlay, whichever lookup returned null
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
