/*
 * Binds the toast_error_view layout, a LinearLayout root holding one TextView with the ID
 * toast_message. The one-argument inflate delegates with no parent and no attaching. The
 * three-argument form inflates and optionally attaches. Both paths end in bind, which fails if
 * toast_message is absent.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dvfx.upsushi.R;

public final class ToastErrorViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final TextView toastMessage;

    private ToastErrorViewBinding(@NonNull LinearLayout rootView, @NonNull TextView toastMessage) {
        this.rootView = rootView;
        this.toastMessage = toastMessage;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no parent to take layout params from, and attachToParent
     * false keeps addView from being called on null.
     */
    @NonNull
    public static ToastErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastErrorViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so bind gets the layout's own root; attaching happens after inflation
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.toast_error_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastErrorViewBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource ID.
        int id;
        missingId: {
            id = R.id.toast_message;
            TextView toastMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toastMessage == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, so a root of another type fails with
            // ClassCastException after the message view has been found.
            return new ToastErrorViewBinding((LinearLayout) rootView, toastMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
