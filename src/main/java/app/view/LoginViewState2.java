/*
 * Records and forwards every ProfileEditView call so that views attached later can be brought up
 * to date. Each public method wraps its arguments in a matching inner ViewCommand, hands it to
 * viewCommands.beforeApply, calls the same method on every attached view, and then calls
 * viewCommands.afterApply. The strategy class given to each command's constructor decides what the
 * shared command queue keeps for replay. AddToEndSingleStrategy keeps only the latest command of
 * that class. OneExecutionStateStrategy keeps a command until it has been applied once.
 * SkipStrategy keeps nothing, so those calls reach only the views attached at that moment.
 */
package app.view;

import java.util.Date;

import app.catalog3.BonusUserForm;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * The views collection and the viewCommands queue come from MvpViewState; this class only fills
 * them through the beforeApply, forward, afterApply sequence in each method.
 */
public class LoginViewState2 extends MvpViewState<ProfileEditView> implements ProfileEditView {
    @Override
    public void showProfileLoading() {
        // LogoutCommand uses OneExecutionStateStrategy and its apply calls showProfileLoading, so
        // a loading state requested while no view is attached is delivered once, to the next view
        // that attaches.
        LogoutCommand command = new LogoutCommand();
        // beforeApply must come first so that the strategy has stored the command even when the
        // method returns early below.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so a one-execution command stays queued and is replayed
        // when a view attaches. A skip-strategy command is simply lost.
        if (hasNotView()) return;

        // Every attached view receives the call directly. Replay through apply is only for views
        // that attach later.
        for (ProfileEditView view : views) {
            view.showProfileLoading();
        }

        // For OneExecutionStateStrategy commands this step removes the command that was just
        // delivered, so it is not replayed to the same or a later view.
        viewCommands.afterApply(command);
    }

