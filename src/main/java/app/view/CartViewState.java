/*
 * Mirrors every CartView call as a Moxy ViewCommand, queues it according to its strategy and
 * forwards the call to each attached view, so the presenter can drive the cart screen even while
 * no view is attached. Each override builds its command and calls viewCommands.beforeApply. It
 * returns early when hasNotView() is true; otherwise it calls the same method on every view before
 * afterApply. Nine commands use AddToEndSingleStrategy and form the state a newly attached view
 * receives. Six use OneExecutionStateStrategy and are removed after their first delivery, and five
 * use SkipStrategy and reach only views attached at the time.
 */
package app.view;

import java.util.List;

import app.catalog3.CatalogItemModel;
import app.catalog3.PromoEvent;
import app.domain.model.Cart;
import app.domain.model.CartItem;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Each nested command's apply decides which CartView method a replay calls; its class name and tag
 * do not affect that, so trace a command by its apply body.
 */
public class CartViewState extends MvpViewState<CartView> implements CartView {
    /**
     * SkipStrategy: an error raised while no view is attached is discarded, not replayed.
     */
    @Override
    public void showError(Throwable throwable) {
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(throwable);
        viewCommands.beforeApply(command);
        // Returning before afterApply leaves whatever beforeApply queued in place; this is how a
        // one-shot command such as the promo dialog survives until a view attaches.
        if (hasNotView()) return;
        for (CartView view : views) {
            view.showError(throwable);
        }
        viewCommands.afterApply(command);
    }

    public class ShowThrowErrorCommand extends ViewCommand<CartView> {
        public final Throwable throwable;

