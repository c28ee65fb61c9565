/*
 * Binds one inflated order screen layout to typed references. bind walks 41 required ids under the
 * view it is given, casts each result to its declared type, and stops at the first id that comes
 * back null, throwing a NullPointerException that names that id. Two of the ids are roots of
 * included layouts; each is handed to LostCourierBinding or ShimmerSkeletonBinding, so those
 * nested bindings are built partway through the walk. When every lookup succeeds, the root is cast
 * to ConstraintLayout and everything goes to the private constructor, which only stores it.
 * getRoot then returns that root.
 */
package ru.obterel.android.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LostCourierBinding;
import app.binding.ShimmerSkeletonBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

/**
 * Holds the root and 41 child references for one inflated layout. All are fixed at bind time and
 * never null. A new view tree needs a new bind call; these references are not updated.
 */
public final class FragmentOrderRemakeBinding implements ViewBinding {
    /**
     * The very object passed to bind, narrowed to ConstraintLayout. Every child reference below
     * was looked up under this view, and getRoot hands it back unchanged.
     */
    private final ConstraintLayout rootView;
    /**
     * First id in the lookup chain. If it is missing, the thrown message names
     * additionalRecyclerView and no other id is queried at all.
     */
    public final RecyclerView additionalRecyclerView;
    /**
     * A Barrier draws nothing, yet it is stored and required like the visible views. Removing it
     * from the layout makes bind throw at the second lookup.
     */
    public final Barrier addressBarrier;
    /**
     * Paired with titleBonusesGained. The two are separate ids that are checked on their own, so a
     * layout holding the value but not its title still fails to bind.
     */
    public final TextView bonusesGained;
    /**
     * One of five GoulashButton fields. The cast in bind accepts GoulashButton or a subclass of it
     * and nothing else.
     */
    public final GoulashButton btnSelfCarArrived;
    /**
     * Declared as plain View and looked up without a cast, so any view class placed under this id
     * binds.
     */
    public final View divider;
    /**
     * Cast to androidx CardView. MaterialCardView extends that class, so either one under
     * image_container passes the cast.
     */
    public final CardView imageContainer;
    /**
     * Declared seventh, but bind looks it up in the second-to-last step. A missing loading_view is
     * therefore reported only after every other id except lost_courier_layout has been found.
     */
    public final ProgressBar loadingView;
    /**
     * Found by the very last lookup in bind. Unlike map_layout it stays a plain View, and bind
     * builds no nested binding from it.
     */
    public final View lostCourierLayout;
    /**
     * The ConstraintLayout looked up just before map_layout. A missing mapConstraint is reported
     * before the included LostCourierBinding is ever bound.
     */
    public final ConstraintLayout mapConstraint;
    /**
     * mapLayout and shimmer are bindings for included layouts, not views. Their own children are
     * reached through those objects, not through fields here.
     */
    public final LostCourierBinding mapLayout;
    /**
     * A container cast to ConstraintLayout. Its button, icon and title are separate required ids,
     * and bind finds them from rootView rather than through this field.
     */
    public final ConstraintLayout notification;
    /**
     * Looked up from rootView, not from inside notification, so this reference does not depend on
     * the container field above.
     */
    public final GoulashButton notificationButton;
    /**
     * One of the two AppCompatImageView fields; statusImage is the other. Both casts reject a view
     * that is only a plain ImageView.
     */
    public final AppCompatImageView notificationIcon;
    /**
     * Looked up right after notificationIcon. The four notification ids run consecutively in bind,
     * so a missing one among them is reported before any order address id is checked.
     */
    public final AppCompatTextView notificationTitle;
    /**
     * First of the four order address ids looked up back to back. A missing one is reported before
     * orderCancelButton is checked.
     */
    public final AppCompatTextView orderAddress;
    /**
     * The one ConstraintLayout in the address group. The three AppCompatTextView fields beside it
     * are separate lookups from rootView, not children fetched through this field.
     */
    public final ConstraintLayout orderAddressLayout;
    /**
     * An AppCompatTextView. It must be present even when the screen has no postfix to show, or
     * bind throws.
     */
    public final AppCompatTextView orderAddressPostfix;
    /**
     * Last of the address group in lookup order. Found right after orderAddressPostfix and before
     * the cancel button.
     */
    public final AppCompatTextView orderAddressType;
    /**
     * A GoulashButton that is distinct from titleCancelOrder, which is a TextView under its own
     * id. Both ids are required.
     */
    public final GoulashButton orderCancelButton;
    /**
     * Found right after orderCancelButton and held in a field of the same type.
     */
    public final GoulashButton orderContactButton;
    /**
     * A ConstraintLayout found between orderContactButton and orderMainScroll in the lookup order.
     */
    public final ConstraintLayout orderMainLayout;
    /**
     * The single NestedScrollView field. Here the scrolling container is a child reference, while
     * the root held in rootView is a ConstraintLayout.
     */
    public final NestedScrollView orderMainScroll;
    /**
     * An AppCompatTextView, so it carries the stricter cast. The TextView lookup that follows it
     * accepts the base class.
     */
    public final AppCompatTextView orderStatusText;
    public final TextView orderStatusTimeRemaining;
    /**
     * A ConstraintLayout under orderStatusesLayout. It is a separate id and type from
     * statusesLayout, which is a LinearLayout, and both must be present.
     */
    public final ConstraintLayout orderStatusesLayout;
    /**
     * The last GoulashButton looked up, just before popover_clickable_map.
     */
    public final GoulashButton orderTipsButton;
    /**
     * Typed as plain View, like divider, so any view class under this id is accepted. No cast can
     * fail for it.
     */
    public final View popoverClickableMap;
    /**
     * The second RecyclerView, next to additionalRecyclerView. Both go through the same
     * RecyclerView cast but come from distinct ids.
     */
    public final RecyclerView productsRecyclerView;
    /**
     * Paired with titleSale. Both are plain TextView lookups, and a missing sale is reported
     * before any title id is checked.
     */
    public final TextView sale;
    /**
     * Set to the nested binding built from the shimmer root once sale has been found. The root
     * view itself is not kept in any field here.
     */
    public final ShimmerSkeletonBinding shimmer;
    /**
     * The second AppCompatImageView. bind looks it up only after the shimmer binding has been
     * built.
     */
    public final AppCompatImageView statusImage;
    /**
     * The only LinearLayout field. A ConstraintLayout or another class under statuses_layout fails
     * this cast.
     */
    public final LinearLayout statusesLayout;
    /**
     * Paired with titleSum. Each is its own required lookup.
     */
    public final TextView sum;
    /**
     * The second Barrier, found after sum and before the title TextViews.
     */
    public final Barrier titleBarrier;
    /**
     * The title half of the bonuses pair. bind looks it up much later than bonusesGained, which is
     * near the start of the chain.
     */
    public final TextView titleBonusesGained;
    /**
     * A TextView, not a button. It sits beside orderCancelButton as a separate required id.
     */
    public final TextView titleCancelOrder;
    /**
     * Checked after titleCancelOrder, well after sale itself was found.
     */
    public final TextView titleSale;
    /**
     * Title for sum, looked up after titleSale in bind.
     */
    public final TextView titleSum;
    /**
     * Title for totalAmountClean; it is looked up just before the toolbar.
     */
    public final TextView titleTotalAmountClean;
    /**
     * The single GoulashToolbar field, checked third from last in bind.
     */
    public final GoulashToolbar toolbarOrderLayout;
    /**
     * Last field and last constructor parameter, but not the last lookup. loading_view and
     * lost_courier_layout are checked after it.
     */
    public final TextView totalAmountClean;

