/*
 * Wraps a layout whose root is itself a RadioButton, so binding does no child lookups and getRoot
 * is the only view it exposes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.dvfx.upsushi.R;

public final class RadioItemBinding2 implements ViewBinding {
    @NonNull
    private final RadioButton rootView;

    private RadioItemBinding2(@NonNull RadioButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and then attached by hand, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_delivery_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioItemBinding2 bind(@NonNull View rootView) {
        // The explicit null check gives a named exception before the cast, while a root that is
        // not a RadioButton throws ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new RadioItemBinding2((RadioButton) rootView);
    }
}