    @Override
    public void hideProfile() {
        // GoOnLoginCommand's apply calls hideProfile. Like LogoutCommand it is delivered to views
        // once and then dropped from the queue.
        GoOnLoginCommand command = new GoOnLoginCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileEditView view : views) {
            view.hideProfile();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable th) {
        // Throwable errors use SkipStrategy, so an error raised while no view is attached is never
        // shown.
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(th);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileEditView view : views) {
            view.showError(th);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showUserProfile(BonusUserForm userForm) {
        // ShowUserDataCommand uses AddToEndSingleStrategy, so each new profile replaces the
        // previous one in the queue. A view that attaches later receives only the most recent
        // userForm.
        ShowUserDataCommand command = new ShowUserDataCommand(userForm);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileEditView view : views) {
            view.showUserProfile(userForm);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSaved() {
        GoBackCommand command = new GoBackCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileEditView view : views) {
            view.showSaved();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileEditView view : views) {
            view.showDefaultError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setSaveEnabled(boolean isEnabled) {
        // SetVisibilityPromoCommand carries isEnabled and its apply calls setSaveEnabled. It is
        // kept only until it has been applied once, so a recreated view does not receive it again.
        SetVisibilityPromoCommand command = new SetVisibilityPromoCommand(isEnabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileEditView view : views) {
            view.setSaveEnabled(isEnabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSaveButton(boolean isVisible) {
        // ShowShimmerCommand's apply calls showSaveButton. Because its strategy is AddToEndSingle,
        // calling showSaveButton(true) and then showSaveButton(false) leaves only the false
        // command for later views.
        ShowShimmerCommand command = new ShowShimmerCommand(isVisible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileEditView view : views) {
            view.showSaveButton(isVisible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showBirthday(Date date) {
        // SetDateCommand is one-execution, so the birthday is pushed to a view once rather than
        // restored on every re-attach.
        SetDateCommand command = new SetDateCommand(date);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileEditView view : views) {
            view.showBirthday(date);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showBirthdayPicker() {
        ShowDateTimePickerCommand command = new ShowDateTimePickerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileEditView view : views) {
            view.showBirthdayPicker();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setLoadingVisible(boolean isVisible) {
        // With no view attached, setLoadingVisible(true) followed by setLoadingVisible(false)
        // queues one ShowLoadingCommand and then replaces it. The next view to attach sees only
        // false.
        ShowLoadingCommand command = new ShowLoadingCommand(isVisible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileEditView view : views) {
            view.setLoadingVisible(isVisible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessageRes(int res) {
        // showMessageRes is recorded as ShowErrorCommand, a skip-strategy command. Only views
        // attached at call time show the resource message.
        ShowErrorCommand command = new ShowErrorCommand(res);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileEditView view : views) {
            view.showMessageRes(res);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The inner command classes are public, and their final fields expose the arguments that each
     * apply passes back to the matching view method.
     */
    public class LogoutCommand extends ViewCommand<ProfileEditView> {
        LogoutCommand() {
            super("logout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProfileEditView mvpView) {
            mvpView.showProfileLoading();
        }
    }

    public class GoOnLoginCommand extends ViewCommand<ProfileEditView> {
        GoOnLoginCommand() {
            super("goOnLogin", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProfileEditView mvpView) {
            mvpView.hideProfile();
        }
    }

    public class ShowErrorCommand extends ViewCommand<ProfileEditView> {

        /**
         * The int resource id is stored as given and forwarded unchanged to showMessageRes.
         */
        public final int message;

        ShowErrorCommand(int message) {
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ProfileEditView mvpView) {
            mvpView.showMessageRes(message);
        }
    }

    public class ShowThrowErrorCommand extends ViewCommand<ProfileEditView> {

        /**
         * The throwable is stored as given, and apply passes that same reference to showError.
         */
        public final Throwable th;

        ShowThrowErrorCommand(Throwable th) {
            super("showThrowError", SkipStrategy.class);
            this.th = th;
        }

        @Override
        public void apply(ProfileEditView mvpView) {
            mvpView.showError(th);
        }
    }

    public class SetVisibilityPromoCommand extends ViewCommand<ProfileEditView> {
        /**
         * The flag is forwarded to setSaveEnabled, not to any promo visibility method.
         */
        public final boolean visibility;

        SetVisibilityPromoCommand(boolean visibility) {
            super("setVisibilityPromo", OneExecutionStateStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(ProfileEditView mvpView) {
            mvpView.setSaveEnabled(visibility);
        }
    }

    public class ShowShimmerCommand extends ViewCommand<ProfileEditView> {
        /**
         * The flag is forwarded to showSaveButton.
         */
        public final boolean visibility;

        ShowShimmerCommand(boolean visibility) {
            super("showShimmer", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(ProfileEditView mvpView) {
            mvpView.showSaveButton(visibility);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ProfileEditView> {
        /**
         * The flag is forwarded to setLoadingVisible.
         */
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(ProfileEditView mvpView) {
            mvpView.setLoadingVisible(loading);
        }
    }

    public class ShowDateTimePickerCommand extends ViewCommand<ProfileEditView> {
        ShowDateTimePickerCommand() {
            super("showDateTimePicker", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProfileEditView mvpView) {
            mvpView.showBirthdayPicker();
        }
    }

    public class GoBackCommand extends ViewCommand<ProfileEditView> {
        GoBackCommand() {
            super("goBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProfileEditView mvpView) {
            mvpView.showSaved();
        }
    }

    public class ShowDefaultErrorCommand extends ViewCommand<ProfileEditView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileEditView mvpView) {
            mvpView.showDefaultError();
        }
    }

    public class ShowUserDataCommand extends ViewCommand<ProfileEditView> {
        /**
         * Holds the userForm reference as given, so a replayed command shows the form object as it
         * is at replay time.
         */
        public final BonusUserForm user;

        ShowUserDataCommand(BonusUserForm user) {
            super("showUserData", AddToEndSingleStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(ProfileEditView mvpView) {
            mvpView.showUserProfile(user);
        }
    }

    public class SetDateCommand extends ViewCommand<ProfileEditView> {
        /**
         * Holds the Date reference that was passed in, which may be null if the caller passed
         * null.
         */
        public final Date date;

        SetDateCommand(Date date) {
            super("setDate", OneExecutionStateStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(ProfileEditView mvpView) {
            mvpView.showBirthday(date);
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        // The varargs array is held by the command as it was received, so formatArgs reaches
        // attached views as one Object[].
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ProfileEditView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<ProfileEditView> {
        public final int resId;
        /**
         * Stores the array reference that showFormattedMessage received.
         */
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            // With SkipStrategy this command is never stored, so the formatted message reaches
            // only the views attached when it is sent.
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(ProfileEditView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        // The error text is delivered through ShowMessageCommand with SkipStrategy, so views
        // attached later do not see it.
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ProfileEditView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<ProfileEditView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProfileEditView mvpView) {
            mvpView.showMessage(error);
        }
    }
}
