/*
 * Wraps a cart view tree that is already built in one object whose final fields hold its typed
 * children, so callers reach them without searching by id again. The static bind method is the
 * only way to get an instance. It looks up each child under its id in one fixed chain, turns the
 * included containers into nested bindings, and passes everything to the private constructor,
 * which only stores it. The first lookup that returns null ends the chain with a
 * NullPointerException naming that id. getRoot then returns the same view that was given to bind,
 * cast to FrameLayout.
 */
package ru.obterel.android.databinding;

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
import app.binding.EmptyStateBinding;
import app.binding.IncludeEmptyMessageBinding;
import app.binding.LoadingFrameBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.PromoInput;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

/**
 * Binding for the cart layout with a FrameLayout root. Besides plain views it holds four nested
 * bindings, emptyLayout, layoutEmptyMessage, loadingLayout and loadingView, which are built from
 * the container views found under their ids.
 */
public final class FragmentCartDeliveryBinding implements ViewBinding {
    /**
     * Set from the view passed to bind after a cast to FrameLayout, and exposed only through
     * getRoot. It is the parent that every other field was searched under.
     */
    private final FrameLayout root;

    /**
     * Looked up first in bind, so when this view is missing the thrown message names
     * additionalCard, even if views later in the chain are missing too.
     */
    public final ConstraintLayout additionalCard;
    /**
     * Second in the field list but looked up late in bind, after title. Field order therefore does
     * not show which missing view is reported first.
     */
    public final ChipGroup additionalChips;
    /**
     * Filled from the view with id additional_title.
     */
    public final TextView additionalTitle;
    /**
     * One of three ProgressBar fields, with paymentProgress and progressBar. Their types match, so
     * only the id each was found under tells them apart.
     */
    public final ProgressBar amountProgress;
    /**
     * One of four RecyclerView fields, with promoEventsRecycler, promoRecycler and
     * recommendedRecycler. All four share a type, so their order in the constructor call alone
     * keeps them apart.
     */
    public final RecyclerView cartRecycler;
    /**
     * A second ChipGroup besides additionalChips. The two come from different ids and share a
     * type.
     */
    public final ChipGroup chipGroupAdditionalItems;
    /**
     * A nested IncludeEmptyMessageBinding built from the view under empty_layout. Its type differs
     * from that of layoutEmptyMessage, so exchanging the two in the constructor call would not
     * compile.
     */
    public final IncludeEmptyMessageBinding emptyLayout;
    /**
     * Not a view but a binding that EmptyStateBinding.bind builds from the view with id
     * layout_empty_message. That binding resolves its own children.
     */
    public final EmptyStateBinding layoutEmptyMessage;
    /**
     * Built from the view under loading_layout. It has the same type as loadingView, so exchanging
     * the two in the constructor call compiles and binds the wrong container.
     */
    public final LoadingFrameBinding loadingLayout;
    /**
     * Same pattern as layoutEmptyMessage: LoadingFrameBinding.bind builds it from the view with id
     * loading_view.
     */
    public final LoadingFrameBinding loadingView;
    /**
     * Found under maxAmount, right after the loading_view binding is built.
     */
    public final TextView maxAmount;
    /**
     * Found under minimumAmount. It is a different view from minimumAmountValue, which bind looks
     * up near the very end of the chain.
     */
    public final TextView minimumAmount;
    public final TextView minimumAmountValue;
    /**
     * A MaterialCardView found under next_layout. The cast in bind throws ClassCastException if
     * that id belongs to a view of another class.
     */
    public final MaterialCardView nextLayout;
    public final TextView paymentAmount;
    public final ConstraintLayout paymentLayout;
    /**
     * Found under payment_progress, two lookups before progress_bar, which has the same type.
     */
    public final ProgressBar paymentProgress;
    public final TextView paymentTitle;
    public final ProgressBar progressBar;
    public final LinearLayout progressLayout;
    public final RecyclerView promoEventsRecycler;
    /**
     * A PromoInput found under promo_input. As with every cast in bind, a view of another class
     * under this id fails with ClassCastException rather than with the missing-view message.
     */
    public final PromoInput promoInput;
    public final RecyclerView promoRecycler;
    /**
     * Found under recommendedRecycler, directly after promoRecycler, which has the same type.
     */
    public final RecyclerView recommendedRecycler;
    public final TextView recommendedTitle;
    /**
     * Found under scroll_delivery_layout. Like every other field, it holds a reference to a view
     * inside the tree, not the root.
     */
    public final NestedScrollView scrollDeliveryLayout;
    /**
     * Holds the GoulashToolbar found under the id title.
     */
    public final GoulashToolbar title;

