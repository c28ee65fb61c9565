/*
 * Records and forwards the payment screen's view calls so that a PaymentItemsView attaching later
 * can be restored. Each method builds a ViewCommand and passes it to viewCommands.beforeApply.
 * Only when a view is attached does it call the matching method on every view and then afterApply.
 * The payment item list and the loading flag use AddToEndSingleStrategy and are replayed
 * latest-only; setPaymentType is one-shot; errors and messages use SkipStrategy and reach only the
 * views attached at call time.
 */
package app.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.catalog3.PaymentType;
import app.catalog3.PaymentTypeModel;
import app.domain.model.Delivery;

public class PaymentViewState extends MvpViewState<PaymentItemsView> implements PaymentItemsView {
    @Override
    public void showError(Throwable error) {
        // Dropped rather than queued when no view is attached, since SkipStrategy stores nothing.
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(error);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (PaymentItemsView view : this.views) {
                view.showError(error);
            }

            this.viewCommands.afterApply(command);
        }
    }
    @Override
    public void updatePaymentItems(List<? extends PaymentType> paymentItems, List<Integer> indexUpdate) {
        // paymentItems and indexUpdate travel together, and a newer call replaces the whole queued
        // pair. A reattached view therefore receives the last full list with that same call's
        // indices, not a merge: after updates with indexUpdate [0] then [2], replay carries only
        // [2].
        UpdatePaymentTypesCommand command = new UpdatePaymentTypesCommand(paymentItems, indexUpdate);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (PaymentItemsView view : this.views) {
                view.updatePaymentItems(paymentItems, indexUpdate);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void setLoadingVisible(boolean value) {
        // The flag is replayed latest-only: setLoadingVisible(true) followed by
        // setLoadingVisible(false) leaves only false in the queue.
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        this.viewCommands.beforeApply(command);

        if (!this.hasNotView()) {
            for (PaymentItemsView view : this.views) {
                view.setLoadingVisible(value);
            }

            this.viewCommands.afterApply(command);
        }
    }
    @Override
    public void setPaymentType(PaymentTypeModel paymentType, Delivery.DeliveryType deliveryType) {
        // Queued with OneExecutionStateStrategy under the tag submit. With no view attached it
        // waits and is applied once on attach; otherwise afterApply removes it right after the
        // views run it.
        SubmitPaymentCommand command = new SubmitPaymentCommand(paymentType, deliveryType);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (PaymentItemsView view : this.views) {
                view.setPaymentType(paymentType, deliveryType);
            }

            // Without this afterApply, the one-shot payment command would stay queued and be
            // applied again to the next view that attaches.
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Each command stores the call's arguments in public final fields, and its apply invokes the
     * same PaymentItemsView method with them.
     */
    public class ShowThrowErrorCommand extends ViewCommand<PaymentItemsView> {
        public final Throwable error;

        ShowThrowErrorCommand(Throwable error) {
            super("showThrowError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(PaymentItemsView view) {
            view.showError(this.error);
        }
    }

    /**
     * Both lists are kept by reference, so replay hands the attached view the same list objects
     * the presenter passed.
     */
    public class UpdatePaymentTypesCommand extends ViewCommand<PaymentItemsView> {
        public final List<? extends PaymentType> paymentItems;
        public final List<Integer> indexUpdate;

        UpdatePaymentTypesCommand(List<? extends PaymentType> paymentItems, List<Integer> indexUpdate) {
            super("updatePaymentTypes", AddToEndSingleStrategy.class);
            this.paymentItems = paymentItems;
            this.indexUpdate = indexUpdate;
        }

        @Override
        public void apply(PaymentItemsView view) {
            view.updatePaymentItems(this.paymentItems, this.indexUpdate);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<PaymentItemsView> {
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            // Replaces any earlier ShowLoadingCommand, so a restored view gets only the current
            // visibility.
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(PaymentItemsView view) {
            view.setLoadingVisible(this.loading);
        }
    }

    /**
     * Pairs the chosen payment model with the delivery type so that both reach setPaymentType
     * together on replay.
     */
    public class SubmitPaymentCommand extends ViewCommand<PaymentItemsView> {
        public final PaymentTypeModel paymentType;
        public final Delivery.DeliveryType deliveryType;

        SubmitPaymentCommand(PaymentTypeModel paymentType, Delivery.DeliveryType deliveryType) {
            super("submit", OneExecutionStateStrategy.class);
            this.paymentType = paymentType;
            this.deliveryType = deliveryType;
        }

        @Override
        public void apply(PaymentItemsView view) {
            view.setPaymentType(this.paymentType, this.deliveryType);
        }
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        // When no view is attached, the method returns before afterApply; with SkipStrategy that
        // leaves nothing behind.
        if (hasNotView()) return;
        for (PaymentItemsView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<PaymentItemsView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(PaymentItemsView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        // The varargs array is captured as is and forwarded unchanged to each attached view.
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (PaymentItemsView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<PaymentItemsView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(PaymentItemsView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        // A String message sent while no view is attached is lost, like every SkipStrategy call
        // here.
        if (hasNotView()) return;
        for (PaymentItemsView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<PaymentItemsView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(PaymentItemsView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        // Same pass-through for a message given as a resource id.
        if (hasNotView()) return;
        for (PaymentItemsView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<PaymentItemsView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PaymentItemsView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