    /**
     * Private, so instances only come from bind, which passes no null argument. The parameter
     * order must stay in step with the argument list at the one call in bind.
     */
    private FragmentOrderRemakeBinding(
            ConstraintLayout rootView,
            RecyclerView additionalRecyclerView,
            Barrier addressBarrier,
            TextView bonusesGained,
            GoulashButton btnSelfCarArrived,
            View divider,
            CardView imageContainer,
            ProgressBar loadingView,
            View lostCourierLayout,
            ConstraintLayout mapConstraint,
            LostCourierBinding mapLayout,
            ConstraintLayout notification,
            GoulashButton notificationButton,
            AppCompatImageView notificationIcon,
            AppCompatTextView notificationTitle,
            AppCompatTextView orderAddress,
            ConstraintLayout orderAddressLayout,
            AppCompatTextView orderAddressPostfix,
            AppCompatTextView orderAddressType,
            GoulashButton orderCancelButton,
            GoulashButton orderContactButton,
            ConstraintLayout orderMainLayout,
            NestedScrollView orderMainScroll,
            AppCompatTextView orderStatusText,
            TextView orderStatusTimeRemaining,
            ConstraintLayout orderStatusesLayout,
            GoulashButton orderTipsButton,
            View popoverClickableMap,
            RecyclerView productsRecyclerView,
            TextView sale,
            ShimmerSkeletonBinding shimmer,
            AppCompatImageView statusImage,
            LinearLayout statusesLayout,
            TextView sum,
            Barrier titleBarrier,
            TextView titleBonusesGained,
            TextView titleCancelOrder,
            TextView titleSale,
            TextView titleSum,
            TextView titleTotalAmountClean,
            GoulashToolbar toolbarOrderLayout,
            TextView totalAmountClean
    ) {
        // Plain assignments with no checks. The non-null guarantee rests entirely on the guards in
        // bind, and each parameter lands in the field of the same name.
        this.rootView = rootView;
        this.additionalRecyclerView = additionalRecyclerView;
        this.addressBarrier = addressBarrier;
        this.bonusesGained = bonusesGained;
        this.btnSelfCarArrived = btnSelfCarArrived;
        this.divider = divider;
        this.imageContainer = imageContainer;
        // Stored here in declaration order, although bind finds this view near the end of its
        // chain.
        this.loadingView = loadingView;
        // Like loadingView, assigned in declaration order even though bind finds it last.
        this.lostCourierLayout = lostCourierLayout;
        this.mapConstraint = mapConstraint;
        // Stores the nested binding object. The included root view that bind found for map_layout
        // is not kept as a separate field.
        this.mapLayout = mapLayout;
        this.notification = notification;
        this.notificationButton = notificationButton;
        this.notificationIcon = notificationIcon;
        this.notificationTitle = notificationTitle;
        this.orderAddress = orderAddress;
        this.orderAddressLayout = orderAddressLayout;
        this.orderAddressPostfix = orderAddressPostfix;
        this.orderAddressType = orderAddressType;
        this.orderCancelButton = orderCancelButton;
        this.orderContactButton = orderContactButton;
        this.orderMainLayout = orderMainLayout;
        this.orderMainScroll = orderMainScroll;
        this.orderStatusText = orderStatusText;
        this.orderStatusTimeRemaining = orderStatusTimeRemaining;
        this.orderStatusesLayout = orderStatusesLayout;
        this.orderTipsButton = orderTipsButton;
        this.popoverClickableMap = popoverClickableMap;
        this.productsRecyclerView = productsRecyclerView;
        this.sale = sale;
        // The nested binding for the shimmer include. As with mapLayout, only the binding object
        // is kept, not the included root view.
        this.shimmer = shimmer;
        this.statusImage = statusImage;
        this.statusesLayout = statusesLayout;
        this.sum = sum;
        this.titleBarrier = titleBarrier;
        this.titleBonusesGained = titleBonusesGained;
        this.titleCancelOrder = titleCancelOrder;
        this.titleSale = titleSale;
        this.titleSum = titleSum;
        this.titleTotalAmountClean = titleTotalAmountClean;
        this.toolbarOrderLayout = toolbarOrderLayout;
        this.totalAmountClean = totalAmountClean;
    }

