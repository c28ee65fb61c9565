/*
 * Wraps the inflated order tips screen, rooted at a RelativeLayout, giving typed access to the
 * tips input, amount text, payment controls and two included layouts. bind looks up each child id
 * in order, turns the two includes into their own bindings, and calls the private constructor only
 * after all seven children are found. If a lookup returns null, control leaves the nested ifs and
 * the method throws with the resource name of the id last tried.
 */
package ru.obterel.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.IncludeToolbarCloseBinding;
import app.binding.LoadingFrameBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.PaymentSegmentedGroup;

/**
 * Fields are final and assigned once, so a binding keeps referring to the view tree it was bound
 * to; a different tree needs a new call to bind.
 */
public final class FragmentOrderTipsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView amountTips;

    /**
     * appBar and loadingView hold bindings of included layouts rather than Views, so their inner
     * views are reached through those objects.
     */
    @NonNull
    public final IncludeToolbarCloseBinding appBar;

    /**
     * The field name differs from its id: it is filled from R.id.bonuses_will_be_gained_layout.
     */
    @NonNull
    public final LinearLayout bonusesLayout;

    @NonNull
    public final LoadingFrameBinding loadingView;

    @NonNull
    public final Button paymentButton;

    @NonNull
    public final PaymentSegmentedGroup paymentTypesGroup;

    @NonNull
    public final EditText tipsInput;

    private FragmentOrderTipsBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView amountTips,
            @NonNull IncludeToolbarCloseBinding appBar,
            @NonNull LinearLayout bonusesLayout,
            @NonNull LoadingFrameBinding loadingView,
            @NonNull Button paymentButton,
            @NonNull PaymentSegmentedGroup paymentTypesGroup,
            @NonNull EditText tipsInput) {
        this.rootView = rootView;
        this.amountTips = amountTips;
        this.appBar = appBar;
        this.bonusesLayout = bonusesLayout;
        this.loadingView = loadingView;
        this.paymentButton = paymentButton;
        this.paymentTypesGroup = paymentTypesGroup;
        this.tipsInput = tipsInput;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderTipsBinding bind(@NonNull View rootView) {
        // Declared before the block so the throw after it can report whichever id was assigned
        // last.
        int id;
        missingId:
        {
            id = R.id.amount_tips;
            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment; a view of another type under this id throws ClassCastException instead
            // of the missing-view exception.
            TextView amountTips = ViewBindings.findChildViewById(rootView, id);
            if (amountTips != null) {
                id = R.id.appbar;
                // The include with id appbar is bound as an IncludeToolbarCloseBinding. A view missing
                // inside it throws from IncludeToolbarCloseBinding.bind before bonusesLayout is looked
                // up.
                View ioc_appBar = ViewBindings.findChildViewById(rootView, id);
                if (ioc_appBar != null) {
                    final var appBar = IncludeToolbarCloseBinding.bind(ioc_appBar);
                    id = R.id.bonuses_will_be_gained_layout;
                    LinearLayout bonusesLayout = ViewBindings.findChildViewById(rootView, id);
                    if (bonusesLayout != null) {
                        id = R.id.loading_view;
                        View ioc_loadingView = ViewBindings.findChildViewById(rootView, id);
                        if (ioc_loadingView != null) {
                            // The loading include must be non-null before it is wrapped;
                            // LoadingFrameBinding.bind runs before payment_button is looked up, so
                            // a failure inside it surfaces ahead of any later missing view.
                            final var loadingView = LoadingFrameBinding.bind(ioc_loadingView);
                            id = R.id.payment_button;
                            Button paymentButton = ViewBindings.findChildViewById(rootView, id);
                            if (paymentButton != null) {
                                id = R.id.payment_types_group;
                                PaymentSegmentedGroup paymentTypesGroup = ViewBindings.findChildViewById(rootView, id);
                                if (paymentTypesGroup != null) {
                                    id = R.id.tips_input;
                                    EditText tipsInput = ViewBindings.findChildViewById(rootView, id);
                                    if (tipsInput != null) {
                                        // Only reached when every check passed; the cast requires
                                        // the inflated top view to be a RelativeLayout.
                                        return new FragmentOrderTipsBinding((RelativeLayout) rootView,
                                                amountTips,
                                                appBar,
                                                bonusesLayout,
                                                loadingView,
                                                paymentButton,
                                                paymentTypesGroup,
                                                tipsInput);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if payment_types_group is absent, id still holds R.id.payment_types_group here
        // and tips_input is never looked up, so only the first missing view in order is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