    /**
     * Private. Its only caller is bind, which has already checked every argument.
     */
    private FragmentCartDeliveryBinding(
            FrameLayout root,
            ConstraintLayout additionalCard,
            ChipGroup additionalChips,
            TextView additionalTitle,
            ProgressBar amountProgress,
            RecyclerView cartRecycler,
            ChipGroup chipGroupAdditionalItems,
            IncludeEmptyMessageBinding emptyLayout,
            EmptyStateBinding layoutEmptyMessage,
            LoadingFrameBinding loadingLayout,
            LoadingFrameBinding loadingView,
            TextView maxAmount,
            TextView minimumAmount,
            TextView minimumAmountValue,
            MaterialCardView nextLayout,
            TextView paymentAmount,
            ConstraintLayout paymentLayout,
            ProgressBar paymentProgress,
            TextView paymentTitle,
            ProgressBar progressBar,
            LinearLayout progressLayout,
            RecyclerView promoEventsRecycler,
            PromoInput promoInput,
            RecyclerView promoRecycler,
            RecyclerView recommendedRecycler,
            TextView recommendedTitle,
            NestedScrollView scrollDeliveryLayout,
            GoulashToolbar title
    ) {
        // Stores every parameter in the field of the same name, in order. Nothing here validates
        // anything, so the fields refer to the very view and binding objects that bind produced.
        this.root = root;
        this.additionalCard = additionalCard;
        this.additionalChips = additionalChips;
        this.additionalTitle = additionalTitle;
        this.amountProgress = amountProgress;
        this.cartRecycler = cartRecycler;
        this.chipGroupAdditionalItems = chipGroupAdditionalItems;
        // emptyLayout and layoutEmptyMessage come from two different ids and two different binding
        // classes.
        this.emptyLayout = emptyLayout;
        this.layoutEmptyMessage = layoutEmptyMessage;
        // loadingLayout and loadingView share a type, so these two assignments depend on bind
        // passing them in the right positions.
        this.loadingLayout = loadingLayout;
        this.loadingView = loadingView;
        this.maxAmount = maxAmount;
        this.minimumAmount = minimumAmount;
        this.minimumAmountValue = minimumAmountValue;
        this.nextLayout = nextLayout;
        this.paymentAmount = paymentAmount;
        this.paymentLayout = paymentLayout;
        this.paymentProgress = paymentProgress;
        this.paymentTitle = paymentTitle;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.promoEventsRecycler = promoEventsRecycler;
        this.promoInput = promoInput;
        this.promoRecycler = promoRecycler;
        this.recommendedRecycler = recommendedRecycler;
        this.recommendedTitle = recommendedTitle;
        this.scrollDeliveryLayout = scrollDeliveryLayout;
        this.title = title;
    }

    /**
     * Resolves twenty-seven required views in a fixed order, and each lookup is nested inside the
     * success of the one before. Adding a view means adding a level at the right place in this
     * chain and an argument at the matching position in the constructor call. Argument position
     * alone decides which field gets which view. Several parameters share a type, such as three
     * RecyclerViews and two ProgressBars, so swapping two of them still compiles but binds the
     * wrong views.
     */
    @Override
    public FrameLayout getRoot() {
        // Returns the root stored at construction. Every call on one binding gives the same
        // object.
        return root;
    }

