/*
 * Relays each DepartmentsView call to the attached views and records it in Moxy's command queue
 * according to a per-command strategy, so a view that attaches later gets back the state it
 * missed. Progress and loading flags use AddToEndSingleStrategy and keep only their latest value.
 * The department display uses OneExecutionStateStrategy, which holds the command until it has been
 * applied once; errors and messages use SkipStrategy and are never stored. Every method follows
 * the same order: build the command, beforeApply, return if no view is attached, call each view,
 * then afterApply.
 */
package app.view;

import moxy.viewstate.strategy.SkipStrategy;
import java.util.List;

import app.catalog3.Department;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.obterel.android.view.activity.DepartmentsInfoFlowFragment;

public class DepartmentsInfoViewState extends MvpViewState<DepartmentsView> implements DepartmentsView {

    /**
     * apply replays setProgressVisible with the stored flag; as AddToEndSingleStrategy keeps only
     * its newest value, setProgressVisible(true) then setProgressVisible(false) leaves just the
     * false command queued.
     */
    public class ShowConnectionErrorCommand extends ViewCommand<DepartmentsView> {
        public final boolean visible;

        ShowConnectionErrorCommand(boolean value) {
            super("showConnectionError", AddToEndSingleStrategy.class);
            visible = value;
        }

        @Override
        public void apply(DepartmentsView mvpView) {
            mvpView.setProgressVisible(visible);
        }
    }

    @Override
    public void setProgressVisible(boolean value) {
        ShowConnectionErrorCommand command = new ShowConnectionErrorCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DepartmentsView view : views) {
            view.setProgressVisible(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A separate command class from the progress one, so loading and progress each keep their own
     * latest flag in the queue rather than replacing one another.
     */
    public class ShowLoadingCommand extends ViewCommand<DepartmentsView> {
        public final boolean visible;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            visible = value;
        }

        @Override
        public void apply(DepartmentsView mvpView) {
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

        for (DepartmentsView view : views) {
            view.setLoadingVisible(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the department type and list for a one-time display; OneExecutionStateStrategy queues
     * it in beforeApply and removes it in afterApply once delivered.
     */
    public class ShowChildFragmentCommand extends ViewCommand<DepartmentsView> {
        public final DepartmentsInfoFlowFragment.DepartmentType type;
        public final List<Department> departments;

        ShowChildFragmentCommand(DepartmentsInfoFlowFragment.DepartmentType type, List<Department> departments) {
            super("showChildFragment", OneExecutionStateStrategy.class);
            this.type = type;
            this.departments = departments;
        }

        @Override
        public void apply(DepartmentsView mvpView) {
            mvpView.showDepartments(type, departments);
        }
    }

    @Override
    public void showDepartments(DepartmentsInfoFlowFragment.DepartmentType type, List<Department> departments) {
        ShowChildFragmentCommand command = new ShowChildFragmentCommand(type, departments);
        // If a view is attached the command is applied immediately and afterApply then removes it.
        // If not, it stays queued and is applied to the next view that attaches, then removed, so
        // a further reattach does not show it again.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DepartmentsView view : views) {
            view.showDepartments(type, departments);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        // Without a view the default error is dropped, since SkipStrategy never queued it.
        if (hasNotView()) return;
        for (DepartmentsView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<DepartmentsView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(DepartmentsView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (DepartmentsView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Keeps the Throwable for the view's showError; like the other skipped commands it exists only
     * for this one delivery.
     */
    public class ShowErrorCommand extends ViewCommand<DepartmentsView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(DepartmentsView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (DepartmentsView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    /**
     * formatArgs is the caller's varargs array, stored without copying.
     */
    public class ShowFormattedMessageCommand extends ViewCommand<DepartmentsView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(DepartmentsView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (DepartmentsView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Delivers a string to showMessage only on views attached at the time of the call.
     */
    public class ShowMessageCommand extends ViewCommand<DepartmentsView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(DepartmentsView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (DepartmentsView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The int is a resource id; it is passed through unchanged and not validated here.
     */
    public class ShowMessageResCommand extends ViewCommand<DepartmentsView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DepartmentsView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