        ShowThrowErrorCommand(Throwable throwable) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showError(throwable);
        }
    }

    /**
     * One-shot: queued by beforeApply and removed by afterApply once attached views have received
     * it. With no view attached, it waits and reaches only the first view to attach.
     */
    @Override
    public void showPromoEvent(PromoEvent promoEvent) {
        ShowDialogPromoEventCommand command = new ShowDialogPromoEventCommand(promoEvent);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CartView view : views) {
            view.showPromoEvent(promoEvent);
        }
        viewCommands.afterApply(command);
    }

    public class ShowDialogPromoEventCommand extends ViewCommand<CartView> {
        public final PromoEvent promoEvent;

        ShowDialogPromoEventCommand(PromoEvent promoEvent) {
            super("showDialogPromoEvent", OneExecutionStateStrategy.class);
            this.promoEvent = promoEvent;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showPromoEvent(promoEvent);
        }
    }

    /**
     * Sent as NavigateToConfirmationCommand under OneExecutionStateStrategy, so a hideLoading call
     * made with no view attached is delivered once when a view attaches, and not again after that.
     */
    @Override
    public void hideLoading() {
        NavigateToConfirmationCommand command = new NavigateToConfirmationCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CartView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }

    public class NavigateToConfirmationCommand extends ViewCommand<CartView> {
        NavigateToConfirmationCommand() {
            super("navigateToConfirmation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * SkipStrategy. Its tag showError is shared with two other commands below, which has no effect
     * on the queue because none of them is ever stored.
     */
    @Override
    public void showMessage(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CartView view : views) {
            view.showMessage(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<CartView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showMessage(message);
        }
    }

    /**
     * One-shot, so a later reattach does not repeat an update notice that was already delivered.
     */
    @Override
    public void showCartUpdated() {
        ShowToastSuccessApplyPromoCommand command = new ShowToastSuccessApplyPromoCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CartView view : views) {
            view.showCartUpdated();
        }
        viewCommands.afterApply(command);
    }

    public class ShowToastSuccessApplyPromoCommand extends ViewCommand<CartView> {
        ShowToastSuccessApplyPromoCommand() {
            super("showToastSuccessApplyPromo", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showCartUpdated();
        }
    }

    /**
     * AddToEndSingleStrategy compares command classes: a new RenderItemsCommand removes the
     * previous one and is appended. So showItems, showCart, showItems leaves the queue holding the
     * showCart command followed by the latest showItems.
     */
    @Override
    public void showItems(List<?> items, Integer position) {
        RenderItemsCommand command = new RenderItemsCommand(items, position);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CartView view : views) {
            view.showItems(items, position);
        }
        viewCommands.afterApply(command);
    }

    public class RenderItemsCommand extends ViewCommand<CartView> {
        /**
         * Wildcard list stored by reference; element types are not checked here and reach the view
         * as given.
         */
        public final List<?> items;
        /**
         * Boxed, so a null position reaches the view unchanged.
         */
        public final Integer position;

        RenderItemsCommand(List<?> items, Integer position) {
            super("renderItems", AddToEndSingleStrategy.class);
            this.items = items;
            this.position = position;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showItems(items, position);
        }
    }

    /**
     * Only the newest recommended list is kept for replay, and the command holds the caller's list
     * reference rather than a copy.
     */
    @Override
    public void showProducts(List<CatalogItemModel> recommendedItems) {
        RenderRecommendedProductsCommand command = new RenderRecommendedProductsCommand(recommendedItems);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CartView view : views) {
            view.showProducts(recommendedItems);
        }
        viewCommands.afterApply(command);
    }

    public class RenderRecommendedProductsCommand extends ViewCommand<CartView> {
        public final List<CatalogItemModel> items;

        RenderRecommendedProductsCommand(List<CatalogItemModel> items) {
            super("renderRecommendedProducts", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showProducts(items);
        }
    }

    /**
     * Replaces only earlier UpdateAdditionalItemsCommand entries. showCartItemsUpdate uses a
     * different class and strategy, so the two never replace each other.
     */
    @Override
    public void showCartItems(List<CartItem> cartItems) {
        UpdateAdditionalItemsCommand command = new UpdateAdditionalItemsCommand(cartItems);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CartView view : views) {
            view.showCartItems(cartItems);
        }
        viewCommands.afterApply(command);
    }

    public class UpdateAdditionalItemsCommand extends ViewCommand<CartView> {
        public final List<CartItem> items;

        UpdateAdditionalItemsCommand(List<CartItem> items) {
            super("updateAdditionalItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showCartItems(items);
        }
    }

    /**
     * Kept under AddToEndSingleStrategy, so only the last position survives and is applied again
     * to each view that attaches later. For example, removals at 3 then 5 leave one command with
     * position 5.
     */
    @Override
    public void showProductRemoved(int position) {
        UpdateRecommendedProductCommand command = new UpdateRecommendedProductCommand(position);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CartView view : views) {
            view.showProductRemoved(position);
        }
        viewCommands.afterApply(command);
    }

    public class UpdateRecommendedProductCommand extends ViewCommand<CartView> {
        public final int position;

        UpdateRecommendedProductCommand(int position) {
            super("updateRecommendedProduct", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showProductRemoved(position);
        }
    }

    /**
     * The whole event list is replayed state; a single event goes through showPromoEvent, which is
     * one-shot instead.
     */
    @Override
    public void showPromoEvents(List<PromoEvent> promoEvents) {
        UpdatePromoEventsCommand command = new UpdatePromoEventsCommand(promoEvents);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CartView view : views) {
            view.showPromoEvents(promoEvents);
        }
        viewCommands.afterApply(command);
    }

    public class UpdatePromoEventsCommand extends ViewCommand<CartView> {
        public final List<PromoEvent> promoEvents;

        UpdatePromoEventsCommand(List<PromoEvent> promoEvents) {
            super("updatePromoEvents", AddToEndSingleStrategy.class);
            this.promoEvents = promoEvents;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showPromoEvents(promoEvents);
        }
    }

    /**
     * Last value wins: true then false leaves a single queued command with visible = false.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        ShowLoadingCommand command = new ShowLoadingCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CartView view : views) {
            view.setLoadingVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<CartView> {
        public final boolean visible;

        ShowLoadingCommand(boolean visible) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.setLoadingVisible(visible);
        }
    }

    /**
     * SkipStrategy; the resource id is shown only to views attached now and is never replayed.
     */
    @Override
    public void showMessageRes(int messageRes) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(messageRes);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CartView view : views) {
            view.showMessageRes(messageRes);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorMessageCommand extends ViewCommand<CartView> {
        public final int messageRes;

        ShowErrorMessageCommand(int messageRes) {
            super("showError", SkipStrategy.class);
            this.messageRes = messageRes;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showMessageRes(messageRes);
        }
    }

    /**
     * One-shot: the items go to attached views once, or wait for the first view to attach, and are
     * then removed so they are not shown again.
     */
    @Override
    public void showCartItemsUpdate(List<CartItem> items) {
        ShowCartConfirmationDialogCommand command = new ShowCartConfirmationDialogCommand(items);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CartView view : views) {
            view.showCartItemsUpdate(items);
        }
        viewCommands.afterApply(command);
    }

    public class ShowCartConfirmationDialogCommand extends ViewCommand<CartView> {
        public final List<CartItem> items;

        ShowCartConfirmationDialogCommand(List<CartItem> items) {
            super("showCartConfirmationDialog", OneExecutionStateStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showCartItemsUpdate(items);
        }
    }

    /**
     * The whole Cart object is the replayed state; a newer call drops the queued one, so a
     * reattached view receives only the latest cart.
     */
    @Override
    public void showCart(Cart cart) {
        UpdateDeliveryInfoPanelCommand command = new UpdateDeliveryInfoPanelCommand(cart);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CartView view : views) {
            view.showCart(cart);
        }
        viewCommands.afterApply(command);
    }

    public class UpdateDeliveryInfoPanelCommand extends ViewCommand<CartView> {
        public final Cart cart;

        UpdateDeliveryInfoPanelCommand(Cart cart) {
            super("updateDeliveryInfoPanel", AddToEndSingleStrategy.class);
            this.cart = cart;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showCart(cart);
        }
    }

    /**
     * One-shot with no arguments. If it is called twice before any view attaches, both commands
     * queue, because this strategy does not remove earlier ones, and the view receives
     * showCartEmpty twice.
     */
    @Override
    public void showCartEmpty() {
        ShowClearCartConfirmationDialogCommand command = new ShowClearCartConfirmationDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CartView view : views) {
            view.showCartEmpty();
        }
        viewCommands.afterApply(command);
    }

    public class ShowClearCartConfirmationDialogCommand extends ViewCommand<CartView> {
        ShowClearCartConfirmationDialogCommand() {
            super("showClearCartConfirmationDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showCartEmpty();
        }
    }

    /**
     * Stores the varargs array as received, an empty array when no args are given; SkipStrategy
     * means it is never kept for replay.
     */
    @Override
    public void showFormattedMessage(int msgRes, Object... args) {
        ShowFormattedErrorCommand command = new ShowFormattedErrorCommand(msgRes, args);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CartView view : views) {
            view.showFormattedMessage(msgRes, args);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedErrorCommand extends ViewCommand<CartView> {
        public final int msgRes;
        public final Object[] args;

        ShowFormattedErrorCommand(int msgRes, Object[] args) {
            super("showError", SkipStrategy.class);
            this.msgRes = msgRes;
            this.args = args;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showFormattedMessage(msgRes, args);
        }
    }

    /**
     * Replayed state, not a one-shot: the last isSuccess value is applied again to each view that
     * attaches.
     */
    @Override
    public void showOrderSuccess(boolean isSuccess) {
        UpdateInputStrokeCommand command = new UpdateInputStrokeCommand(isSuccess);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CartView view : views) {
            view.showOrderSuccess(isSuccess);
        }
        viewCommands.afterApply(command);
    }

    public class UpdateInputStrokeCommand extends ViewCommand<CartView> {
        public final boolean isSuccess;

        UpdateInputStrokeCommand(boolean isSuccess) {
            super("updateInputStroke", AddToEndSingleStrategy.class);
            this.isSuccess = isSuccess;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showOrderSuccess(isSuccess);
        }
    }

    /**
     * One-shot carrying two strings; either may be null, since nothing here checks them.
     */
    @Override
    public void showPromoError(String promo, String inActivePromo) {
        ShowPromoConfirmationCommand command = new ShowPromoConfirmationCommand(promo, inActivePromo);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CartView view : views) {
            view.showPromoError(promo, inActivePromo);
        }
        viewCommands.afterApply(command);
    }

    public class ShowPromoConfirmationCommand extends ViewCommand<CartView> {
        public final String promo;
        public final String inActivePromo;

        ShowPromoConfirmationCommand(String promo, String inActivePromo) {
            super("showPromoConfirmation", OneExecutionStateStrategy.class);
            this.promo = promo;
            this.inActivePromo = inActivePromo;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showPromoError(promo, inActivePromo);
        }
    }

    /**
     * Last flag wins under AddToEndSingleStrategy, so a reattached view gets the most recent
     * enabled state.
     */
    @Override
    public void showCheckoutEnabled(boolean isEnabled) {
        ShowEmptyCartMessageCommand command = new ShowEmptyCartMessageCommand(isEnabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CartView view : views) {
            view.showCheckoutEnabled(isEnabled);
        }
        viewCommands.afterApply(command);
    }

    public class ShowEmptyCartMessageCommand extends ViewCommand<CartView> {
        public final boolean isEnabled;

        ShowEmptyCartMessageCommand(boolean isEnabled) {
            super("showEmptyCartMessage", AddToEndSingleStrategy.class);
            this.isEnabled = isEnabled;
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showCheckoutEnabled(isEnabled);
        }
    }

    /**
     * SkipStrategy: this generic error is not replayed either.
     */
    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (CartView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<CartView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(CartView mvpView) {
            mvpView.showDefaultError();
        }
    }
}