    /**
     * Works on a view tree that already exists and inflates nothing. Each call searches again and
     * returns a new binding. On failure no binding is returned, only the exception.
     */
    public static FragmentCartDeliveryBinding bind(View view) {
        // Holds the id of the lookup in progress. It is reassigned before every lookup and never
        // after a failure, so at the throw it is the first id that came back null.
        int id;
        // Step one of the chain. From here on, each id assignment comes just before its lookup,
        // which lets the final throw name the right view. For example, if the first four lookups
        // succeed and layout_empty_message is missing, id holds R.id.layout_empty_message at the
        // throw, and getResourceName gives a name of the form package:id/layout_empty_message for
        // the message.
        id = R.id.additionalCard;
        // findChildViewById returns null when it finds no view with this id below view. The cast
        // fails only if a view with this id exists but is not a ConstraintLayout.
        ConstraintLayout additionalCard = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (additionalCard != null) {
            // If this lookup fails, the message names additional_title, because id was updated
            // just before the call.
            id = R.id.additional_title;
            TextView additionalTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (additionalTitle != null) {
                id = R.id.cartRecycler;
                // The first of the four RecyclerView lookups. Its cast checks the class, not which
                // list this is.
                RecyclerView cartRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (cartRecycler != null) {
                    id = R.id.chipGroupAdditionalItems;
                    // Looked up fourth, while additionalChips, the other ChipGroup, is looked up
                    // much later.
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
                            // Fetched as a plain View so that LoadingFrameBinding.bind can wrap it
                            // on the next step.
                            View loadingViewView = ViewBindings.findChildViewById(view, id);
                            if (loadingViewView != null) {
                                // As with layoutEmptyMessage, an exception from
                                // LoadingFrameBinding.bind propagates and skips every lookup after
                                // it.
                                LoadingFrameBinding loadingView = LoadingFrameBinding.bind(loadingViewView);
                                // From here on, a missing view is reported only after both nested
                                // bindings above have been built. The throw discards them with
                                // everything else.
                                id = R.id.maxAmount;
                                TextView maxAmount = (TextView) ViewBindings.findChildViewById(view, id);
                                if (maxAmount != null) {
                                    id = R.id.minimumAmount;
                                    TextView minimumAmount = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (minimumAmount != null) {
                                        id = R.id.next_layout;
                                        // A view of another class under next_layout ends bind with
                                        // ClassCastException, before the null check below runs.
                                        MaterialCardView nextLayout = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                                        if (nextLayout != null) {
                                            id = R.id.payment_amount;
                                            TextView paymentAmount = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (paymentAmount != null) {
                                                id = R.id.payment_layout;
                                                ConstraintLayout paymentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                if (paymentLayout != null) {
                                                    id = R.id.payment_progress;
                                                    // The first ProgressBar lookup. progress_bar comes
                                                    // three steps later and amount_progress near the
                                                    // end.
                                                    ProgressBar paymentProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                    if (paymentProgress != null) {
                                                        id = R.id.payment_title;
                                                        TextView paymentTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (paymentTitle != null) {
                                                            id = R.id.progress_bar;
                                                            // Same type as paymentProgress, so each must come
                                                            // from its own id for the constructor to receive the
                                                            // right one.
                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                            if (progressBar != null) {
                                                                id = R.id.progressLayout;
                                                                LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if (progressLayout != null) {
                                                                    id = R.id.promo_input;
                                                                    // Cast to the PromoInput component class, so a view
                                                                    // of another class under promo_input fails here.
                                                                    PromoInput promoInput = (PromoInput) ViewBindings.findChildViewById(view, id);
                                                                    if (promoInput != null) {
                                                                        id = R.id.promoRecycler;
                                                                        // Second RecyclerView lookup. recommendedRecycler
                                                                        // follows it, and promo_events_recycler is the last
                                                                        // lookup of all.
                                                                        RecyclerView promoRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                        if (promoRecycler != null) {
                                                                            id = R.id.recommendedRecycler;
                                                                            RecyclerView recommendedRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                            if (recommendedRecycler != null) {
                                                                                id = R.id.recommendedTitle;
                                                                                TextView recommendedTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (recommendedTitle != null) {
                                                                                    id = R.id.scroll_delivery_layout;
                                                                                    // Found under scroll_delivery_layout. Like the other
                                                                                    // views, it is searched for below view, not through
                                                                                    // the views found so far.
                                                                                    NestedScrollView scrollDeliveryLayout = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                                                                    if (scrollDeliveryLayout != null) {
                                                                                        id = R.id.title;
                                                                                        // title is reached before additional_chips. If both
                                                                                        // are missing, the message names title, because the
                                                                                        // chain stops here and never sets id to
                                                                                        // additional_chips.
                                                                                        GoulashToolbar title = (GoulashToolbar) ViewBindings.findChildViewById(view, id);
                                                                                        if (title != null) {
                                                                                            id = R.id.additional_chips;
                                                                                            // additional_chips and amount_progress are looked up
                                                                                            // here, late in the chain, although their fields
                                                                                            // come early. Moving them earlier would change which
                                                                                            // id a broken layout reports.
                                                                                            ChipGroup additionalChips = (ChipGroup) ViewBindings.findChildViewById(view, id);
                                                                                            if (additionalChips != null) {
                                                                                                id = R.id.amount_progress;
                                                                                                // Third ProgressBar lookup. Position in the
                                                                                                // constructor call, not this cast, decides that it
                                                                                                // lands in amountProgress.
                                                                                                ProgressBar amountProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                                                                if (amountProgress != null) {
                                                                                                    id = R.id.empty_layout;
                                                                                                    // empty_layout is fetched as a plain View and
                                                                                                    // wrapped on the next line, like
                                                                                                    // layout_empty_message.
                                                                                                    View emptyLayoutView = ViewBindings.findChildViewById(view, id);
                                                                                                    if (emptyLayoutView != null) {
                                                                                                        // An exception from IncludeEmptyMessageBinding.bind
                                                                                                        // leaves this method at once, before loading_layout
                                                                                                        // is searched.
                                                                                                        IncludeEmptyMessageBinding emptyLayout = IncludeEmptyMessageBinding.bind(emptyLayoutView);
                                                                                                        id = R.id.loading_layout;
                                                                                                        // loading_layout yields the second
                                                                                                        // LoadingFrameBinding, separate from the one built
                                                                                                        // earlier from loading_view.
                                                                                                        View loadingLayoutView = ViewBindings.findChildViewById(view, id);
                                                                                                        if (loadingLayoutView != null) {
                                                                                                            // As with the other nested bindings, an exception
                                                                                                            // from LoadingFrameBinding.bind propagates and skips
                                                                                                            // the two lookups left.
                                                                                                            LoadingFrameBinding loadingLayout = LoadingFrameBinding.bind(loadingLayoutView);
                                                                                                            id = R.id.minimum_amount_value;
                                                                                                            // Second to last lookup. A layout missing only
                                                                                                            // minimum_amount_value still runs every nested bind
                                                                                                            // before failing here.
                                                                                                            TextView minimumAmountValue = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (minimumAmountValue != null) {
                                                                                                                id = R.id.promo_events_recycler;
                                                                                                                // The last lookup. When it succeeds, all
                                                                                                                // twenty-seven required references are non-null and
                                                                                                                // only the root cast stands between the chain and
                                                                                                                // the new binding.
                                                                                                                RecyclerView promoEventsRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (promoEventsRecycler != null) {
                                                                                                                    // Reached only when all twenty-seven lookups returned
                                                                                                                    // non-null. The root cast runs last, so a root that
                                                                                                                    // is not a FrameLayout fails with ClassCastException
                                                                                                                    // only after every child was found.
                                                                                                                    return new FragmentCartDeliveryBinding(
                                                                                                                            (FrameLayout) view,
                                                                                                                            additionalCard,
                                                                                                                            additionalChips,
                                                                                                                            additionalTitle,
                                                                                                                            amountProgress,
                                                                                                                            cartRecycler,
                                                                                                                            chipGroupAdditionalItems,
                                                                                                                            emptyLayout,
                                                                                                                            layoutEmptyMessage,
                                                                                                                            loadingLayout,
                                                                                                                            loadingView,
                                                                                                                            maxAmount,
                                                                                                                            minimumAmount,
                                                                                                                            minimumAmountValue,
                                                                                                                            nextLayout,
                                                                                                                            paymentAmount,
                                                                                                                            paymentLayout,
                                                                                                                            paymentProgress,
                                                                                                                            paymentTitle,
                                                                                                                            progressBar,
                                                                                                                            progressLayout,
                                                                                                                            promoEventsRecycler,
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
