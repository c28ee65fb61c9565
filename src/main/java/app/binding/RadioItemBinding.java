/*
 * Binds an already inflated ConstraintLayout root to its one required child, a GoulashRadioButton
 * with the ID radioButton. There is no inflate method, so callers pass the root to bind
 * themselves.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashRadioButton;

public final class RadioItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final GoulashRadioButton radioButton;

    private RadioItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull GoulashRadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming radioButton when no such view is found below the root.
     * Throws ClassCastException if the found view or the root has another type.
     */
    @NonNull
    public static RadioItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource ID.
        int id;
        missingId: {
            id = R.id.radioButton;
            GoulashRadioButton radioButton = (GoulashRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            // The root is cast only here, after the child check, so a missing radioButton is
            // reported before a wrong root type.
            return new RadioItemBinding((ConstraintLayout) rootView, radioButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
