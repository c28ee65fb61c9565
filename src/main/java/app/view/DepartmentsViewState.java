/*
 * Forwards DataListView calls to attached views and keeps the latest department list and loading
 * flag in Moxy's command queue, so a view attached later receives both.
 */
package app.view;

import java.util.List;

import app.catalog3.Department;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DepartmentsViewState extends MvpViewState<DataListView> implements DataListView {

    /**
     * Under AddToEndSingleStrategy a new list replaces the queued one, so a reattached view is
     * given only the most recent data.
     */
    public class RenderDepartmentsCommand extends ViewCommand<DataListView> {
        public final List<Department> departments;

        RenderDepartmentsCommand(List<Department> data) {
            super("renderDepartments", AddToEndSingleStrategy.class);
            this.departments = data;
        }

        @Override
        public void apply(DataListView mvpView) {
            mvpView.showData(departments);
        }
    }

    @Override
    public void showData(List<Department> data) {
        RenderDepartmentsCommand command = new RenderDepartmentsCommand(data);
        viewCommands.beforeApply(command);

        // If no view is attached the command stays queued from beforeApply and is applied when one
        // attaches; afterApply is skipped.
        if (hasNotView()) {
            return;
        }

        for (DataListView view : views) {
            view.showData(data);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setLoadingVisible(boolean value) {
        SetLoadingVisibleCommand command = new SetLoadingVisibleCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (DataListView view : views) {
            view.setLoadingVisible(value);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Queued apart from the list command, so restoring a view replays both the data and the last
     * loading flag.
     */
    public class SetLoadingVisibleCommand extends ViewCommand<DataListView> {
        public final boolean value;

        SetLoadingVisibleCommand(boolean value) {
            super("setLoadingVisible", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(DataListView mvpView) {
            mvpView.setLoadingVisible(value);
        }
    }
}
