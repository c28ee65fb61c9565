/*
 * Keeps the catalog screen's state across view detach and reattach by pairing each CatalogView
 * method with a command whose strategy decides what is kept. Screen data (catalog, categories,
 * stories, orders, cart, setDeliveryTime values, address fields, progress, refresh and unread
 * flags) uses AddToEndSingleStrategy, so only the latest value of each is replayed. Page opening,
 * product selection, stop list, score info, blocking, hideCatalogLoading and showEmpty use
 * OneExecutionStateStrategy and replay at most once. Messages, errors and updateDeliveryTime use
 * SkipStrategy and reach only the views attached at call time.
 */
package app.view;

import java.util.Date;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.catalog3.CartItem;
import app.catalog.model2.CatalogCategoryAdapterModel;
import app.catalog.model2.CatalogItemAdapterModel;
import app.catalog.model2.CatalogSubcategoryAdapterModel;
import app.domain.model.Cart;
import app.domain.model.Delivery;
import app.domain.model.Order;
import app.domain.model.PromoPage;
import app.domain.model.ScoreOrderInfo;

/**
 * Stands between the presenter and CatalogView. Every method queues a command through
 * viewCommands and then forwards the call to each attached view, so a view that attaches later is
 * brought up to date by replaying whatever its strategy kept.
 */
