package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.PromoInput;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

/**
 * Binding for the cart layout with a FrameLayout root. Besides plain views it holds two nested
 * bindings, layoutEmptyMessage and loadingView, which are built from the container views found
 * under their ids.
 */
public final class CartFragmentBinding implements ViewBinding {
    private final FrameLayout root;

    public final ConstraintLayout additionalCard;
    public final TextView additionalTitle;
    public final RecyclerView cartRecycler;
    public final ChipGroup chipGroupAdditionalItems;
    /**
     * Not a view but a binding that EmptyStateBinding.bind builds from the view with id
     * layout_empty_message. That binding resolves its own children.
     */
    public final EmptyStateBinding layoutEmptyMessage;
    /**
     * Same pattern as layoutEmptyMessage: LoadingFrameBinding.bind builds it from the view with id
     * loading_view.
     */
    public final LoadingFrameBinding loadingView;
    public final TextView maxAmount;
    public final TextView minimumAmount;
    public final MaterialCardView nextLayout;
    public final TextView paymentAmount;
    public final ConstraintLayout paymentLayout;
    public final ProgressBar paymentProgress;
    public final TextView paymentTitle;
    public final ProgressBar progressBar;
    public final LinearLayout progressLayout;
    public final PromoInput promoInput;
    public final RecyclerView promoRecycler;
    public final RecyclerView recommendedRecycler;
    public final TextView recommendedTitle;
    public final NestedScrollView scrollDeliveryLayout;
    public final GoulashToolbar title;

    /**
     * Private. Its only caller is bind, which has already checked every argument.
     */
    private CartFragmentBinding(
            FrameLayout root,
            ConstraintLayout additionalCard,
            TextView additionalTitle,
            RecyclerView cartRecycler,
            ChipGroup chipGroupAdditionalItems,
            EmptyStateBinding layoutEmptyMessage,
            LoadingFrameBinding loadingView,
            TextView maxAmount,
            TextView minimumAmount,
            MaterialCardView nextLayout,
            TextView paymentAmount,
            ConstraintLayout paymentLayout,
            ProgressBar paymentProgress,
            TextView paymentTitle,
            ProgressBar progressBar,
            LinearLayout progressLayout,
            PromoInput promoInput,
            RecyclerView promoRecycler,
            RecyclerView recommendedRecycler,
            TextView recommendedTitle,
            NestedScrollView scrollDeliveryLayout,
            GoulashToolbar title
    ) {
        this.root = root;
        this.additionalCard = additionalCard;
        this.additionalTitle = additionalTitle;
        this.cartRecycler = cartRecycler;
        this.chipGroupAdditionalItems = chipGroupAdditionalItems;
        this.layoutEmptyMessage = layoutEmptyMessage;
        this.loadingView = loadingView;
        this.maxAmount = maxAmount;
        this.minimumAmount = minimumAmount;
        this.nextLayout = nextLayout;
        this.paymentAmount = paymentAmount;
        this.paymentLayout = paymentLayout;
        this.paymentProgress = paymentProgress;
        this.paymentTitle = paymentTitle;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.promoInput = promoInput;
        this.promoRecycler = promoRecycler;
        this.recommendedRecycler = recommendedRecycler;
        this.recommendedTitle = recommendedTitle;
        this.scrollDeliveryLayout = scrollDeliveryLayout;
        this.title = title;
    }

