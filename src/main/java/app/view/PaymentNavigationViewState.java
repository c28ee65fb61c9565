/*
 * Forwards PaymentTypesView calls for choosing a payment type and leaving for payment, and keeps
 * some of them for views that attach later. Every method builds a ViewCommand, passes it to
 * beforeApply and returns when no view is attached. Otherwise it calls every view and then
 * afterApply. The types list and loading flag keep their latest values, and the request, payment
 * URL and order id are each delivered once. Errors and messages reach only views attached at call
 * time.
 */
package app.view;

import java.util.List;

import app.domain.model.PaymentType;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class PaymentNavigationViewState extends MvpViewState<PaymentTypesView> implements PaymentTypesView {

    @Override
    public void showError(Throwable throwable) {
        // SkipStrategy applies, so the Throwable is shown to current views only and never stored
        // for replay.
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (PaymentTypesView view : views) {
            view.showError(throwable);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showRequest(String request) {
        // The request string is one-shot. With no view it waits for the next attach, is applied
        // once through showRequest, and then leaves the queue.
        NavigateToGooglePaymentCommand command = new NavigateToGooglePaymentCommand(request);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (PaymentTypesView view : views) {
            view.showRequest(request);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void openPaymentUrl(String url) {
        // Returning before afterApply keeps a pending URL queued. Once a view attaches and the
        // command runs, it is removed, so a reattach does not open the URL again.
        NavigateToPaymentCommand command = new NavigateToPaymentCommand(url);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (PaymentTypesView view : views) {
            view.openPaymentUrl(url);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showTypes(List<PaymentType> types, PaymentType currentType) {
        // The list and the current type travel in one command. A new call therefore replaces both
        // together, and a replay never pairs a list with another call's current type.
        UpdatePaymentTypesCommand command = new UpdatePaymentTypesCommand(types, currentType);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (PaymentTypesView view : views) {
            view.showTypes(types, currentType);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setLoadingVisible(boolean value) {
        // The latest loading flag wins: with no view, setLoadingVisible(true) then
        // setLoadingVisible(false) leaves one queued command holding false.
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (PaymentTypesView view : views) {
            view.setLoadingVisible(value);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void openOrder(int orderId) {
        // Each openOrder call becomes its own queued command, so openOrder(3) then openOrder(7)
        // with no view replays both, with 3 first.
        NavigateToReceiptCommand command = new NavigateToReceiptCommand(orderId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (PaymentTypesView view : views) {
            view.openOrder(orderId);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Carries the Throwable only for SkipStrategy, which never stores it.
     */
    public class ShowThrowErrorCommand extends ViewCommand<PaymentTypesView> {
        public final Throwable error;

        ShowThrowErrorCommand(Throwable throwable) {
            super("showThrowError", SkipStrategy.class);
            this.error = throwable;
        }

        @Override
        public void apply(PaymentTypesView mvpView) {
            mvpView.showError(error);
        }
    }

    public class NavigateToGooglePaymentCommand extends ViewCommand<PaymentTypesView> {
        public final String request;

        NavigateToGooglePaymentCommand(String request) {
            super("navigateToGooglePayment", OneExecutionStateStrategy.class);
            this.request = request;
        }

        @Override
        public void apply(PaymentTypesView mvpView) {
            mvpView.showRequest(request);
        }
    }

    /**
     * One-shot URL; after apply runs on attach, the command leaves the queue.
     */
    public class NavigateToPaymentCommand extends ViewCommand<PaymentTypesView> {
        public final String url;

        NavigateToPaymentCommand(String url) {
            super("navigateToPayment", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(PaymentTypesView mvpView) {
            mvpView.openPaymentUrl(url);
        }
    }

    /**
     * Matched by class under AddToEndSingleStrategy, so it does not displace ShowLoadingCommand.
     * The two are replayed in the order they were last set.
     */
    public class UpdatePaymentTypesCommand extends ViewCommand<PaymentTypesView> {
        public final List<PaymentType> types;
        public final PaymentType currentType;

        UpdatePaymentTypesCommand(List<PaymentType> types, PaymentType currentType) {
            super("updatePaymentTypes", AddToEndSingleStrategy.class);
            this.types = types;
            this.currentType = currentType;
        }

        @Override
        public void apply(PaymentTypesView mvpView) {
            mvpView.showTypes(types, currentType);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<PaymentTypesView> {
        public final boolean value;

        ShowLoadingCommand(boolean newValue) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.value = newValue;
        }

        @Override
        public void apply(PaymentTypesView mvpView) {
            mvpView.setLoadingVisible(value);
        }
    }

    /**
     * Holds the order id for a single delivery through openOrder.
     */
    public class NavigateToReceiptCommand extends ViewCommand<PaymentTypesView> {
        public final int orderId;

        NavigateToReceiptCommand(int orderId) {
            super("navigateToReceipt", OneExecutionStateStrategy.class);
            this.orderId = orderId;
        }

        @Override
        public void apply(PaymentTypesView mvpView) {
            mvpView.openOrder(orderId);
        }
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        // Dropped when no view is attached.
        if (hasNotView()) return;
        for (PaymentTypesView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<PaymentTypesView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(PaymentTypesView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        // Each attached view receives the same formatArgs array, and nothing is stored.
        if (hasNotView()) return;
        for (PaymentTypesView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<PaymentTypesView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(PaymentTypesView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        // Message text reaches only the views attached now.
        if (hasNotView()) return;
        for (PaymentTypesView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<PaymentTypesView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(PaymentTypesView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        // Resource-id message, also under SkipStrategy.
        if (hasNotView()) return;
        for (PaymentTypesView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<PaymentTypesView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PaymentTypesView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
