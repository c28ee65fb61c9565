/*
 * Buffers and forwards every BannersView call using the Moxy MVP library. Each overriding method
 * wraps its arguments in a ViewCommand and lets that command's strategy update the shared queue
 * through viewCommands.beforeApply. It then calls the same method on every attached view and
 * finally lets the strategy trim the queue through afterApply. When no view is attached, the
 * method returns right after beforeApply, so whether the call is seen later depends only on the
 * strategy. Queuing strategies keep the command until a view attaches and MvpViewState replays it
 * through the command's apply; SkipStrategy keeps nothing, so the call is dropped.
 */
package app.view;

import java.util.List;

import banner.BannerModel;
import banner.LoadableItem.LoadStatus;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Inherits from MvpViewState the views set and the viewCommands queue that every method below
 * reads and updates, and implements BannersView so a presenter can call it in place of a real
 * view.
 */
public class BannersViewState
        extends MvpViewState<app.view.BannersView>
        implements app.view.BannersView {

    @Override
    public void showBanners(List<BannerModel> bannerModels) {
        // Captured under OneExecutionStateStrategy: the list is delivered exactly once, either to
        // the views attached now or to the first view that attaches later, and is then removed
        // from the queue.
        PrefetchImagesCommand command = new PrefetchImagesCommand(bannerModels);
        // beforeApply has to run before the hasNotView check because it is the step that records
        // the command; if it were moved below the early return, calls made while detached would be
        // lost even for queuing strategies.
        this.viewCommands.beforeApply(command);
        // With no view attached, the loop and afterApply are both skipped, so the command stays
        // exactly as beforeApply left it in the queue.
        if (this.hasNotView()) {
            return;
        }

        // Views are called directly here rather than through command.apply; both paths end in the
        // same BannersView method with the same arguments.
        for (app.view.BannersView view : this.views) {
            view.showBanners(bannerModels);
        }
        // afterApply runs only after every attached view has been called; for
        // OneExecutionStateStrategy it removes the command, while AddToEndSingleStrategy leaves it
        // queued for the next attach.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showBanner(BannerModel model) {
        // Also one-shot, so a selected banner model reaches a view a single time and is not handed
        // again to a view that re-attaches.
        NavigateToActionCommand command = new NavigateToActionCommand(model);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (app.view.BannersView view : this.views) {
            view.showBanner(model);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        // SkipStrategy leaves nothing in the queue, so a default error raised while no view is
        // attached is never shown.
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (app.view.BannersView view : this.views) {
            view.showDefaultError();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void addBanners(int pageId, List<BannerModel> bannerModels) {
        // AddToEndSingleStrategy replaces an earlier queued command of the same kind, so only the
        // latest pageId and list survive. Example: addBanners(1, a) then addBanners(2, b) while
        // detached leaves a single command, and the attaching view receives addBanners(2, b) only.
        RenderHeaderCommand command = new RenderHeaderCommand(pageId, bannerModels);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (app.view.BannersView view : this.views) {
            view.addBanners(pageId, bannerModels);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideBanners() {
        // One-shot: queued while detached, removed once the views have received it.
        NavigateToRegistryBonusCardCommand command = new NavigateToRegistryBonusCardCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (app.view.BannersView view : this.views) {
            view.hideBanners();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setRefreshing(boolean value) {
        // Only the newest refreshing flag is kept queued, so a view attaching later is set to
        // whatever value was requested last.
        ShowConnectionErrorCommand command = new ShowConnectionErrorCommand(value);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (app.view.BannersView view : this.views) {
            view.setRefreshing(value);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void close() {
        // Kept under AddToEndSingleStrategy, so unlike the one-shot commands it stays in the queue
        // after delivery and is replayed to each view that attaches afterwards.
        CloseCommand command = new CloseCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (app.view.BannersView view : this.views) {
            view.close();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoader() {
        // showLoader and hideLoader use separate one-shot commands, so if both are called while
        // detached, both replay in call order on attach rather than one replacing the other.
        NavigateToNextPromoCommand command = new NavigateToNextPromoCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (app.view.BannersView view : this.views) {
            view.showLoader();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideLoader() {
        NavigateToPrevPromoCommand command = new NavigateToPrevPromoCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (app.view.BannersView view : this.views) {
            view.hideLoader();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setLoadingVisible(boolean value) {
        // Only the last visibility survives: setLoadingVisible(true) followed by
        // setLoadingVisible(false) before any view attaches replays a single
        // setLoadingVisible(false).
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (app.view.BannersView view : this.views) {
            view.setLoadingVisible(value);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void updateBannerStatus(BannerModel model, int position, LoadStatus status) {
        // A single queued entry replaces the previous one whatever its position. If banner 0 and
        // then banner 3 are updated while detached, only the update for position 3 reaches the
        // attaching view.
        RenderBannerCommand command = new RenderBannerCommand(model, position, status);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (app.view.BannersView view : this.views) {
            view.updateBannerStatus(model, position, status);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyBanners() {
        // One-shot, like hideEmptyBanners below; when both are called while detached, the
        // attaching view receives them in the order they were made.
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (app.view.BannersView view : this.views) {
            view.showEmptyBanners();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideEmptyBanners() {
        NavigateToBonusCardCommand command = new NavigateToBonusCardCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (app.view.BannersView view : this.views) {
            view.hideEmptyBanners();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Replays showBanners with the list captured at call time. The field holds the caller's list
     * reference, so any change made to that list before replay is what the view sees.
     */
    public class PrefetchImagesCommand extends ViewCommand<app.view.BannersView> {

        public final List<BannerModel> banners;

        PrefetchImagesCommand(List<BannerModel> bannerModels) {
            // The first argument is the tag Moxy keeps with the command; the second selects the
            // strategy the queue applies to it.
            super("prefetchImages", OneExecutionStateStrategy.class);
            this.banners = bannerModels;
        }

        @Override
        public void apply(app.view.BannersView mvpView) {
            mvpView.showBanners(banners);
        }

    }

    /**
     * Replays addBanners with both captured arguments so a late view gets the same page and list.
     */
    public class RenderHeaderCommand extends ViewCommand<app.view.BannersView> {

        public final int pageId;
        public final List<BannerModel> banners;

        RenderHeaderCommand(int pageId, List<BannerModel> bannerModels) {
            super("renderHeader", AddToEndSingleStrategy.class);
            this.pageId = pageId;
            this.banners = bannerModels;
        }

        @Override
        public void apply(app.view.BannersView mvpView) {
            mvpView.addBanners(pageId, banners);
        }

    }

    /**
     * Holds all three arguments of updateBannerStatus so that a replay reproduces the exact call.
     */
    public class RenderBannerCommand extends ViewCommand<app.view.BannersView> {

        public final BannerModel model;
        public final int position;
        public final LoadStatus status;

        RenderBannerCommand(BannerModel model, int position, LoadStatus status) {
            super("renderBanner", AddToEndSingleStrategy.class);
            this.model = model;
            this.position = position;
            this.status = status;
        }

        @Override
        public void apply(app.view.BannersView mvpView) {
            mvpView.updateBannerStatus(model, position, status);
        }

    }

    /**
     * hasError carries the value given to setRefreshing and is passed back to setRefreshing on
     * replay.
     */
    public class ShowConnectionErrorCommand extends ViewCommand<app.view.BannersView> {

        public final boolean hasError;

        ShowConnectionErrorCommand(boolean value) {
            super("showConnectionError", AddToEndSingleStrategy.class);
            this.hasError = value;
        }

        @Override
        public void apply(app.view.BannersView mvpView) {
            mvpView.setRefreshing(hasError);
        }

    }

    /**
     * Carries no data; apply just asks the view to close.
     */
    public class CloseCommand extends ViewCommand<app.view.BannersView> {

        CloseCommand() {
            super("close", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(app.view.BannersView mvpView) {
            mvpView.close();
        }

    }

    /**
     * Holds the model passed to showBanner and replays that call once.
     */
    public class NavigateToActionCommand extends ViewCommand<app.view.BannersView> {

        public final BannerModel model;

        NavigateToActionCommand(BannerModel model) {
            super("navigateToAction", OneExecutionStateStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(app.view.BannersView mvpView) {
            mvpView.showBanner(model);
        }

    }

    /**
     * Replays hideLoader; no arguments are stored.
     */
    public class NavigateToPrevPromoCommand extends ViewCommand<app.view.BannersView> {

        NavigateToPrevPromoCommand() {
            super("navigateToPrevPromo", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(app.view.BannersView mvpView) {
            mvpView.hideLoader();
        }


    }

    /**
     * Replays showLoader; no arguments are stored.
     */
    public class NavigateToNextPromoCommand extends ViewCommand<app.view.BannersView> {

        NavigateToNextPromoCommand() {
            super("navigateToNextPromo", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(app.view.BannersView mvpView) {
            mvpView.showLoader();
        }

    }

    /**
     * Replays showEmptyBanners; no arguments are stored.
     */
    public class NavigateToLoginCommand extends ViewCommand<app.view.BannersView> {

        NavigateToLoginCommand() {
            super("navigateToLogin", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(app.view.BannersView mvpView) {
            mvpView.showEmptyBanners();
        }

    }

    /**
     * Replays hideBanners; no arguments are stored.
     */
    public class NavigateToRegistryBonusCardCommand extends ViewCommand<app.view.BannersView> {

        NavigateToRegistryBonusCardCommand() {
            super("navigateToRegistryBonusCard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(app.view.BannersView mvpView) {
            mvpView.hideBanners();
        }

    }

    /**
     * Replays hideEmptyBanners; no arguments are stored.
     */
    public class NavigateToBonusCardCommand extends ViewCommand<app.view.BannersView> {

        NavigateToBonusCardCommand() {
            super("navigateToBonusCard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(app.view.BannersView mvpView) {
            mvpView.hideEmptyBanners();
        }

    }

    /**
     * visible is the flag given to setLoadingVisible and is fed back to it on replay.
     */
    public class ShowLoadingCommand extends ViewCommand<app.view.BannersView> {

        public final boolean visible;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.visible = value;
        }

        @Override
        public void apply(app.view.BannersView mvpView) {
            mvpView.setLoadingVisible(visible);
        }

    }

    /**
     * Under SkipStrategy this command is not kept, so replay on attach does not reach its apply.
     */
    public class ShowDefaultErrorCommand extends ViewCommand<app.view.BannersView> {

        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(app.view.BannersView mvpView) {
            mvpView.showDefaultError();
        }

    }

    @Override
    public void showError(Throwable error) {
        // Errors use SkipStrategy: only views attached at this moment receive the throwable.
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (app.view.BannersView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Stores the throwable so apply can pass it to showError; the SkipStrategy means it is not
     * retained for replay.
     */
    public class ShowErrorCommand extends ViewCommand<app.view.BannersView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(app.view.BannersView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        // The same varargs array is handed unchanged to every attached view in turn.
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (app.view.BannersView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Keeps the resource id and the argument array reference together for showFormattedMessage.
     */
    public class ShowFormattedMessageCommand extends ViewCommand<app.view.BannersView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(app.view.BannersView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        // A plain text message, delivered only to views attached now.
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (app.view.BannersView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<app.view.BannersView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(app.view.BannersView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessageRes(int message) {
        // A message given by resource id, delivered only to views attached now.
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (app.view.BannersView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<app.view.BannersView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(app.view.BannersView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
