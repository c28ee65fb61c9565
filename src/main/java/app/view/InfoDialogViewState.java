/*
 * Records and forwards every DeliveryTimeView call for a delivery-time dialog through Moxy's
 * command queue. Each method builds a ViewCommand, lets viewCommands apply its strategy, sends the
 * call to all attached views, and then reports it as applied. The delivery-time range is kept as
 * the latest state for views that attach later. Dismissal is held until it has run once. The error
 * and message calls reach only the views attached at that moment.
 */
package app.view;

import moxy.viewstate.strategy.SkipStrategy;
import java.util.Date;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Info dialog mvp implementation
 */
public class InfoDialogViewState extends MvpViewState<DeliveryTimeView> implements DeliveryTimeView {

    /**
     * The three values go into one command, so a re-attached view gets the whole range from the
     * last call. With AddToEndSingleStrategy, an earlier range command of this class is removed
     * from the queue before the new one is added.
     */
    @Override
    public void showDeliveryTimeRange(Date minimumDeliveryTime, String startTime, String endTime) {
        ShowInfoCommand command = new ShowInfoCommand(minimumDeliveryTime, startTime, endTime);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DeliveryTimeView view : views) {
            view.showDeliveryTimeRange(minimumDeliveryTime, startTime, endTime);
        }
        viewCommands.afterApply(command);
    }

    /**
     * If dismiss is called while no view is attached, the OneExecutionStateStrategy command stays
     * queued because afterApply is skipped, and the next view to attach is dismissed. Once a view
     * has run the command, afterApply drops it, so a later attach is not dismissed again.
     */
    @Override
    public void dismiss() {
        DismissCommand command = new DismissCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DeliveryTimeView view : views) {
            view.dismiss();
        }
        viewCommands.afterApply(command);
    }

    public class DismissCommand extends ViewCommand<DeliveryTimeView> {

        DismissCommand() {
            super("dismiss", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeliveryTimeView mvpView) {
            mvpView.dismiss();
        }
    }

    /**
     * Its tag is showInfo while the method it replays is showDeliveryTimeRange. The fields hold
     * the arguments as given, including any nulls, since nothing here checks them.
     */
    public class ShowInfoCommand extends ViewCommand<DeliveryTimeView> {

        public final Date minimumDeliveryTime;
        public final String startTime;
        public final String endTime;

        ShowInfoCommand(Date minimumDeliveryTime, String startTime, String endTime) {
            super("showInfo", AddToEndSingleStrategy.class);
            this.minimumDeliveryTime = minimumDeliveryTime;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        @Override
        public void apply(DeliveryTimeView mvpView) {
            mvpView.showDeliveryTimeRange(minimumDeliveryTime, startTime, endTime);
        }
    }

    /**
     * There is no data to carry. The SkipStrategy command is never kept, so a default error raised
     * while no view is attached is lost.
     */
    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (DeliveryTimeView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<DeliveryTimeView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(DeliveryTimeView mvpView) {
            mvpView.showDefaultError();
        }
    }

    /**
     * The Throwable is passed by reference to every attached view and is not stored for replay.
     */
    @Override
    public void showError(Throwable error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (DeliveryTimeView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<DeliveryTimeView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(DeliveryTimeView mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * formatArgs is the varargs array, empty when no arguments follow resId. The command and each
     * view call share the same array.
     */
    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (DeliveryTimeView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<DeliveryTimeView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(DeliveryTimeView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    /**
     * The string is forwarded as is to showMessage on each attached view and is not kept for
     * replay.
     */
    @Override
    public void showMessage(String error) {
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (DeliveryTimeView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<DeliveryTimeView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(DeliveryTimeView mvpView) {
            mvpView.showMessage(error);
        }
    }

    /**
     * The int is handed to showMessageRes unchanged; nothing is kept when no view is attached.
     */
    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (DeliveryTimeView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<DeliveryTimeView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DeliveryTimeView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
