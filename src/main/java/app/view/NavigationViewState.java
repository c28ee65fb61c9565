/*
 * Forwards ReferralView calls to attached views and holds them for views that are not attached
 * yet. Each method wraps its arguments in a ViewCommand and runs beforeApply, then returns if no
 * view is attached. Otherwise it calls every view and then afterApply. All four commands use
 * OneExecutionStateStrategy, so a call made with no view waits in the queue, is applied once when
 * a view attaches, and is then removed.
 */
package app.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NavigationViewState extends MvpViewState<ReferralView> implements ReferralView {

    @Override
    public void showReferralIntro() {
        // Queued as NavigateToSelectDeliveryCommand; its apply is what later calls
        // showReferralIntro on an attaching view.
        NavigateToSelectDeliveryCommand command = new NavigateToSelectDeliveryCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ReferralView view : views) {
            view.showReferralIntro();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideReferralIntro() {
        NavigateToMainCommand command = new NavigateToMainCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ReferralView view : views) {
            view.hideReferralIntro();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setProgramFlags(boolean hasReferralProgram, boolean hasBonusProgram) {
        // OneExecutionStateStrategy appends without replacing. Calling setProgramFlags(true,
        // false) then setProgramFlags(true, true) with no view leaves two commands, and the next
        // attached view receives both, in that order.
        NavigateToTutorialCommand command = new NavigateToTutorialCommand(hasReferralProgram, hasBonusProgram);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ReferralView view : views) {
            view.setProgramFlags(hasReferralProgram, hasBonusProgram);
        }
        // Not reached when no view is attached, which is what keeps the queued command for the
        // next attach.
        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyReferral() {
        // Stored as ShowUpdateDialogCommand, whose apply calls showEmptyReferral once.
        ShowUpdateDialogCommand command = new ShowUpdateDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ReferralView view : views) {
            view.showEmptyReferral();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Carries both program flags so that replay passes them together in one call.
     */
    public class NavigateToTutorialCommand extends ViewCommand<ReferralView> {
        public final boolean hasReferralProgram;
        public final boolean hasBonusProgram;

        NavigateToTutorialCommand(boolean hasReferralProgram, boolean hasBonusProgram) {
            super("navigateToTutorial", OneExecutionStateStrategy.class);
            this.hasReferralProgram = hasReferralProgram;
            this.hasBonusProgram = hasBonusProgram;
        }

        @Override
        public void apply(ReferralView mvpView) {
            mvpView.setProgramFlags(hasReferralProgram, hasBonusProgram);
        }
    }

    public class NavigateToSelectDeliveryCommand extends ViewCommand<ReferralView> {

        NavigateToSelectDeliveryCommand() {
            super("navigateToSelectDelivery", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ReferralView mvpView) {
            mvpView.showReferralIntro();
        }
    }

    public class NavigateToMainCommand extends ViewCommand<ReferralView> {

        NavigateToMainCommand() {
            super("navigateToMain", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ReferralView mvpView) {
            mvpView.hideReferralIntro();
        }
    }

    public class ShowUpdateDialogCommand extends ViewCommand<ReferralView> {

        ShowUpdateDialogCommand() {
            super("showUpdateDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ReferralView mvpView) {
            mvpView.showEmptyReferral();
        }
    }

}