public class CheckoutViewState extends MvpViewState<CatalogView> implements CatalogView {
    @Override
    public void showPages(int pageId, int[] pageIdArray) {
        // pageIdArray is stored by reference. If no view is attached, this one-shot command waits
        // in the queue, and a later replay reads the array as it is then, not as it was at this
        // call.
        ShowStorieFragmentCommand command = new ShowStorieFragmentCommand(pageId, pageIdArray);
        // Queueing comes first so the command is already in place if no view is attached;
        // afterApply then removes it once the attached views have run it.
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            // Every attached view gets the same call with the same arguments, in the iteration
            // order of views.
            for (CatalogView view : this.views) {
                view.showPages(pageId, pageIdArray);
            }

            // afterApply removes this one-shot command now that the attached views have run it;
            // without this call the page would be opened again on the next attach.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showCatalog(List<? extends kotlin.Triple<CatalogCategoryAdapterModel, ? extends List<CatalogSubcategoryAdapterModel>, ? extends List<CatalogItemAdapterModel>>> catalog) {
        // The catalog list is kept as the only SubmitCatalogCommand in the queue. A newer call
        // replaces the older one, so a reattached view renders only the latest catalog, not every
        // intermediate one.
        SubmitCatalogCommand command = new SubmitCatalogCommand(catalog);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (CatalogView view : this.views) {
                view.showCatalog(catalog);
            }

            // For this AddToEndSingleStrategy command, afterApply leaves the queue as beforeApply
            // left it, so the catalog stays available for the next attach.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void selectProduct(Integer categoryId, Integer productId) {
        // Selection is one-shot: it is replayed at most once, so a view that attaches after it has
        // run does not scroll to the product again. Null ids are passed through to the view
        // unchanged.
        ShowInitialScrollCommand command = new ShowInitialScrollCommand(categoryId, productId);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (CatalogView view : this.views) {
                view.selectProduct(categoryId, productId);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showError(Throwable error) {
        // SkipStrategy keeps nothing, so a Throwable reported while no view is attached is
        // dropped.
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(error);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (CatalogView view : this.views) {
                view.showError(error);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void setDeliveryTime(Delivery.DeliveryType deliveryType, Date deliveryDate, Integer deliveryTime) {
        // setDeliveryTime and updateDeliveryTime take the same arguments but use different
        // strategies. This one is kept for replay (latest value only), while updateDeliveryTime is
        // skipped when no view is attached.
        InitDeliveryInfoCommand command = new InitDeliveryInfoCommand(deliveryType, deliveryDate, deliveryTime);
        this.viewCommands.beforeApply(command);
        // Views are called only when at least one is attached; otherwise the stored command is the
        // only record of the delivery time.
        if (!this.hasNotView()) {
            for (CatalogView view : this.views) {
                view.setDeliveryTime(deliveryType, deliveryDate, deliveryTime);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideCatalogLoading() {
        // Queued with OneExecutionStateStrategy, so if no view is present now, hiding the catalog
        // loader is replayed once to a view that attaches later.
        ShowAddressCheckDialogCommand command = new ShowAddressCheckDialogCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (CatalogView view : this.views) {
                view.hideCatalogLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showMessage(String error) {
        // The String is wrapped in ShowErrorCommand with SkipStrategy, so it is delivered only to
        // the views attached at this moment.
        ShowErrorCommand command = new ShowErrorCommand(error);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (CatalogView view : this.views) {
                view.showMessage(error);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void updateDeliveryTime(Delivery.DeliveryType deliveryType, Date deliveryDate, Integer deliveryTime) {
        // Not stored for replay. A view that attaches later still receives the values last passed
        // to setDeliveryTime, not this update.
        ShowDeliveryInfoDialogCommand command = new ShowDeliveryInfoDialogCommand(deliveryType, deliveryDate, deliveryTime);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (CatalogView view : this.views) {
                view.updateDeliveryTime(deliveryType, deliveryDate, deliveryTime);
            }

            // Called even for this skipped command; SkipStrategy's afterApply does nothing, so the
            // queue is unchanged.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showAddressFields(String street, String number, String cityName) {
        // Street, number and city travel together in one command, so a later call replaces all
        // three in the queue, never just one field.
        SubmitDeliveryAddressCommand command = new SubmitDeliveryAddressCommand(street, number, cityName);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (CatalogView view : this.views) {
                view.showAddressFields(street, number, cityName);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showProgress(boolean show) {
        // Both true and false are queued as the same command class, so the last call wins. After
        // showProgress(true) then showProgress(false), a reattached view receives only false.
        ShowShimmerCommand command = new ShowShimmerCommand(show);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (CatalogView view : this.views) {
                view.showProgress(show);
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public void showRefresh(boolean show) {
        // Same last-call-wins rule as showProgress, applied to the refresh indicator.
        ShowConnectionErrorCommand command = new ShowConnectionErrorCommand(show);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (CatalogView view : this.views) {
                view.showRefresh(show);
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public void showStops(List<CartItem> stopList) {
        // The stop list is shown once. If no view is attached, it waits, runs on the next attach
        // and is then dropped.
        ShowStopListDialogCommand command = new ShowStopListDialogCommand(stopList);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (CatalogView view : this.views) {
                view.showStops(stopList);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showEmpty() {
        // OneExecutionStateStrategy appends without replacing earlier entries. Two showEmpty calls
        // made before any view attaches therefore queue two copies, and both are replayed.
        ShowUpdateAppDialogCommand command = new ShowUpdateAppDialogCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (CatalogView view : this.views) {
                view.showEmpty();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showStories(List<PromoPage> stories) {
        // Stories follow the same replace-on-resubmit rule as the catalog.
        SubmitStoriesCommand command = new SubmitStoriesCommand(stories);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (CatalogView view : this.views) {
                view.showStories(stories);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showCart(Cart cart) {
        // Each cart update supersedes the previous queued cart, so only the most recent Cart
        // object is replayed.
        UpdateCartInfoCommand command = new UpdateCartInfoCommand(cart);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (CatalogView view : this.views) {
                view.showCart(cart);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void setBlocking(boolean show) {
        // Unlike showProgress and showRefresh, the blocking flag is one-shot. Once it has run it
        // is not replayed, so a view attaching afterwards does not receive the last blocking
        // state.
        ShowLocationBubbleCommand command = new ShowLocationBubbleCommand(show);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (CatalogView view : this.views) {
                view.setBlocking(show);
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public void showOrders(List<Order> orders) {
        // Orders are replayed latest-only, like the catalog and categories.
        SubmitCurrentOrdersCommand command = new SubmitCurrentOrdersCommand(orders);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (CatalogView view : this.views) {
                view.showOrders(orders);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showScoreInfo(ScoreOrderInfo scoreOrderInfo) {
        // Score info is delivered once; with no view attached, it waits in the queue until one
        // attaches.
        ShowRateLastOrderDialogCommand command = new ShowRateLastOrderDialogCommand(scoreOrderInfo);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (CatalogView view : this.views) {
                view.showScoreInfo(scoreOrderInfo);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showCategories(List<CatalogCategoryAdapterModel> categories) {
        // Categories and the full catalog use separate command classes, so a newer categories list
        // does not displace the queued catalog. Both are replayed in the order they were last
        // submitted.
        SubmitCategoriesCommand command = new SubmitCategoriesCommand(categories);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (CatalogView view : this.views) {
                view.showCategories(categories);
            }

            this.viewCommands.afterApply(command);
        }
    }



    /**
     * Each command below stores its arguments in public final fields at construction, and its
     * apply calls the one CatalogView method it was created for with exactly those values. The
     * strategy class in each super call fixes how viewCommands treats it.
     */
    public class ShowDeliveryInfoDialogCommand extends ViewCommand<CatalogView> {
        public final Delivery.DeliveryType deliveryType;
        public final Date deliveryDate;
        public final Integer deliveryTime;

        ShowDeliveryInfoDialogCommand(Delivery.DeliveryType deliveryType, Date deliveryDate, Integer deliveryTime) {
            super("showDeliveryInfoDialog", SkipStrategy.class);
            this.deliveryType = deliveryType;
            this.deliveryDate = deliveryDate;
            this.deliveryTime = deliveryTime;
        }

        @Override
        public void apply(CatalogView view) {
            view.updateDeliveryTime(this.deliveryType, this.deliveryDate, this.deliveryTime);
        }
    }

    public class ShowAddressCheckDialogCommand extends ViewCommand<CatalogView> {
        ShowAddressCheckDialogCommand() {
            super("showAddressCheckDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CatalogView view) {
            view.hideCatalogLoading();
        }
    }

    public class ShowUpdateAppDialogCommand extends ViewCommand<CatalogView> {
        ShowUpdateAppDialogCommand() {
            super("showUpdateAppDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CatalogView view) {
            view.showEmpty();
        }
    }

    public class ShowRateLastOrderDialogCommand extends ViewCommand<CatalogView> {
        public final ScoreOrderInfo scoreOrderInfo;

        ShowRateLastOrderDialogCommand(ScoreOrderInfo scoreOrderInfo) {
            super("showRateLastOrderDialog", OneExecutionStateStrategy.class);
            this.scoreOrderInfo = scoreOrderInfo;
        }

        @Override
        public void apply(CatalogView view) {
            view.showScoreInfo(this.scoreOrderInfo);
        }
    }

    public class ShowStorieFragmentCommand extends ViewCommand<CatalogView> {
        public final int pageId;
        public final int[] pageIdArray;

        ShowStorieFragmentCommand(int pageId, int[] pageIdArray) {
            super("showStorieFragment", OneExecutionStateStrategy.class);
            this.pageId = pageId;
            this.pageIdArray = pageIdArray;
        }

        @Override
        public void apply(CatalogView view) {
            view.showPages(this.pageId, this.pageIdArray);
        }
    }
    public class ShowInitialScrollCommand extends ViewCommand<CatalogView> {
        public final Integer categoryId;
        public final Integer productId;

        ShowInitialScrollCommand(Integer categoryId, Integer productId) {
            super("showInitialScroll", OneExecutionStateStrategy.class);
            this.categoryId = categoryId;
            this.productId = productId;
        }

        @Override
        public void apply(CatalogView view) {
            view.selectProduct(this.categoryId, this.productId);
        }
    }
    public class SubmitCatalogCommand extends ViewCommand<CatalogView> {
        public final List<? extends kotlin.Triple<CatalogCategoryAdapterModel, ? extends List<CatalogSubcategoryAdapterModel>, ? extends List<CatalogItemAdapterModel>>> catalog;

        SubmitCatalogCommand(List<? extends kotlin.Triple<CatalogCategoryAdapterModel, ? extends List<CatalogSubcategoryAdapterModel>, ? extends List<CatalogItemAdapterModel>>> catalog) {
            super("submitCatalog", AddToEndSingleStrategy.class);
            // Stores the list reference as given, so a view attaching later gets that same list
            // object.
            this.catalog = catalog;
        }

        @Override
        public void apply(CatalogView view) {
            view.showCatalog(this.catalog);
        }
    }

    public class SubmitCategoriesCommand extends ViewCommand<CatalogView> {
        public final List<CatalogCategoryAdapterModel> categories;

        SubmitCategoriesCommand(List<CatalogCategoryAdapterModel> categories) {
            super("submitCategories", AddToEndSingleStrategy.class);
            this.categories = categories;
        }

        @Override
        public void apply(CatalogView view) {
            view.showCategories(this.categories);
        }
    }

    public class SubmitStoriesCommand extends ViewCommand<CatalogView> {
        public final List<PromoPage> stories;

        SubmitStoriesCommand(List<PromoPage> stories) {
            super("submitStories", AddToEndSingleStrategy.class);
            this.stories = stories;
        }

        @Override
        public void apply(CatalogView view) {
            view.showStories(this.stories);
        }
    }

    public class SubmitCurrentOrdersCommand extends ViewCommand<CatalogView> {
        public final List<Order> orders;

        SubmitCurrentOrdersCommand(List<Order> orders) {
            super("submitCurrentOrders", AddToEndSingleStrategy.class);
            this.orders = orders;
        }

        @Override
        public void apply(CatalogView view) {
            view.showOrders(this.orders);
        }
    }

    /**
     * Holds the Cart reference passed to showCart; replay hands that same object to the new view.
     */
    public class UpdateCartInfoCommand extends ViewCommand<CatalogView> {
        public final Cart cart;

        UpdateCartInfoCommand(Cart cart) {
            super("updateCartInfo", AddToEndSingleStrategy.class);
            this.cart = cart;
        }

        @Override
        public void apply(CatalogView view) {
            view.showCart(this.cart);
        }
    }

    /**
     * Shares its argument list with ShowDeliveryInfoDialogCommand but not its strategy: this is
     * the one kept in the queue.
     */
    public class InitDeliveryInfoCommand extends ViewCommand<CatalogView> {
        public final Delivery.DeliveryType deliveryType;
        public final Date deliveryDate;
        public final Integer deliveryTime;

        InitDeliveryInfoCommand(Delivery.DeliveryType deliveryType, Date deliveryDate, Integer deliveryTime) {
            super("initDeliveryInfo", AddToEndSingleStrategy.class);
            this.deliveryType = deliveryType;
            this.deliveryDate = deliveryDate;
            this.deliveryTime = deliveryTime;
        }

        @Override
        public void apply(CatalogView view) {
            view.setDeliveryTime(this.deliveryType, this.deliveryDate, this.deliveryTime);
        }
    }

    /**
     * Holds the stop list for a single replay; the list reference is kept as passed.
     */
    public class ShowStopListDialogCommand extends ViewCommand<CatalogView> {
        public final List<CartItem> stopList;

        ShowStopListDialogCommand(List<CartItem> stopList) {
            super("showStopListDialog", OneExecutionStateStrategy.class);
            this.stopList = stopList;
        }

        @Override
        public void apply(CatalogView view) {
            view.showStops(this.stopList);
        }
    }

    /**
     * The three address strings are stored as passed, including null, and replayed together in the
     * original argument order.
     */
    public class SubmitDeliveryAddressCommand extends ViewCommand<CatalogView> {
        public final String street;
        public final String number;
        public final String cityName;

        SubmitDeliveryAddressCommand(String street, String number, String cityName) {
            super("submitDeliveryAddress", AddToEndSingleStrategy.class);
            this.street = street;
            this.number = number;
            this.cityName = cityName;
        }

        @Override
        public void apply(CatalogView view) {
            view.showAddressFields(this.street, this.number, this.cityName);
        }
    }


    public class ShowLocationBubbleCommand extends ViewCommand<CatalogView> {
        public final boolean show;

        ShowLocationBubbleCommand(boolean show) {
            super("showLocationBubble", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(CatalogView view) {
            view.setBlocking(this.show);
        }
    }
    public class ShowShimmerCommand extends ViewCommand<CatalogView> {
        public final boolean show;

        ShowShimmerCommand(boolean show) {
            // Progress is kept latest-only, so a view reattaching during a load still shows the
            // loader until showProgress(false) replaces the entry.
            super("showShimmer", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(CatalogView view) {
            view.showProgress(this.show);
        }
    }

    public class ShowConnectionErrorCommand extends ViewCommand<CatalogView> {
        public final boolean show;

        ShowConnectionErrorCommand(boolean show) {
            super("showConnectionError", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(CatalogView view) {
            view.showRefresh(this.show);
        }
    }

    public class ShowErrorCommand extends ViewCommand<CatalogView> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CatalogView view) {
            view.showMessage(this.error);
        }
    }

    public class ShowThrowErrorCommand extends ViewCommand<CatalogView> {
        public final Throwable error;

        ShowThrowErrorCommand(Throwable error) {
            super("showThrowError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(CatalogView view) {
            view.showError(this.error);
        }
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        // The early return skips afterApply, as the nested-if methods do; with SkipStrategy
        // neither call stores nor removes anything.
        if (hasNotView()) return;
        for (CatalogView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<CatalogView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(CatalogView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        // formatArgs is the varargs array itself, passed unchanged to every attached view; nothing
        // is kept for later views.
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        // With no view attached, the arguments are simply discarded, since beforeApply stored
        // nothing.
        if (hasNotView()) return;
        for (CatalogView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<CatalogView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(CatalogView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessageRes(int message) {
        // The resource id is passed through as an int and, with SkipStrategy, shown only to the
        // views attached now.
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (CatalogView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<CatalogView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CatalogView mvpView) {
            mvpView.showMessageRes(message);
        }
    }

    @Override
    public void showUnreadMessages(boolean exist) {
        // The unread flag is kept for replay, unlike the message calls around it. A reattached
        // view gets the most recent value, for example false after calls with true then false.
        ShowUnreadMessagesCommand command = new ShowUnreadMessagesCommand(exist);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (CatalogView view : views) {
            view.showUnreadMessages(exist);
        }
        viewCommands.afterApply(command);
    }

    public class ShowUnreadMessagesCommand extends ViewCommand<CatalogView> {
        public final boolean exist;

        ShowUnreadMessagesCommand(boolean exist) {
            super("showUnreadMessages", AddToEndSingleStrategy.class);
            this.exist = exist;
        }

        @Override
        public void apply(CatalogView mvpView) {
            mvpView.showUnreadMessages(exist);
        }
    }
}
