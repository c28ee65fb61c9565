/*
 * Binds one order-history list item, inflated from the list_item_history_order layout, to typed
 * view fields. inflate creates the view and optionally adds it to a parent, then hands it to bind.
 * bind looks up nine child ids in a fixed nested order and builds the binding only when all of
 * them are found. Otherwise it throws a NullPointerException that names the first missing id. The
 * instance keeps only these references, and getRoot returns the root it was built from.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class OrderHistoryItemBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as the ConstraintLayout that bind casts the root to.
     */
    private final ConstraintLayout rootView;
    public final GoulashButton buttonRepeatOrder;
    public final LinearLayout containerOrderItems;
    /**
     * Flow is a ConstraintLayout helper view. It is looked up by id like the widgets and is
     * required in the same way.
     */
    public final Flow flowHelper;
    /**
     * Two separate rating bars with their own ids. bind fails if either one is absent.
     */
    public final RatingBar ratingOrderActive;
    public final RatingBar ratingOrderRated;
    public final Chip tagOrderStatus;
    public final TextView tvOrderDate;
    public final TextView tvOrderNumberAndBonuses;
    public final TextView tvOrderPrice;

    private OrderHistoryItemBinding(
            ConstraintLayout rootView,
            GoulashButton buttonRepeatOrder,
            LinearLayout containerOrderItems,
            Flow flowHelper,
            RatingBar ratingOrderActive,
            RatingBar ratingOrderRated,
            Chip tagOrderStatus,
            TextView tvOrderDate,
            TextView tvOrderNumberAndBonuses,
            TextView tvOrderPrice
    ) {
        this.rootView = rootView;
        this.buttonRepeatOrder = buttonRepeatOrder;
        this.containerOrderItems = containerOrderItems;
        this.flowHelper = flowHelper;
        this.ratingOrderActive = ratingOrderActive;
        this.ratingOrderRated = ratingOrderRated;
        this.tagOrderStatus = tagOrderStatus;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderNumberAndBonuses = tvOrderNumberAndBonuses;
        this.tvOrderPrice = tvOrderPrice;
    }

    /**
     * Every lookup sits one level deeper than the one before it, so construction happens only in
     * the innermost block, when all nine views are non-null. A found view of the wrong class
     * throws ClassCastException at its cast, and a non-ConstraintLayout root throws
     * ClassCastException at the constructor call.
     */
    public static OrderHistoryItemBinding bind(View rootView) {
        // viewId is updated before each lookup so that the single throw at the end can name
        // whichever id returned null.
        int viewId = R.id.button_repeat_order;
        GoulashButton buttonRepeatOrder = (GoulashButton) ViewBindings.findChildViewById(rootView, R.id.button_repeat_order);
        if (buttonRepeatOrder != null) {
            viewId = R.id.container_order_items;
            LinearLayout containerOrderItems = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container_order_items);
            if (containerOrderItems != null) {
                viewId = R.id.flow_helper;
                Flow flowHelper = (Flow) ViewBindings.findChildViewById(rootView, R.id.flow_helper);
                if (flowHelper != null) {
                    viewId = R.id.rating_order_active;
                    RatingBar ratingOrderActive = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.rating_order_active);
                    if (ratingOrderActive != null) {
                        viewId = R.id.rating_order_rated;
                        RatingBar ratingOrderRated = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.rating_order_rated);
                        if (ratingOrderRated != null) {
                            viewId = R.id.tag_order_status;
                            Chip tagOrderStatus = (Chip) ViewBindings.findChildViewById(rootView, R.id.tag_order_status);
                            if (tagOrderStatus != null) {
                                viewId = R.id.tv_order_date;
                                TextView tvOrderDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_order_date);
                                if (tvOrderDate != null) {
                                    viewId = R.id.tv_order_number_and_bonuses;
                                    TextView tvOrderNumberAndBonuses = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_order_number_and_bonuses);
                                    if (tvOrderNumberAndBonuses != null) {
                                        viewId = R.id.tv_order_price;
                                        TextView tvOrderPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_order_price);
                                        if (tvOrderPrice != null) {
                                            return new OrderHistoryItemBinding(
                                                    (ConstraintLayout) rootView,
                                                    buttonRepeatOrder,
                                                    containerOrderItems,
                                                    flowHelper,
                                                    ratingOrderActive,
                                                    ratingOrderRated,
                                                    tagOrderStatus,
                                                    tvOrderDate,
                                                    tvOrderNumberAndBonuses,
                                                    tvOrderPrice
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if every view up to tv_order_date is found but tv_order_number_and_bonuses
        // is not, viewId holds that id and getResourceName puts its full package:id/entry name in
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    /**
     * When attachToParent is true, parent must be non-null or addView throws. When it is false,
     * parent may be null, but then the inflater has no parent from which to build the root's
     * layout params.
     */
    public static OrderHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here while still passing parent lets the inflater build layout params for
        // the root from parent without attaching it. With true, inflate would return the parent
        // instead of the item root, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.list_item_history_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs on the item root whether or not it was attached, so the returned binding
        // always wraps this layout's own root.
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
