package app.view;

import app.domain.model.PromoEvent;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state for PromoView. Calls are recorded by strategy and forwarded to all attached views.
 */
public class PromoViewState extends MvpViewState<PromoView> implements PromoView {

    /**
     * Both events are stored in one command and replaced together, so the latest pair is replayed
     * on every attach.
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
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoView view : views) {
            view.showPromoChange(promoCancelled, promoNew);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Runs once. It is a different class from ConfirmPromoCommand, so both can be queued and
     * replay in call order.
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
        // Recorded before the view check so that a call made while detached reaches the next view
        // once.
        CancelPromoCommand command = new CancelPromoCommand(inActivePromo, removePromo);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoView view : views) {
            view.showInactivePromos(inActivePromo, removePromo);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Runs once: afterApply removes it after the first view applies it.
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
}
