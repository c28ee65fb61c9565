/*
 * Forwards PromoView calls to attached views and records them in Moxy's command queue so a view
 * that attaches later catches up. The promo change display uses AddToEndSingleStrategy and keeps
 * only its latest pair. The inactive-promo and active-promo notices use OneExecutionStateStrategy
 * and are delivered once, to current views or to the next view that attaches; errors and messages
 * use SkipStrategy. Each method builds its command, calls beforeApply, returns if no view is
 * attached, calls every view, then afterApply.
 */
package app.view;

import moxy.viewstate.strategy.SkipStrategy;
import app.domain.model.PromoEvent;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PromoViewState extends MvpViewState<PromoView> implements PromoView {

    /**
     * Holds the two PromoEvent values passed to showPromoChange, in that order; a newer pair
     * replaces the queued one so replay shows only the latest change.
     */
    public class RenderContentCommand extends ViewCommand<PromoView> {
        public final PromoEvent promoCancelled;
        public final PromoEvent promoNew;

        RenderContentCommand(PromoEvent promoCancelled, PromoEvent promoNew) {
            super("renderContent", AddToEndSingleStrategy.class);
            this.promoCancelled = promoCancelled;
            this.promoNew = promoNew;
        }

        @Override
        public void apply(PromoView mvpView) {
            mvpView.showPromoChange(promoCancelled, promoNew);
        }
    }

    @Override
    public void showPromoChange(PromoEvent promoCancelled, PromoEvent promoNew) {
        RenderContentCommand command = new RenderContentCommand(promoCancelled, promoNew);
        // Queued before the attach check so a change made while detached is shown when the view
        // attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoView view : views) {
            view.showPromoChange(promoCancelled, promoNew);
        }

        // afterApply leaves the promo change queued, ready for replay.
        viewCommands.afterApply(command);
    }

    /**
     * Carries two strings for showInactivePromos; OneExecutionStateStrategy keeps it only until
     * one delivery has happened.
     */
    public class CancelPromoCommand extends ViewCommand<PromoView> {
        public final String inActivePromo;
        public final String removePromo;

        CancelPromoCommand(String inActivePromo, String removePromo) {
            super("cancelPromo", OneExecutionStateStrategy.class);
            this.inActivePromo = inActivePromo;
            this.removePromo = removePromo;
        }

        @Override
        public void apply(PromoView mvpView) {
            mvpView.showInactivePromos(inActivePromo, removePromo);
        }
    }

    @Override
    public void showInactivePromos(String inActivePromo, String removePromo) {
        CancelPromoCommand command = new CancelPromoCommand(inActivePromo, removePromo);
        viewCommands.beforeApply(command);

        // With no view the one-time command stays queued from beforeApply; afterApply, which would
        // remove it, is not reached.
        if (hasNotView()) {
            return;
        }

        for (PromoView view : views) {
            view.showInactivePromos(inActivePromo, removePromo);
        }

        // Removes the one-time command after the attached views have received it, so reattaching
        // does not repeat the notice.
        viewCommands.afterApply(command);
    }

    /**
     * Holds a single string for showActivePromo, delivered once like the inactive-promo command;
     * if both are called while detached, both are queued and replayed in call order, each removed
     * after delivery.
     */
    public class ConfirmPromoCommand extends ViewCommand<PromoView> {
        public final String activePromo;

        ConfirmPromoCommand(String activePromo) {
            super("confirmPromo", OneExecutionStateStrategy.class);
            this.activePromo = activePromo;
        }

        @Override
        public void apply(PromoView mvpView) {
            mvpView.showActivePromo(activePromo);
        }
    }

    @Override
    public void showActivePromo(String activePromo) {
        ConfirmPromoCommand command = new ConfirmPromoCommand(activePromo);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoView view : views) {
            view.showActivePromo(activePromo);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        // Builds a command with no data; SkipStrategy means it is never queued.
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (PromoView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<PromoView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(PromoView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        // Returning here skips delivery; since SkipStrategy stored nothing, the error is not shown
        // later.
        if (hasNotView()) return;
        for (PromoView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Keeps the Throwable for one direct delivery to showError.
     */
    public class ShowErrorCommand extends ViewCommand<PromoView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(PromoView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (PromoView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    /**
     * formatArgs is stored as the same array the caller passed.
     */
    public class ShowFormattedMessageCommand extends ViewCommand<PromoView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(PromoView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        // A text message sent with no view attached is lost.
        if (hasNotView()) return;
        for (PromoView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Wraps text for showMessage; not replayed to views attached later.
     */
    public class ShowMessageCommand extends ViewCommand<PromoView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(PromoView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (PromoView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Int resource id forwarded to showMessageRes on current views only.
     */
    public class ShowMessageResCommand extends ViewCommand<PromoView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PromoView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
