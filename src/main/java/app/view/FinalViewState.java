/*
 * Relays FinishableView calls to attached views and records them in Moxy's command queue so that a
 * view attached later still receives what it missed. The final price and the finish request use
 * OneExecutionStateStrategy, so each is delivered once, either now or on the next attach, and then
 * dropped. The loading flag keeps its latest value under AddToEndSingleStrategy, while messages
 * and errors use SkipStrategy and reach only views present at the call. Each method builds its
 * command, runs beforeApply, returns when no view is attached, calls every view and finishes with
 * afterApply.
 */
package app.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class FinalViewState extends MvpViewState<FinishableView> implements FinishableView {

    /**
     * Carries the price as a float together with the phone number; the constructor parameter
     * finalPrice is stored in the field price.
     */
    public class ShowFinalInformationCommand extends ViewCommand<FinishableView> {
        public final float price;
        public final String phoneNumber;

        ShowFinalInformationCommand(float finalPrice, String phoneNumber) {
            super("showFinalInformation", OneExecutionStateStrategy.class);
            price = finalPrice;
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void apply(FinishableView mvpView) {
            mvpView.showFinalPrice(price, phoneNumber);
        }
    }

    @Override
    public void showFinalPrice(float price, String phoneNumber) {
        ShowFinalInformationCommand command = new ShowFinalInformationCommand(price, phoneNumber);
        // beforeApply queues the command first, so a price computed while the view is detached is
        // shown once it attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FinishableView view : views) {
            view.showFinalPrice(price, phoneNumber);
        }

        // afterApply removes the one-time command after delivery, so a later reattach does not
        // show the price a second time.
        viewCommands.afterApply(command);
    }

    /**
     * Only the newest loading flag is queued; calling true then false leaves just the false
     * command to replay.
     */
    public class ShowLoadingCommand extends ViewCommand<FinishableView> {
        public final boolean visible;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            visible = value;
        }

        @Override
        public void apply(FinishableView mvpView) {
            mvpView.setLoadingVisible(visible);
        }
    }

    @Override
    public void setLoadingVisible(boolean value) {
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FinishableView view : views) {
            view.setLoadingVisible(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries an int resource id and replays showMessageRes; SkipStrategy means it is never
     * stored.
     */
    public class ShowErrorCommand extends ViewCommand<FinishableView> {
        public final int message;

        ShowErrorCommand(int errorMessage) {
            super("showError", SkipStrategy.class);
            this.message = errorMessage;
        }

        @Override
        public void apply(FinishableView mvpView) {
            mvpView.showMessageRes(message);
        }
    }

    @Override
    public void showMessageRes(int message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FinishableView view : views) {
            view.showMessageRes(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Takes no data; OneExecutionStateStrategy keeps a finish requested without a view until one
     * attaches, then applies it once.
     */
    public class FinishCommand extends ViewCommand<FinishableView> {
        FinishCommand() {
            super("finish", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FinishableView mvpView) {
            mvpView.finish();
        }
    }

    @Override
    public void finish() {
        FinishCommand command = new FinishCommand();
        viewCommands.beforeApply(command);

        // Returning here leaves the finish command queued, because the removal in afterApply is
        // never reached.
        if (hasNotView()) {
            return;
        }

        for (FinishableView view : views) {
            view.finish();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (FinishableView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Not queued: a default error raised with no view attached is not shown to any later view.
     */
    public class ShowDefaultErrorCommand extends ViewCommand<FinishableView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(FinishableView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowError1Command command = new ShowError1Command(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (FinishableView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowError1Command extends ViewCommand<FinishableView> {
        public final Throwable error;

        ShowError1Command(Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(FinishableView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (FinishableView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    /**
     * formatArgs is kept as the same array the caller passed.
     */
    public class ShowFormattedMessageCommand extends ViewCommand<FinishableView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(FinishableView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (FinishableView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Text message delivered only to views attached at call time.
     */
    public class ShowMessageCommand extends ViewCommand<FinishableView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(FinishableView mvpView) {
            mvpView.showMessage(error);
        }
    }
}
