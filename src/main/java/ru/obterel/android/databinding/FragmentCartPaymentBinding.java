/*
 * Binds the cart payment screen. bind finds four required views under the root, turns the
 * loading_view child into a nested LoadingFrameBinding, and returns a holder with typed fields.
 * Any missing view aborts with a NullPointerException naming its resource, and getRoot returns the
 * root as a FrameLayout.
 */
package ru.obterel.android.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LoadingFrameBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class FragmentCartPaymentBinding implements ViewBinding {
    /**
     * Root view as passed to bind, reachable only through getRoot.
     */
    private final FrameLayout rootView;

    @NonNull
    public final LoadingFrameBinding loadingView;

    @NonNull
    public final TextView paymentTypesEmpty;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final GoulashToolbar toolbar;

    private FragmentCartPaymentBinding(@NonNull FrameLayout rootView, @NonNull LoadingFrameBinding loadingView,
            @NonNull TextView paymentTypesEmpty, @NonNull RecyclerView recycler,
            @NonNull GoulashToolbar toolbar) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.paymentTypesEmpty = paymentTypesEmpty;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCartPaymentBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource ID.
        int id;
        missingId: {
            id = R.id.loading_view;
            // The included layout's root is fetched as a plain View. LoadingFrameBinding.bind is
            // then applied to it, and the loadingView field holds that result, not the raw view.
            View _loadingView_ = ViewBindings.findChildViewById(rootView, id);
            if (_loadingView_ == null) {
                break missingId;
            }
            LoadingFrameBinding loadingView = LoadingFrameBinding.bind(_loadingView_);

            id = R.id.payment_types_empty;
            TextView paymentTypesEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentTypesEmpty == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.toolbar;
            GoulashToolbar toolbar = (GoulashToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Only reached after all four lookups return non-null. The FrameLayout cast throws
            // ClassCastException if the view passed in is not this layout's root.
            return new FragmentCartPaymentBinding((FrameLayout) rootView, loadingView, paymentTypesEmpty,
                    recycler, toolbar);
        }
        // This local String and the block label share the name missingId without conflict, because
        // Java keeps labels and variables in separate namespaces. Example: with loading_view
        // present but recycler absent, id equals R.id.recycler and the message ends with that
        // resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
