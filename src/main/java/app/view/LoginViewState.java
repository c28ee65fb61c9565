/*
 * Stands between a presenter and TypesView using the Moxy MvpViewState pattern. Each method wraps
 * its arguments in a ViewCommand, registers it with viewCommands.beforeApply, forwards the call to
 * every attached view and finishes with afterApply. The list of types, the select-all flag, the
 * last unselected type, and the progress and loading flags are each kept as a single latest entry
 * and replayed to views that attach later. confirmPhone is delivered once, either now or on the
 * next attach. Errors and messages use SkipStrategy and are dropped when no view is attached.
 */
package app.view;

import java.util.List;

import app.checkout.LoginTypeModel;
import account.ContactChannel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Inherits the views set and the viewCommands queue from MvpViewState; every method below reads
 * both.
 */
public class LoginViewState
        extends MvpViewState<TypesView>
        implements TypesView {

    @Override
    public void showTypes(List<LoginTypeModel> types) {
        // A second showTypes call replaces the queued list, so a late view renders only the newest
        // types.
        ShowLoginTypesCommand command = new ShowLoginTypesCommand(types);
        this.viewCommands.beforeApply(command);
        // When detached, the types wait in the queue and are applied when a view attaches.
        if (this.hasNotView()) {
            return;
        }

        for (TypesView view : this.views) {
            view.showTypes(types);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable e) {
        // Recorded under SkipStrategy with the tag "showThrowError", so a throwable raised while
        // detached is never shown.
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(e);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TypesView view : this.views) {
            view.showError(e);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setSelectAll(boolean value) {
        // setSelectAll is stored as EnableButtonCommand, and its flag travels in the enabled
        // field.
        EnableButtonCommand command = new EnableButtonCommand(value);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TypesView view : this.views) {
            view.setSelectAll(value);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showUnselected(LoginTypeModel unselectedType) {
        // Only the most recent unselected type stays queued: unselecting A then B while detached
        // replays showUnselected(B) alone.
        UnselectLastLoginTypeCommand command = new UnselectLastLoginTypeCommand(unselectedType);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TypesView view : this.views) {
            view.showUnselected(unselectedType);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setProgressVisible(boolean value) {
        // The progress flag is stored in ShowConnectionErrorCommand.hasError, and only its latest
        // value is kept for replay.
        ShowConnectionErrorCommand command = new ShowConnectionErrorCommand(value);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TypesView view : this.views) {
            view.setProgressVisible(value);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void confirmPhone(String phone, ContactChannel channel) {
        // One-shot, so the confirmation step fires a single time. If no view is attached it waits
        // in the queue; once it has been delivered, afterApply removes it so a re-attaching view
        // does not trigger it again.
        NavigateToConfirmAuthCommand command = new NavigateToConfirmAuthCommand(phone, channel);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TypesView view : this.views) {
            view.confirmPhone(phone, channel);
        }
        // afterApply has to follow the loop; removing a one-shot command before the views were
        // called would make it vanish undelivered.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setLoadingVisible(boolean value) {
        // Loading visibility keeps only the last value.
        ShowLoadingCommand command = new ShowLoadingCommand(value);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TypesView view : this.views) {
            view.setLoadingVisible(value);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Replays setSelectAll with the stored enabled flag.
     */
    public class EnableButtonCommand extends ViewCommand<TypesView> {

        public final boolean enabled;

        EnableButtonCommand(boolean value) {
            super("enableButton", AddToEndSingleStrategy.class);
            this.enabled = value;
        }

        @Override
        public void apply(TypesView mvpView) {
            mvpView.setSelectAll(enabled);
        }

    }

    /**
     * Holds the phone string and channel. The channel is stored in the field authType and passed
     * back as confirmPhone's second argument.
     */
    public class NavigateToConfirmAuthCommand extends ViewCommand<TypesView> {

        public final String phone;
        public final ContactChannel authType;

        NavigateToConfirmAuthCommand(String phone, ContactChannel channel) {
            super("navigateToConfirmAuth", OneExecutionStateStrategy.class);
            this.phone = phone;
            this.authType = channel;
        }

        @Override
        public void apply(TypesView mvpView) {
            mvpView.confirmPhone(phone, authType);
        }

    }

    /**
     * Holds the list reference passed to showTypes, so changes made to that list before replay are
     * visible to the view.
     */
    public class ShowLoginTypesCommand extends ViewCommand<TypesView> {

        public final List<LoginTypeModel> types;

        ShowLoginTypesCommand(List<LoginTypeModel> types) {
            super("showLoginTypes", AddToEndSingleStrategy.class);
            this.types = types;
        }

        @Override
        public void apply(TypesView mvpView) {
            mvpView.showTypes(types);
        }

    }

    /**
     * Carries the type passed to showUnselected.
     */
    public class UnselectLastLoginTypeCommand extends ViewCommand<TypesView> {

        public final LoginTypeModel unselectedType;

        UnselectLastLoginTypeCommand(LoginTypeModel unselectedType) {
            super("unselectLastLoginType", AddToEndSingleStrategy.class);
            this.unselectedType = unselectedType;
        }

        @Override
        public void apply(TypesView mvpView) {
            mvpView.showUnselected(unselectedType);
        }

    }

    /**
     * Replays setLoadingVisible with the stored flag.
     */
    public class ShowLoadingCommand extends ViewCommand<TypesView> {

        public final boolean visible;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.visible = value;
        }

        @Override
        public void apply(TypesView mvpView) {
            mvpView.setLoadingVisible(visible);
        }

    }

    /**
     * Kept only for the duration of the call; SkipStrategy does not retain it for replay.
     */
    public class ShowThrowErrorCommand extends ViewCommand<TypesView> {

        public final Throwable error;

        ShowThrowErrorCommand(Throwable e) {
            super("showThrowError", SkipStrategy.class);
            this.error = e;
        }

        @Override
        public void apply(TypesView mvpView) {
            mvpView.showError(error);
        }

    }

    /**
     * hasError is the value given to setProgressVisible and is handed back to it in apply.
     */
    public class ShowConnectionErrorCommand extends ViewCommand<TypesView> {

        public final boolean hasError;

        ShowConnectionErrorCommand(boolean value) {
            super("showConnectionError", AddToEndSingleStrategy.class);
            this.hasError = value;
        }

        @Override
        public void apply(TypesView mvpView) {
            mvpView.setProgressVisible(hasError);
        }

    }

    @Override
    public void showDefaultError() {
        // The default error reaches only views attached right now.
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (TypesView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<TypesView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(TypesView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        // The same varargs array is given to each attached view in turn.
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (TypesView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<TypesView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(TypesView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        // Plain text message, dropped if no view is attached.
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (TypesView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<TypesView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(TypesView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessageRes(int message) {
        // Resource message, dropped if no view is attached.
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (TypesView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<TypesView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TypesView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
