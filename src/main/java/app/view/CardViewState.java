/*
 * Records and forwards the card-payment screen's TotalView calls so that a view attaching later,
 * or attaching again after being recreated, catches up. Each interface method wraps its arguments
 * in a ViewCommand and hands it to viewCommands.beforeApply. It then calls the same method on
 * every attached view and finally calls afterApply. The moxy strategy class passed to each
 * command's constructor decides what stays queued for replay on attach. Field errors and the total
 * persist, the card is delivered once, and errors and messages reach only views attached at call
 * time.
 */
package app.view;

import app.catalog3.PaymentCard;
import app.checkout.CardFieldError;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class CardViewState extends MvpViewState<TotalView> implements TotalView {

    @Override
    public void showState(CardFieldError state) {
        ShowInputErrorCommand command = new ShowInputErrorCommand(state);
        // beforeApply runs before the no-view check so the strategy can update the queue even when
        // nothing is attached; that queue is all a later view receives.
        viewCommands.beforeApply(command);

        // With no view attached the method stops after queuing, and AddToEndSingleStrategy has
        // already kept this field error for the next attach.
        if (hasNotView()) return;
        for (TotalView view : views) {
            view.showState(state);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showPaymentCard(PaymentCard paymentCard) {
        SubmitCardCommand command = new SubmitCardCommand(paymentCard);
        viewCommands.beforeApply(command);

        // Returning before afterApply is what keeps the one-shot card command waiting.
        // OneExecutionStateStrategy adds it in beforeApply and removes it only in afterApply, so
        // with no view it is delivered once to the next attached view.
        if (hasNotView()) return;
        for (TotalView view : views) {
            view.showPaymentCard(paymentCard);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showTotal(float totalAmountClean) {
        // AddToEndSingleStrategy removes an earlier queued command of the same class and appends
        // this one. So showTotal(10f) then showTotal(12.5f) leaves one queued total, and a view
        // attaching afterwards sees only 12.5f.
        ShowAmountCartCommand command = new ShowAmountCartCommand(totalAmountClean);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (TotalView view : views) {
            view.showTotal(totalAmountClean);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        // SkipStrategy never queues the command, so a call made while no view is attached is
        // simply lost.
        if (hasNotView()) return;
        for (TotalView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Queued field-error state; apply replays the stored CardFieldError through showState on a
     * view that attaches while it is queued.
     */
    public class ShowInputErrorCommand extends ViewCommand<TotalView> {
        public final CardFieldError state;

        ShowInputErrorCommand(CardFieldError state) {
            super("showInputError", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(TotalView mvpView) {
            mvpView.showState(state);
        }
    }

    /**
     * One-shot card delivery: the command is removed from the queue once applied, so reattaching
     * the view does not receive the card again.
     */
    public class SubmitCardCommand extends ViewCommand<TotalView> {
        public final PaymentCard paymentCard;

        SubmitCardCommand(PaymentCard paymentCard) {
            super("submitCard", OneExecutionStateStrategy.class);
            this.paymentCard = paymentCard;
        }

        @Override
        public void apply(TotalView mvpView) {
            mvpView.showPaymentCard(paymentCard);
        }
    }

    public class ShowAmountCartCommand extends ViewCommand<TotalView> {
        public final float totalAmount;

        ShowAmountCartCommand(float totalAmountClean) {
            super("showAmountCart", AddToEndSingleStrategy.class);
            this.totalAmount = totalAmountClean;
        }

        @Override
        public void apply(TotalView mvpView) {
            mvpView.showTotal(totalAmount);
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<TotalView> {

        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(TotalView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        // As with every SkipStrategy call here, the Throwable reaches only views attached now and
        // is never replayed.
        if (hasNotView()) return;
        for (TotalView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<TotalView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(TotalView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        // All attached views receive the same formatArgs array, and nothing is kept for a view
        // that attaches later.
        if (hasNotView()) return;
        for (TotalView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<TotalView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(TotalView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        // Plain text message under SkipStrategy, shown to current views only.
        if (hasNotView()) return;
        for (TotalView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<TotalView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(TotalView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (TotalView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<TotalView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TotalView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