    /**
     * Resolves twenty-one required views in a fixed order, and each lookup is nested inside the
     * success of the one before. Adding a view means adding a level at the right place in this
     * chain and an argument at the matching position in the constructor call. Argument position
     * alone decides which field gets which view. Several parameters share a type, such as three
     * RecyclerViews and two ProgressBars, so swapping two of them still compiles but binds the
     * wrong views.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static CartFragmentBinding bind(View view) {
        // Holds the id of the lookup in progress. It is reassigned before every lookup and never
        // after a failure, so at the throw it is the first id that came back null.
        int id;
        id = R.id.additionalCard;
        ConstraintLayout additionalCard = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (additionalCard != null) {
            id = R.id.additional_title;
            TextView additionalTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (additionalTitle != null) {
                id = R.id.cartRecycler;
                RecyclerView cartRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (cartRecycler != null) {
                    id = R.id.chipGroupAdditionalItems;
                    ChipGroup chipGroupAdditionalItems = (ChipGroup) ViewBindings.findChildViewById(view, id);
                    if (chipGroupAdditionalItems != null) {
                        id = R.id.layout_empty_message;
                        // Fetched as a plain View because the typed binding is created from it on
                        // the next line. A null here is reported like any other missing view.
                        View layoutEmptyMessageView = ViewBindings.findChildViewById(view, id);
                        if (layoutEmptyMessageView != null) {
                            // This runs before loading_view and all later views are looked up. Any
                            // exception from EmptyStateBinding.bind propagates out of this method
                            // at once, and the remaining lookups are never reached.
                            EmptyStateBinding layoutEmptyMessage = EmptyStateBinding.bind(layoutEmptyMessageView);
                            id = R.id.loading_view;
                            View loadingViewView = ViewBindings.findChildViewById(view, id);
                            if (loadingViewView != null) {
                                // As with layoutEmptyMessage, an exception from
                                // LoadingFrameBinding.bind propagates and skips every lookup after
                                // it.
                                LoadingFrameBinding loadingView = LoadingFrameBinding.bind(loadingViewView);
                                id = R.id.maxAmount;
                                TextView maxAmount = (TextView) ViewBindings.findChildViewById(view, id);
                                if (maxAmount != null) {
                                    id = R.id.minimumAmount;
                                    TextView minimumAmount = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (minimumAmount != null) {
                                        id = R.id.next_layout;
                                        MaterialCardView nextLayout = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                                        if (nextLayout != null) {
                                            id = R.id.payment_amount;
                                            TextView paymentAmount = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (paymentAmount != null) {
                                                id = R.id.payment_layout;
                                                ConstraintLayout paymentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                if (paymentLayout != null) {
                                                    id = R.id.payment_progress;
                                                    ProgressBar paymentProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                    if (paymentProgress != null) {
                                                        id = R.id.payment_title;
                                                        TextView paymentTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (paymentTitle != null) {
                                                            id = R.id.progress_bar;
                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                            if (progressBar != null) {
                                                                id = R.id.progressLayout;
                                                                LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if (progressLayout != null) {
                                                                    id = R.id.promo_input;
                                                                    PromoInput promoInput = (PromoInput) ViewBindings.findChildViewById(view, id);
                                                                    if (promoInput != null) {
                                                                        id = R.id.promoRecycler;
                                                                        RecyclerView promoRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                        if (promoRecycler != null) {
                                                                            id = R.id.recommendedRecycler;
                                                                            RecyclerView recommendedRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                            if (recommendedRecycler != null) {
                                                                                id = R.id.recommendedTitle;
                                                                                TextView recommendedTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (recommendedTitle != null) {
                                                                                    id = R.id.scroll_delivery_layout;
                                                                                    NestedScrollView scrollDeliveryLayout = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                                                                    if (scrollDeliveryLayout != null) {
                                                                                        id = R.id.title;
                                                                                        GoulashToolbar title = (GoulashToolbar) ViewBindings.findChildViewById(view, id);
                                                                                        if (title != null) {
                                                                                            // Reached only when all twenty-one lookups returned
                                                                                            // non-null. The root cast runs last, so a root that
                                                                                            // is not a FrameLayout fails with ClassCastException
                                                                                            // only after every child was found.
                                                                                            return new CartFragmentBinding(
                                                                                                    (FrameLayout) view,
                                                                                                    additionalCard,
                                                                                                    additionalTitle,
                                                                                                    cartRecycler,
                                                                                                    chipGroupAdditionalItems,
                                                                                                    layoutEmptyMessage,
                                                                                                    loadingView,
                                                                                                    maxAmount,
                                                                                                    minimumAmount,
                                                                                                    nextLayout,
                                                                                                    paymentAmount,
                                                                                                    paymentLayout,
                                                                                                    paymentProgress,
                                                                                                    paymentTitle,
                                                                                                    progressBar,
                                                                                                    progressLayout,
                                                                                                    promoInput,
                                                                                                    promoRecycler,
                                                                                                    recommendedRecycler,
                                                                                                    recommendedTitle,
                                                                                                    scrollDeliveryLayout,
                                                                                                    title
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
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null. getResourceName turns the id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
