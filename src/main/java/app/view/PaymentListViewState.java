/*
 * Forwards MembersView calls for a list of SbpMember entries and their payment links to attached
 * views, and queues some of them for views attaching later. Every method builds a ViewCommand,
 * calls beforeApply and returns when no view is attached. Otherwise it calls every view and then
 * afterApply. The member list keeps its latest value, the loading flag and payment links are each
 * delivered once, and errors and messages reach only views attached at call time.
 */
package app.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import sbp.SbpMember;

public class PaymentListViewState extends MvpViewState<MembersView> implements MembersView {

    @Override
    public void showMembers(List<SbpMember> members) {
        // AddToEndSingleStrategy keeps only the latest member list, so a view attaching after
        // several updates gets one showMembers call with the last list.
        SubmitListCommand command = new SubmitListCommand(members);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (MembersView view : views) {
            view.showMembers(members);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String error) {
        // showMessage is wrapped in ShowErrorCommand under SkipStrategy, so a message sent while
        // no view is attached is lost.
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (MembersView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setLoading(boolean show) {
        // The loading flag is one-shot rather than latest-value. setLoading(true) then
        // setLoading(false) with no view leaves both commands queued, and the next attached view
        // receives true and then false.
        ShowShimmerCommand command = new ShowShimmerCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (MembersView view : views) {
            view.setLoading(show);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPaymentLinks(String url, String qrUrl, String bankInvoiceId, String intentUrl) {
        // The four link strings travel in one command. If no view is attached it is delivered once
        // to the next attached view and then dropped from the queue.
        ShowPaymentActivityCommand command = new ShowPaymentActivityCommand(url, qrUrl, bankInvoiceId, intentUrl);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (MembersView view : views) {
            view.showPaymentLinks(url, qrUrl, bankInvoiceId, intentUrl);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the list reference as passed; replay calls showMembers with that same list.
     */
    public class SubmitListCommand extends ViewCommand<MembersView> {
        public final List<SbpMember> members;

        SubmitListCommand(List<SbpMember> members) {
            super("submitList", AddToEndSingleStrategy.class);
            this.members = members;
        }

        @Override
        public void apply(MembersView mvpView) {
            mvpView.showMembers(members);
        }
    }

    /**
     * Shares the tag showError with ShowError1Command. Under SkipStrategy neither is queued, so
     * the tag never makes one displace the other.
     */
    public class ShowErrorCommand extends ViewCommand<MembersView> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MembersView mvpView) {
            mvpView.showMessage(error);
        }
    }

    /**
     * After one delivery the flag leaves the queue, so a recreated view starts without a queued
     * loading state.
     */
    public class ShowShimmerCommand extends ViewCommand<MembersView> {
        public final boolean show;

        ShowShimmerCommand(boolean show) {
            super("showShimmer", OneExecutionStateStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(MembersView mvpView) {
            mvpView.setLoading(show);
        }
    }

    /**
     * apply passes the fields in the order url, qrUrl, bankInvoiceId, intentUrl, matching the
     * parameters of showPaymentLinks.
     */
    public class ShowPaymentActivityCommand extends ViewCommand<MembersView> {
        public final String url;
        public final String qrUrl;
        public final String bankInvoiceId;
        public final String intentUrl;

        ShowPaymentActivityCommand(String url, String qrUrl, String bankInvoiceId, String intentUrl) {
            super("showPaymentActivity", OneExecutionStateStrategy.class);
            this.url = url;
            this.qrUrl = qrUrl;
            this.bankInvoiceId = bankInvoiceId;
            this.intentUrl = intentUrl;
        }

        @Override
        public void apply(MembersView mvpView) {
            mvpView.showPaymentLinks(url, qrUrl, bankInvoiceId, intentUrl);
        }
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        // Dropped when no view is attached, like every SkipStrategy call here.
        if (hasNotView()) return;
        for (MembersView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<MembersView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(MembersView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowError1Command command = new ShowError1Command(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (MembersView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Throwable counterpart of ShowErrorCommand; it calls showError rather than showMessage.
     */
    public class ShowError1Command extends ViewCommand<MembersView> {
        public final Throwable error;

        ShowError1Command(Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(MembersView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        // All attached views receive the same formatArgs array.
        if (hasNotView()) return;
        for (MembersView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<MembersView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(MembersView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        // Resource-id message, shown only to views attached now.
        if (hasNotView()) return;
        for (MembersView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<MembersView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MembersView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