    /**
     * Overrides ViewBinding's View-returning method with a ConstraintLayout return type, which
     * Java allows as a covariant override, so callers get the narrower type without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        // Returns the stored reference with no lookup, so repeated calls are cheap and always give
        // the same object.
        return rootView;
    }

    /**
     * Builds the binding through 41 nested null checks. Each step records its id, looks the view
     * up under rootView, and casts it to the field type. A null result skips every deeper block
     * and falls through to the single throw at the end. Two ids are roots of included layouts, so
     * their nested bindings are built inside the chain. Only when the innermost block is reached
     * is rootView cast and the constructor called. For example, if notification_icon is missing,
     * the first thirteen lookups succeed, LostCourierBinding has already been bound, and the
     * exception names notification_icon.
     */
    public static FragmentOrderRemakeBinding bind(View rootView) {
        // viewId is overwritten just before each lookup. When the chain breaks, the throw at the
        // end reports the id that failed. The lookups run in a fixed order, so the reported id is
        // stable for a given layout.
        int viewId = R.id.additionalRecyclerView;
        // The cast also applies to non-null results. If a view of another class sits under this
        // id, the result is a ClassCastException that names no id, not the NullPointerException
        // below.
        RecyclerView additionalRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.additionalRecyclerView);
        // A null here skips all 40 later lookups and both nested binds; control lands directly on
        // the throw.
        if (additionalRecyclerView != null) {
            viewId = R.id.addressBarrier;
            // Barrier is a ConstraintLayout helper, but it is required like any other view here. A
            // layout without it fails to bind.
            Barrier addressBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.addressBarrier);
            // From here on, every guard follows the same pattern. Its else path is empty, so
            // control falls out of all enclosing blocks at once.
            if (addressBarrier != null) {
                viewId = R.id.bonuses_gained;
                // A plain TextView cast, so an AppCompatTextView or a GoulashButton under
                // bonuses_gained would also be accepted if GoulashButton extends TextView; only
                // non-TextView classes fail.
                TextView bonusesGained = (TextView) ViewBindings.findChildViewById(rootView, R.id.bonuses_gained);
                if (bonusesGained != null) {
                    viewId = R.id.btn_self_car_arrived;
                    // The first of the five GoulashButton lookups, checked before divider.
                    GoulashButton btnSelfCarArrived = (GoulashButton) ViewBindings.findChildViewById(rootView, R.id.btn_self_car_arrived);
                    if (btnSelfCarArrived != null) {
                        viewId = R.id.divider;
                        // No cast is applied, so only absence can fail this step.
                        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
                        // divider can only fail by being absent, since no cast sits between the
                        // lookup and this check.
                        if (divider != null) {
                            viewId = R.id.image_container;
                            // Cast to androidx CardView, which is a FrameLayout subclass. A plain
                            // FrameLayout under image_container fails with ClassCastException.
                            CardView imageContainer = (CardView) ViewBindings.findChildViewById(rootView, R.id.image_container);
                            if (imageContainer != null) {
                                viewId = R.id.mapConstraint;
                                // Looked up before map_layout, so a layout missing both reports
                                // mapConstraint.
                                ConstraintLayout mapConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.mapConstraint);
                                if (mapConstraint != null) {
                                    viewId = R.id.map_layout;
                                    // The id belongs to the root of an included layout. That root
                                    // is passed to LostCourierBinding.bind instead of rootView.
                                    View mapLayoutView = ViewBindings.findChildViewById(rootView, R.id.map_layout);
                                    // If map_layout is absent, viewId still names it and
                                    // LostCourierBinding.bind is never called.
                                    if (mapLayoutView != null) {
                                        // Runs before any of the later lookups. If it throws, ids
                                        // after map_layout are never checked, and the error comes
                                        // from the nested binding, not from the throw at the end
                                        // of this method.
                                        LostCourierBinding mapLayout = LostCourierBinding.bind(mapLayoutView);
                                        // Reached only after LostCourierBinding.bind has returned,
                                        // so any failure from here on leaves an already built
                                        // nested binding that is then discarded.
                                        viewId = R.id.notification;
                                        // The container found first, then its parts are each
                                        // looked up from rootView in the lines that follow.
                                        ConstraintLayout notification = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.notification);
                                        if (notification != null) {
                                            viewId = R.id.notification_button;
                                            // Cast to GoulashButton. A standard Button or
                                            // MaterialButton here fails unless it is that class or
                                            // a subclass.
                                            GoulashButton notificationButton = (GoulashButton) ViewBindings.findChildViewById(rootView, R.id.notification_button);
                                            if (notificationButton != null) {
                                                viewId = R.id.notification_icon;
                                                // An AppCompatImageView cast needs that class or a
                                                // subclass. A plain ImageView under this id fails
                                                // the cast.
                                                AppCompatImageView notificationIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.notification_icon);
                                                // Once this passes, both image views still to come
                                                // are of the same AppCompat type, and statusImage is
                                                // checked much later, after the shimmer binding.
                                                if (notificationIcon != null) {
                                                    viewId = R.id.notification_title;
                                                    // The AppCompatTextView casts are stricter than the
                                                    // TextView ones. AppCompatTextView extends TextView,
                                                    // so the TextView lookups accept either class, but
                                                    // these five accept only AppCompatTextView or its
                                                    // subclasses.
                                                    AppCompatTextView notificationTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.notification_title);
                                                    // From here the four address ids are checked back to
                                                    // back, one AppCompatTextView after another, with
                                                    // orderAddressLayout between them.
                                                    if (notificationTitle != null) {
                                                        viewId = R.id.orderAddress;
                                                        AppCompatTextView orderAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.orderAddress);
                                                        if (orderAddress != null) {
                                                            viewId = R.id.orderAddressLayout;
                                                            // The only ConstraintLayout among the address ids.
                                                            // Its children are not reached through it; each has
                                                            // its own lookup from rootView.
                                                            ConstraintLayout orderAddressLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.orderAddressLayout);
                                                            if (orderAddressLayout != null) {
                                                                viewId = R.id.orderAddressPostfix;
                                                                // Required like the others. A layout without a
                                                                // postfix view cannot bind even if the screen never
                                                                // shows it.
                                                                AppCompatTextView orderAddressPostfix = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.orderAddressPostfix);
                                                                if (orderAddressPostfix != null) {
                                                                    viewId = R.id.orderAddressType;
                                                                    AppCompatTextView orderAddressType = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.orderAddressType);
                                                                    if (orderAddressType != null) {
                                                                        // With the address group complete, the next five
                                                                        // steps cover the buttons and main containers.
                                                                        viewId = R.id.orderCancelButton;
                                                                        // orderCancelButton and orderContactButton share a
                                                                        // type and are looked up independently. Their order
                                                                        // here only decides which missing id is named first.
                                                                        GoulashButton orderCancelButton = (GoulashButton) ViewBindings.findChildViewById(rootView, R.id.orderCancelButton);
                                                                        // If the cancel button is missing,
                                                                        // orderContactButton is never looked up, so only
                                                                        // orderCancelButton appears in the message.
                                                                        if (orderCancelButton != null) {
                                                                            viewId = R.id.orderContactButton;
                                                                            GoulashButton orderContactButton = (GoulashButton) ViewBindings.findChildViewById(rootView, R.id.orderContactButton);
                                                                            if (orderContactButton != null) {
                                                                                // A ConstraintLayout cast on a child. It is separate
                                                                                // from the root cast done in the final constructor
                                                                                // call.
                                                                                viewId = R.id.orderMainLayout;
                                                                                ConstraintLayout orderMainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.orderMainLayout);
                                                                                if (orderMainLayout != null) {
                                                                                    viewId = R.id.orderMainScroll;
                                                                                    // The single NestedScrollView cast here. A plain
                                                                                    // ScrollView under orderMainScroll fails it.
                                                                                    NestedScrollView orderMainScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.orderMainScroll);
                                                                                    if (orderMainScroll != null) {
                                                                                        viewId = R.id.orderStatusText;
                                                                                        // One of the five AppCompatTextView casts, so a
                                                                                        // plain TextView under orderStatusText throws
                                                                                        // ClassCastException, not the missing-view message.
                                                                                        AppCompatTextView orderStatusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.orderStatusText);
                                                                                        if (orderStatusText != null) {
                                                                                            viewId = R.id.orderStatusTimeRemaining;
                                                                                            // Cast to TextView, not AppCompatTextView like
                                                                                            // orderStatusText just above. The layout may use
                                                                                            // either class under this id.
                                                                                            TextView orderStatusTimeRemaining = (TextView) ViewBindings.findChildViewById(rootView, R.id.orderStatusTimeRemaining);
                                                                                            // Passing here means both status texts exist, and
                                                                                            // the status containers follow.
                                                                                            if (orderStatusTimeRemaining != null) {
                                                                                                viewId = R.id.orderStatusesLayout;
                                                                                                // A ConstraintLayout under orderStatusesLayout. The
                                                                                                // LinearLayout statuses_layout is checked much later
                                                                                                // and is unrelated to this lookup.
                                                                                                ConstraintLayout orderStatusesLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.orderStatusesLayout);
                                                                                                if (orderStatusesLayout != null) {
                                                                                                    viewId = R.id.orderTipsButton;
                                                                                                    // The last GoulashButton lookup. After it, no cast
                                                                                                    // in the chain targets GoulashButton.
                                                                                                    GoulashButton orderTipsButton = (GoulashButton) ViewBindings.findChildViewById(rootView, R.id.orderTipsButton);
                                                                                                    if (orderTipsButton != null) {
                                                                                                        viewId = R.id.popover_clickable_map;
                                                                                                        View popoverClickableMap = ViewBindings.findChildViewById(rootView, R.id.popover_clickable_map);
                                                                                                        // The second of three uncast View lookups, after
                                                                                                        // divider. lost_courier_layout is the third.
                                                                                                        if (popoverClickableMap != null) {
                                                                                                            viewId = R.id.productsRecyclerView;
                                                                                                            // The second RecyclerView cast, done long after
                                                                                                            // additionalRecyclerView at the start of the chain.
                                                                                                            RecyclerView productsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.productsRecyclerView);
                                                                                                            if (productsRecyclerView != null) {
                                                                                                                viewId = R.id.sale;
                                                                                                                // Checked before shimmer. A missing sale means the
                                                                                                                // shimmer binding is never built.
                                                                                                                TextView sale = (TextView) ViewBindings.findChildViewById(rootView, R.id.sale);
                                                                                                                if (sale != null) {
                                                                                                                    viewId = R.id.shimmer;
                                                                                                                    // Like map_layout, this id is on an included
                                                                                                                    // layout's root. The nested binding gets that root,
                                                                                                                    // and the same rule applies: if it throws, later
                                                                                                                    // lookups are skipped.
                                                                                                                    View shimmerView = ViewBindings.findChildViewById(rootView, R.id.shimmer);
                                                                                                                    // Only a non-null shimmer root reaches
                                                                                                                    // ShimmerSkeletonBinding.bind. A null one falls
                                                                                                                    // through with viewId naming shimmer.
                                                                                                                    if (shimmerView != null) {
                                                                                                                        ShimmerSkeletonBinding shimmer = ShimmerSkeletonBinding.bind(shimmerView);
                                                                                                                        // Set only after the nested shimmer binding
                                                                                                                        // returned. Any later failure discards both nested
                                                                                                                        // bindings built so far.
                                                                                                                        viewId = R.id.status_image;
                                                                                                                        // The second AppCompatImageView cast. It rejects a
                                                                                                                        // plain ImageView just as notification_icon does.
                                                                                                                        AppCompatImageView statusImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.status_image);
                                                                                                                        if (statusImage != null) {
                                                                                                                            viewId = R.id.statuses_layout;
                                                                                                                            // The only LinearLayout cast in bind.
                                                                                                                            LinearLayout statusesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.statuses_layout);
                                                                                                                            if (statusesLayout != null) {
                                                                                                                                viewId = R.id.sum;
                                                                                                                                // Value view for the sum pair. titleSum is checked
                                                                                                                                // five steps later.
                                                                                                                                TextView sum = (TextView) ViewBindings.findChildViewById(rootView, R.id.sum);
                                                                                                                                if (sum != null) {
                                                                                                                                    viewId = R.id.titleBarrier;
                                                                                                                                    // A second Barrier, required just like
                                                                                                                                    // addressBarrier.
                                                                                                                                    Barrier titleBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.titleBarrier);
                                                                                                                                    if (titleBarrier != null) {
                                                                                                                                        viewId = R.id.title_bonuses_gained;
                                                                                                                                        // Looked up more than twenty steps after
                                                                                                                                        // bonusesGained, though the two fields sit next to
                                                                                                                                        // each other.
                                                                                                                                        TextView titleBonusesGained = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_bonuses_gained);
                                                                                                                                        if (titleBonusesGained != null) {
                                                                                                                                            viewId = R.id.titleCancelOrder;
                                                                                                                                            // A TextView lookup under an id distinct from
                                                                                                                                            // orderCancelButton. Both must exist.
                                                                                                                                            TextView titleCancelOrder = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleCancelOrder);
                                                                                                                                            if (titleCancelOrder != null) {
                                                                                                                                                viewId = R.id.title_sale;
                                                                                                                                                // Looked up only after sum and titleBarrier have
                                                                                                                                                // been found.
                                                                                                                                                TextView titleSale = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_sale);
                                                                                                                                                if (titleSale != null) {
                                                                                                                                                    viewId = R.id.title_sum;
                                                                                                                                                    // Title for sum, checked after titleSale.
                                                                                                                                                    TextView titleSum = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_sum);
                                                                                                                                                    if (titleSum != null) {
                                                                                                                                                        viewId = R.id.title_total_amount_clean;
                                                                                                                                                        // Title for the total. Its value, totalAmountClean,
                                                                                                                                                        // is checked two steps later, after the toolbar.
                                                                                                                                                        TextView titleTotalAmountClean = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_total_amount_clean);
                                                                                                                                                        if (titleTotalAmountClean != null) {
                                                                                                                                                            viewId = R.id.toolbarOrderLayout;
                                                                                                                                                            // The one GoulashToolbar cast in bind.
                                                                                                                                                            GoulashToolbar toolbarOrderLayout = (GoulashToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbarOrderLayout);
                                                                                                                                                            if (toolbarOrderLayout != null) {
                                                                                                                                                                viewId = R.id.total_amount_clean;
                                                                                                                                                                // The last id in field order, but two lookups still
                                                                                                                                                                // follow it.
                                                                                                                                                                TextView totalAmountClean = (TextView) ViewBindings.findChildViewById(rootView, R.id.total_amount_clean);
                                                                                                                                                                if (totalAmountClean != null) {
                                                                                                                                                                    // loading_view is checked out of field order, after
                                                                                                                                                                    // every other typed view. A layout missing it and
                                                                                                                                                                    // any earlier id reports the earlier one.
                                                                                                                                                                    viewId = R.id.loading_view;
                                                                                                                                                                    // The only ProgressBar cast. A ProgressBar subclass
                                                                                                                                                                    // such as a horizontal style widget still passes.
                                                                                                                                                                    ProgressBar loadingView = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading_view);
                                                                                                                                                                    if (loadingView != null) {
                                                                                                                                                                        // Last viewId assignment. If the throw is reached
                                                                                                                                                                        // from here, the message names lost_courier_layout.
                                                                                                                                                                        viewId = R.id.lost_courier_layout;
                                                                                                                                                                        // The last of the 41 lookups, and the third with no
                                                                                                                                                                        // cast, so only absence can fail it.
                                                                                                                                                                        View lostCourierLayout = ViewBindings.findChildViewById(rootView, R.id.lost_courier_layout);
                                                                                                                                                                        // Passing this check means all 41 lookups succeeded
                                                                                                                                                                        // and both nested bindings exist. Only the root cast
                                                                                                                                                                        // below can still fail.
                                                                                                                                                                        if (lostCourierLayout != null) {
                                                                                                                                                                            // The arguments are positional, and many share a
                                                                                                                                                                            // type: ten TextView, and five each of
                                                                                                                                                                            // AppCompatTextView, GoulashButton and
                                                                                                                                                                            // ConstraintLayout. Swapping two of the same type
                                                                                                                                                                            // still compiles but wires a field to the wrong
                                                                                                                                                                            // view, so keep this list aligned with the
                                                                                                                                                                            // constructor parameters. The root cast to
                                                                                                                                                                            // ConstraintLayout is the last check and can still
                                                                                                                                                                            // throw after all 41 lookups succeed.
                                                                                                                                                                            return new FragmentOrderRemakeBinding(
                                                                                                                                                                                    (ConstraintLayout) rootView,
                                                                                                                                                                                    additionalRecyclerView,
                                                                                                                                                                                    addressBarrier,
                                                                                                                                                                                    bonusesGained,
                                                                                                                                                                                    btnSelfCarArrived,
                                                                                                                                                                                    divider,
                                                                                                                                                                                    imageContainer,
                                                                                                                                                                                    loadingView,
                                                                                                                                                                                    lostCourierLayout,
                                                                                                                                                                                    mapConstraint,
                                                                                                                                                                                    mapLayout,
                                                                                                                                                                                    notification,
                                                                                                                                                                                    notificationButton,
                                                                                                                                                                                    notificationIcon,
                                                                                                                                                                                    notificationTitle,
                                                                                                                                                                                    orderAddress,
                                                                                                                                                                                    orderAddressLayout,
                                                                                                                                                                                    orderAddressPostfix,
                                                                                                                                                                                    orderAddressType,
                                                                                                                                                                                    orderCancelButton,
                                                                                                                                                                                    orderContactButton,
                                                                                                                                                                                    orderMainLayout,
                                                                                                                                                                                    orderMainScroll,
                                                                                                                                                                                    orderStatusText,
                                                                                                                                                                                    orderStatusTimeRemaining,
                                                                                                                                                                                    orderStatusesLayout,
                                                                                                                                                                                    orderTipsButton,
                                                                                                                                                                                    popoverClickableMap,
                                                                                                                                                                                    productsRecyclerView,
                                                                                                                                                                                    sale,
                                                                                                                                                                                    shimmer,
                                                                                                                                                                                    statusImage,
                                                                                                                                                                                    statusesLayout,
                                                                                                                                                                                    sum,
                                                                                                                                                                                    titleBarrier,
                                                                                                                                                                                    titleBonusesGained,
                                                                                                                                                                                    titleCancelOrder,
                                                                                                                                                                                    titleSale,
                                                                                                                                                                                    titleSum,
                                                                                                                                                                                    titleTotalAmountClean,
                                                                                                                                                                                    toolbarOrderLayout,
                                                                                                                                                                                    totalAmountClean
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

        // Only the first missing id is reported per call. If both sale and sum were absent, the
        // message would name sale, because it is looked up earlier; sum would only surface on the
        // next attempt. rootView must be non-null for this line to build the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
