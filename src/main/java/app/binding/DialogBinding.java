/*
 * Binds an already inflated dialog layout, rooted at a LinearLayoutCompat, to typed references for
 * its two buttons, its secondary text and its toolbar. bind looks the children up in a fixed
 * order, setting id before each lookup, and stops at the first one that is absent. The resulting
 * object only holds these references and returns the root through getRoot. There is no inflate
 * method, so callers must inflate the layout themselves and pass its root to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class DialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final GoulashButton cancelButton;

    @NonNull
    public final AppCompatTextView secondaryText;

    @NonNull
    public final GoulashButton submitButton;

    @NonNull
    public final GoulashToolbar toolbar;

    private DialogBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull GoulashButton cancelButton,
            @NonNull AppCompatTextView secondaryText,
            @NonNull GoulashButton submitButton,
            @NonNull GoulashToolbar toolbar) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.secondaryText = secondaryText;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        int id;
        // Each nested check goes on only when the previous child was found, so id ends up as the
        // first missing one; for example, if the cancel button exists but the secondary text does
        // not, id is R.id.dialogSecondaryText when control leaves the block.
        missingId:
        {
            id = R.id.dialog_cancel;
            GoulashButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = R.id.dialogSecondaryText;
                AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                if (secondaryText != null) {
                    id = R.id.dialog_submit;
                    GoulashButton submitButton = ViewBindings.findChildViewById(rootView, id);
                    if (submitButton != null) {
                        // The toolbar field is looked up under R.id.title, so renaming that layout
                        // id means changing this line rather than the field name.
                        id = R.id.title;
                        GoulashToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            // The cast assumes the layout's top element is a LinearLayoutCompat;
                            // another root type throws ClassCastException rather than the
                            // missing-view exception.
                            return new DialogBinding((LinearLayoutCompat) rootView,
                                    cancelButton,
                                    secondaryText,
                                    submitButton,
                                    toolbar);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because every successful path returns from
        // inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
