/*
 * Looks up the four child views of a ConstraintLayout-rooted dialog one by one and, if all are
 * found, wraps them with the root in a holder of final fields. Otherwise bind throws a
 * NullPointerException naming the first id that was not found.
 */
package databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

/**
 * Wraps a dialog layout made of a buttons row, cancel and confirm buttons and a toolbar title.
 * Instances are built only through bind.
 */
public final class DialogConfirmationRemoveProfileBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout, which getRoot returns.
     */
    private final ConstraintLayout root;

    public final ConstraintLayout buttonsLayout;

    public final GoulashButton cancel;

    public final GoulashButton confirm;

    public final GoulashToolbar title;

    private DialogConfirmationRemoveProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout buttonsLayout, @NonNull GoulashButton cancel,
            @NonNull GoulashButton confirm, @NonNull GoulashToolbar title) {
        this.root = rootView;
        this.buttonsLayout = buttonsLayout;
        this.cancel = cancel;
        this.confirm = confirm;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogConfirmationRemoveProfileBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a failure it holds the id of the view that was not
        // found.
        int id;
        // A labeled block lets every failed check fall out to one shared throw below.
        missingId: {
            id = R.id.buttons_layout;
            // The cast happens before the null check: a null passes it, but a view of another
            // class under this id throws ClassCastException.
            ConstraintLayout buttonsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout != null) {
                id = R.id.cancel;
                GoulashButton cancel = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
                if (cancel != null) {
                    id = R.id.confirm;
                    GoulashButton confirm = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
                    if (confirm != null) {
                        id = R.id.title;
                        GoulashToolbar title = (GoulashToolbar) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            // The root itself must be a ConstraintLayout, or this cast throws even
                            // after all four lookups succeed.
                            return new DialogConfirmationRemoveProfileBinding((ConstraintLayout) rootView, buttonsLayout, cancel, confirm, title);
                        }
                    }
                }
            }
            // Reached only after a failed check, with id holding the lookup that failed.
            break missingId;
        }
        // getResourceName gives the full resource name, so the message names the missing id rather
        // than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
