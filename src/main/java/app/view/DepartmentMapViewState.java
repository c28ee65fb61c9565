/*
 * Records every DepartmentInfoView call for the department map as a Moxy view command and forwards
 * it to each attached view, so a view attaching later can be restored. Each method builds a
 * command, queues it through viewCommands.beforeApply, returns if no view is attached, calls the
 * same method on every attached view, and then calls afterApply. The department info, loading
 * state, department list and map position keep their latest value in the queue. The error and
 * message calls are delivered only to views attached at that moment.
 */
package app.view;

import moxy.viewstate.strategy.SkipStrategy;
import java.util.List;

import app.catalog3.Department;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DepartmentMapViewState extends MvpViewState<DepartmentInfoView> implements DepartmentInfoView {
    @Override
    public void showDepartmentInfo(Department departmentInfo) {
        // With AddToEndSingleStrategy the latest department info stays queued, so every view that
        // attaches later is shown it again on replay.
        ShowDepartmentInfoDialogCommand command = new ShowDepartmentInfoDialogCommand(departmentInfo);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DepartmentInfoView view : views) {
            view.showDepartmentInfo(departmentInfo);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // Example: setLoadingVisible(true) then setLoadingVisible(false) while detached leaves
        // only false queued, so the next attaching view receives setLoadingVisible(false).
        DepartmentShowLoadingCommand command = new DepartmentShowLoadingCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DepartmentInfoView view : views) {
            view.setLoadingVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDepartmentsList(List<Department> departmentsInfo, Integer selectedId) {
        // The list and the selected id are stored together. selectedId is a boxed Integer passed
        // through as is, including null, so a replay restores the same selection with the list.
        RenderMarkersCommand command = new RenderMarkersCommand(departmentsInfo, selectedId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DepartmentInfoView view : views) {
            view.showDepartmentsList(departmentsInfo, selectedId);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMapZoom(Double lat, Double lon, float zoom) {
        // lat and lon are boxed Doubles and are stored and passed on without unboxing, so null
        // values reach the view unchanged. zoom is a primitive float.
        DepartmentLocationCommand command = new DepartmentLocationCommand(lat, lon, zoom);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DepartmentInfoView view : views) {
            view.showMapZoom(lat, lon, zoom);
        }

        viewCommands.afterApply(command);
    }

    /**
     * apply replays showMapZoom with the stored coordinates and zoom, and only the latest location
     * stays queued.
     */
    public class DepartmentLocationCommand extends ViewCommand<DepartmentInfoView> {
        public final Double lat;
        public final Double lon;
        public final float zoom;

        DepartmentLocationCommand(Double lat, Double lon, float zoom) {
            super("showLocation", AddToEndSingleStrategy.class);
            this.lat = lat;
            this.lon = lon;
            this.zoom = zoom;
        }

        @Override
        public void apply(DepartmentInfoView mvpView) {
            mvpView.showMapZoom(lat, lon, zoom);
        }
    }

    /**
     * The field departments holds the list passed as departmentsInfo, and apply hands it back with
     * selectedId.
     */
    public class RenderMarkersCommand extends ViewCommand<DepartmentInfoView> {
        public final java.util.List<app.catalog3.Department> departments;
        public final java.lang.Integer selectedId;

        RenderMarkersCommand(java.util.List<app.catalog3.Department> departmentsInfo, java.lang.Integer selectedId) {
            super("renderMarkers", AddToEndSingleStrategy.class);
            this.departments = departmentsInfo;
            this.selectedId = selectedId;
        }

        @Override
        public void apply(DepartmentInfoView mvpView) {
            mvpView.showDepartmentsList(departments, selectedId);
        }
    }

    /**
     * apply replays showDepartmentInfo with the stored department.
     */
    public class ShowDepartmentInfoDialogCommand extends ViewCommand<DepartmentInfoView> {
        public final app.catalog3.Department department;

        ShowDepartmentInfoDialogCommand(app.catalog3.Department departmentInfo) {
            super("showDepartmentInfoDialog", AddToEndSingleStrategy.class);
            this.department = departmentInfo;
        }

        @Override
        public void apply(DepartmentInfoView mvpView) {
            mvpView.showDepartmentInfo(department);
        }
    }

    /**
     * The show flag is final, so the replay gives the value the command was created with.
     */
    public class DepartmentShowLoadingCommand extends ViewCommand<DepartmentInfoView> {
        public final boolean show;

        DepartmentShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(DepartmentInfoView mvpView) {
            mvpView.setLoadingVisible(show);
        }
    }

    @Override
    public void showDefaultError() {
        // SkipStrategy applies here, so a default error raised with no view attached is dropped.
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (DepartmentInfoView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<DepartmentInfoView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(DepartmentInfoView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showError(Throwable error) {
        // The throwable is not queued and reaches only views attached now.
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (DepartmentInfoView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<DepartmentInfoView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(DepartmentInfoView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        // resId and the varargs array are handed to each view unchanged; the array is the caller's
        // own, not a copy.
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (DepartmentInfoView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<DepartmentInfoView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(DepartmentInfoView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        // This String message is not queued and is dropped if no view is attached.
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (DepartmentInfoView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<DepartmentInfoView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(DepartmentInfoView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessageRes(int message) {
        // The int id goes to showMessageRes unresolved; with no view attached the call is dropped.
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (DepartmentInfoView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * apply calls showMessageRes with the stored id.
     */
    public class ShowMessageResCommand extends ViewCommand<DepartmentInfoView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DepartmentInfoView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
