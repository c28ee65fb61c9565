/*
 * Records and forwards ModelView calls through the Moxy command queue. Each method builds a
 * ViewCommand, lets its strategy update viewCommands, calls every attached view and then runs
 * afterApply. The image, visibility and finished state use AddToEndSingleStrategy, so a view that
 * attaches later receives the most recent value of each. Every message and error call uses
 * SkipStrategy and reaches only the views attached at that moment.
 */
package app.view;

import app.catalog3.ImageModel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Inherits the views set and the viewCommands queue from MvpViewState and stands in for ModelView
 * toward its caller.
 */
public class DialogViewState
        extends MvpViewState<ModelView>
        implements ModelView {

    @Override
    public void showModel(ImageModel model) {
        // Latest image wins: two showModel calls made while detached leave one command, and the
        // attaching view receives only the second model.
        RenderImageCommand command = new RenderImageCommand(model);
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply; the queued image stays for the next attach.
        if (this.hasNotView()) {
            return;
        }

        for (ModelView view : this.views) {
            view.showModel(model);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setVisible(boolean isShow) {
        // Visibility is stored as ShowLoadingCommand, so only the last isShow value is replayed.
        ShowLoadingCommand command = new ShowLoadingCommand(isShow);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (ModelView view : this.views) {
            view.setVisible(isShow);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showMessageRes(int message) {
        // showMessageRes is recorded as ShowErrorCommand under SkipStrategy, so a message raised
        // while no view is attached is lost.
        ShowErrorCommand command = new ShowErrorCommand(message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (ModelView view : this.views) {
            view.showMessageRes(message);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setFinished(boolean isFinished) {
        // The finished flag stays queued after delivery, so a view attaching later also receives
        // setFinished with the last value.
        FinishDialogCommand command = new FinishDialogCommand(isFinished);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (ModelView view : this.views) {
            view.setFinished(isFinished);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<ModelView> {

        public final boolean visible;

        ShowLoadingCommand(boolean isShow) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.visible = isShow;
        }

        @Override
        public void apply(ModelView mvpView) {
            mvpView.setVisible(visible);
        }

    }

    /**
     * finished carries the setFinished argument back on replay.
     */
    public class FinishDialogCommand extends ViewCommand<ModelView> {

        public final boolean finished;

        FinishDialogCommand(boolean isFinished) {
            super("finishDialog", AddToEndSingleStrategy.class);
            this.finished = isFinished;
        }

        @Override
        public void apply(ModelView mvpView) {
            mvpView.setFinished(finished);
        }

    }

    /**
     * Holds the ImageModel reference passed to showModel.
     */
    public class RenderImageCommand extends ViewCommand<ModelView> {

        public final ImageModel model;

        RenderImageCommand(ImageModel model) {
            super("renderImage", AddToEndSingleStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(ModelView mvpView) {
            mvpView.showModel(model);
        }

    }

    /**
     * Despite carrying an int, apply calls showMessageRes, matching the method that creates it.
     */
    public class ShowErrorCommand extends ViewCommand<ModelView> {

        public final int message;

        ShowErrorCommand(int message) {
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ModelView mvpView) {
            mvpView.showMessageRes(message);
        }

    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ModelView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<ModelView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(ModelView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowError1Command command = new ShowError1Command(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ModelView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Shares the tag "showError" with ShowErrorCommand but carries a Throwable and calls
     * showError.
     */
    public class ShowError1Command extends ViewCommand<ModelView> {
        public final Throwable error;

        ShowError1Command(Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ModelView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        // The varargs array is passed as is to each attached view.
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ModelView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<ModelView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(ModelView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        // Plain text message, shown only to views attached now.
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ModelView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<ModelView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ModelView mvpView) {
            mvpView.showMessage(error);
        }
    }
}
