/*
 * Binds the views of a dialog layout with two buttons, a headline and two text views to typed
 * fields in one pass. bind looks up each required child by id, stops at the first that is absent
 * and throws a NullPointerException naming it, and otherwise builds the holder. slidingContent is
 * taken from the root itself rather than looked up, so the same object is returned by getRoot and
 * held in slidingContent.
 */
package ru.obterel.android.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class DialogSelectAddressBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final GoulashButton btnConfirm;

    public final GoulashButton btnDismiss;

    /**
     * Kept as a plain View, so widget-specific methods need a cast by the caller.
     */
    public final View headline;

    /**
     * Holds the same object as root, because bind assigns it from the cast root view instead of a
     * child lookup.
     */
    public final ConstraintLayout slidingContent;

    public final LinearLayout touchableContent;

    public final TextView tvBody;

    public final TextView tvTitle;

    private DialogSelectAddressBinding(ConstraintLayout rootView, GoulashButton btnConfirm,
            GoulashButton btnDismiss, View headline, ConstraintLayout slidingContent,
            LinearLayout touchableContent, TextView tvBody, TextView tvTitle) {
        this.root = rootView;
        this.btnConfirm = btnConfirm;
        this.btnDismiss = btnDismiss;
        this.headline = headline;
        this.slidingContent = slidingContent;
        this.touchableContent = touchableContent;
        this.tvBody = tvBody;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogSelectAddressBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_confirm;
            GoulashButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btn_dismiss;
            GoulashButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
            if (btnDismiss == null) {
                break missingId;
            }

            id = R.id.headline;
            View headline = ViewBindings.findChildViewById(rootView, id);
            if (headline == null) {
                break missingId;
            }

            // No lookup happens here, so this field can never be reported as missing. A root that
            // is not a ConstraintLayout fails at this cast with a ClassCastException, before the
            // remaining three lookups run.
            ConstraintLayout slidingContent = (ConstraintLayout) rootView;

            id = R.id.touchable_content;
            LinearLayout touchableContent = ViewBindings.findChildViewById(rootView, id);
            if (touchableContent == null) {
                break missingId;
            }

            id = R.id.tv_body;
            TextView tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogSelectAddressBinding((ConstraintLayout) rootView, btnConfirm,
                    btnDismiss, headline, slidingContent, touchableContent, tvBody, tvTitle);
        }
        // id still holds the value set just before the failed lookup. For example, when tv_body is
        // absent, the message ends with the resource name for tv_body.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
