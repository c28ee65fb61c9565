/*
 * Binds a FrameLayout root to its single required child, buttonLoginType. inflate creates the
 * layout and passes its root to bind, which throws if the child is absent.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashCheckableView;

public final class LoginTypeBinding implements ViewBinding {
    private final FrameLayout root;

    public final GoulashCheckableView buttonLoginType;

    private LoginTypeBinding(@NonNull FrameLayout rootView,
            @NonNull GoulashCheckableView buttonLoginType) {
        this.root = rootView;
        this.buttonLoginType = buttonLoginType;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoginTypeBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the view with this id is not a
        // GoulashCheckableView. A missing view yields null, which leads to the exception below.
        GoulashCheckableView buttonLoginType = (GoulashCheckableView) ViewBindings.findChildViewById(rootView, R.id.button_login_type);
        if (buttonLoginType == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.button_login_type));
        }
        return new LoginTypeBinding((FrameLayout) rootView, buttonLoginType);
    }

    @NonNull
    public static LoginTypeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so the returned view is the layout root that bind expects,
        // not parent.
        View root = inflater.inflate(R.layout.list_item_login_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
