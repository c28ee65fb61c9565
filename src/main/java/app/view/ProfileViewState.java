/*
 * Relays ProfileView calls to attached views and to Moxy's command queue so the profile screen can
 * be rebuilt when a view attaches again. The user, count, settings, visibility flag and loading
 * flag each use AddToEndSingleStrategy, which keeps one latest command per kind and replays them
 * in the order of their last calls. Errors and messages use SkipStrategy and are shown only to
 * views attached at the time. Every method builds its command, calls beforeApply, stops when no
 * view is attached, invokes each view, then calls afterApply.
 */
package app.view;

import app.domain.model.User;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import settings.Settings3;

public class ProfileViewState extends MvpViewState<ProfileView> implements ProfileView {

    /**
     * Keeps the user for showUser; a newer user replaces this command in the queue.
     */
    public class ShowUserDataCommand extends ViewCommand<ProfileView> {
        public final User user;

        ShowUserDataCommand(User user) {
            super("showUserData", AddToEndSingleStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showUser(user);
        }
    }

    @Override
    public void showUser(User user) {
        ShowUserDataCommand command = new ShowUserDataCommand(user);
        // Queue first, then deliver: a user set while detached is stored and applied when the view
        // attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.showUser(user);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Its tag is "showDepartments" but it stores an int count and replays showCount; only the last
     * count is kept.
     */
    public class ShowDepartmentsCommand extends ViewCommand<ProfileView> {
        public final int count;

        ShowDepartmentsCommand(int count) {
            super("showDepartments", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showCount(count);
        }
    }

    @Override
    public void showCount(int count) {
        ShowDepartmentsCommand command = new ShowDepartmentsCommand(count);
        // beforeApply removes any earlier count command before adding this one at the end of the
        // queue.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.showCount(count);
        }

        // The count stays queued after delivery, ready for the next attach.
        viewCommands.afterApply(command);
    }

    /**
     * Stores the settings and user together for showSettings. It is a separate command from the
     * one used by showUser, so the queue can hold both, each with its own user reference.
     */
    public class ShowBonusProgramCommand extends ViewCommand<ProfileView> {
        public final Settings3 settings;
        public final User user;

        ShowBonusProgramCommand(Settings3 settings, User user) {
            super("showBonusProgram", AddToEndSingleStrategy.class);
            this.settings = settings;
            this.user = user;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showSettings(settings, user);
        }
    }

    @Override
    public void showSettings(Settings3 settings, User user) {
        ShowBonusProgramCommand command = new ShowBonusProgramCommand(settings, user);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.showSettings(settings, user);
        }

        // For AddToEndSingleStrategy afterApply changes nothing, so the settings command remains
        // to be replayed.
        viewCommands.afterApply(command);
    }

    /**
     * Replays setVisibility with the stored flag; for example setVisibility(true) then
     * setVisibility(false) leaves only false in the queue.
     */
    public class ShowUnreadMessagesCommand extends ViewCommand<ProfileView> {
        public final boolean visible;

        ShowUnreadMessagesCommand(boolean visibility) {
            super("showUnreadMessages", AddToEndSingleStrategy.class);
            visible = visibility;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.setVisibility(visible);
        }
    }

    @Override
    public void setVisibility(boolean visibility) {
        ShowUnreadMessagesCommand command = new ShowUnreadMessagesCommand(visibility);
        viewCommands.beforeApply(command);

        // No attached view: the flag stays queued and afterApply is not run.
        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.setVisibility(visibility);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Skipped command for showError: a Throwable reported with no view attached is not shown
     * later.
     */
    public class ShowThrowErrorCommand extends ViewCommand<ProfileView> {
        public final Throwable error;

        ShowThrowErrorCommand(Throwable error) {
            super("showThrowError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(error);
        // beforeApply runs even though SkipStrategy stores nothing, keeping every method in the
        // same order.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setLoadingVisible(boolean value) {
        SetLoadingVisibleCommand command = new SetLoadingVisibleCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ProfileView view : views) {
            view.setLoadingVisible(value);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Loading flag command; its class differs from the visibility one, so both flags survive in
     * the queue independently.
     */
    public class SetLoadingVisibleCommand extends ViewCommand<ProfileView> {
        public final boolean value;

        SetLoadingVisibleCommand(boolean value) {
            super("setLoadingVisible", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.setLoadingVisible(value);
        }
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        // The default error is only for views attached now; nothing was queued.
        if (hasNotView()) return;
        for (ProfileView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<ProfileView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ProfileView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Keeps resId and the caller's formatArgs array uncopied for one delivery.
     */
    public class ShowFormattedMessageCommand extends ViewCommand<ProfileView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ProfileView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Text message for showMessage, skipped from the queue.
     */
    public class ShowMessageCommand extends ViewCommand<ProfileView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ProfileView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Int resource id for showMessageRes, not stored for later views.
     */
    public class ShowMessageResCommand extends ViewCommand<ProfileView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
