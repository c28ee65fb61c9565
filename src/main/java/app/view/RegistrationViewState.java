/*
 * Relays ProfileFormView calls to the attached views and records each one as a Moxy command for
 * views that attach later. Every method builds its command, passes it to viewCommands.beforeApply,
 * returns if no view is attached, forwards the call to each view and ends with afterApply. Form
 * title, user and loading visibility use AddToEndSingleStrategy, so the latest value is replayed
 * on each attach. Form loading, saved, birthday, date and field-error events use
 * OneExecutionStateStrategy and reach a view once. Messages and errors use SkipStrategy and are
 * dropped when no view is attached.
 */
package app.view;

import java.util.Date;
import java.util.List;

import app.checkout.BonusFieldError;
import app.domain.model.User;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class RegistrationViewState extends MvpViewState<ProfileFormView> implements ProfileFormView {

    /**
     * Records SuccessfulCreationCommand, whose apply calls showFormLoading; being one-execution,
     * it reaches the views attached now, or else the first view to attach, and is then removed.
     */
    @Override
    public void showFormLoading() {
        SuccessfulCreationCommand successfulCreationCommand = new SuccessfulCreationCommand();
        viewCommands.beforeApply(successfulCreationCommand);

        // Returning before afterApply leaves the one-execution command queued, so a loading state
        // requested while detached is still shown once later.
        if (hasNotView()) {
            return;
        }

        for (ProfileFormView view : views) {
            view.showFormLoading();
        }

        viewCommands.afterApply(successfulCreationCommand);
    }


    /**
     * Keeps the latest option and id from showFormTitle, with option stored in the field named
     * title; a newer call replaces it, so reattaching views see only the current title.
     */
    public class SetAgreementLinkCommand extends ViewCommand<ProfileFormView> {

        public final String title;
        public final int id;

        SetAgreementLinkCommand(String value, int id) {
            super("setAgreementLink", AddToEndSingleStrategy.class);
            this.title = value;
            this.id = id;
        }

        @Override
        public void apply(ProfileFormView view) {
            view.showFormTitle(title, id);
        }
    }

    @Override
    public void showFormTitle(String option, int id) {
        SetAgreementLinkCommand setAgreementLinkCommand = new SetAgreementLinkCommand(option, id);
        viewCommands.beforeApply(setAgreementLinkCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileFormView view : views) {
            view.showFormTitle(option, id);
        }

        viewCommands.afterApply(setAgreementLinkCommand);
    }


    public class SuccessfulCreationCommand extends ViewCommand<ProfileFormView> {

        SuccessfulCreationCommand() {
            super("successfulCreation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProfileFormView view) {
            view.showFormLoading();
        }
    }


    @Override
    public void showFormSaved() {
        // Records ShowEmailErrorCommand, whose apply calls showFormSaved, so a save that finishes
        // while detached is reported once on the next attach.
        ShowEmailErrorCommand showEmailErrorCommand = new ShowEmailErrorCommand();
        viewCommands.beforeApply(showEmailErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileFormView view : views) {
            view.showFormSaved();
        }

        viewCommands.afterApply(showEmailErrorCommand);
    }

    /**
     * Shares the tag showError with ShowErrorResourceCommand and ShowErrorCommand, but
     * SkipStrategy stores none of them, so the shared tag has no effect on what is kept.
     */
    public class ShowErrorTextCommand extends ViewCommand<ProfileFormView> {

        public final String error;

        ShowErrorTextCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProfileFormView view) {
            view.showMessage(error);
        }
    }

    /**
     * The message string reaches only the views attached at this moment and is not kept for later
     * ones.
     */
    @Override
    public void showMessage(String message) {
        ShowErrorTextCommand showErrorTextCommand = new ShowErrorTextCommand(message);
        viewCommands.beforeApply(showErrorTextCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileFormView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(showErrorTextCommand);
    }

    public class ShowErrorResourceCommand extends ViewCommand<ProfileFormView> {

        public final int message;

        ShowErrorResourceCommand(int message) {
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ProfileFormView view) {
            view.showMessageRes(message);
        }
    }

    /**
     * Same drop-when-detached rule as showMessage, but for an int message passed straight to each
     * view.
     */
    @Override
    public void showMessageRes(int message) {
        ShowErrorResourceCommand showErrorResourceCommand = new ShowErrorResourceCommand(message);
        viewCommands.beforeApply(showErrorResourceCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileFormView view : views) {
            view.showMessageRes(message);
        }

        viewCommands.afterApply(showErrorResourceCommand);
    }




    /**
     * Holds the Date reference as passed; one-execution delivery means the birthday is applied
     * once, not on every reattach.
     */
    public class ShowDateTimePickerCommand extends ViewCommand<ProfileFormView> {

        public final Date birthday;

        ShowDateTimePickerCommand(Date birthday) {
            super("showDateTimePicker", OneExecutionStateStrategy.class);
            this.birthday = birthday;
        }

        @Override
        public void apply(ProfileFormView view) {
            view.showBirthdayDate(birthday);
        }
    }

    @Override
    public void showBirthdayDate(Date date) {
        ShowDateTimePickerCommand showDateTimePickerCommand = new ShowDateTimePickerCommand(date);
        viewCommands.beforeApply(showDateTimePickerCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileFormView view : views) {
            view.showBirthdayDate(date);
        }

        viewCommands.afterApply(showDateTimePickerCommand);
    }

    /**
     * The wildcard list accepts a list of any BonusFieldError subtype and hands it back unchanged
     * to showFormErrors.
     */
    public class ShowInputFieldErrorCommand extends ViewCommand<ProfileFormView> {

        public final List<? extends BonusFieldError> errors;

        ShowInputFieldErrorCommand(List<? extends BonusFieldError> errors) {
            super("showInputFieldError", OneExecutionStateStrategy.class);
            this.errors = errors;
        }

        @Override
        public void apply(ProfileFormView view) {
            view.showFormErrors(errors);
        }
    }

    /**
     * Example: showFormErrors(list) while detached keeps the command; the first view to attach
     * gets showFormErrors(list), and then the command is dropped.
     */
    @Override
    public void showFormErrors(List<? extends BonusFieldError> errors) {
        ShowInputFieldErrorCommand showInputFieldErrorCommand = new ShowInputFieldErrorCommand(errors);
        viewCommands.beforeApply(showInputFieldErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileFormView view : views) {
            view.showFormErrors(errors);
        }

        viewCommands.afterApply(showInputFieldErrorCommand);
    }

    public class ShowEmailErrorCommand extends ViewCommand<ProfileFormView> {

        ShowEmailErrorCommand() {
            super("showEmailError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProfileFormView view) {
            view.showFormSaved();
        }
    }

    /**
     * Separate from the one-shot SuccessfulCreationCommand: this keeps only the newest boolean and
     * replays it to each view that attaches until it is replaced.
     */
    public class ShowLoadingCommand extends ViewCommand<ProfileFormView> {

        public final boolean value;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ProfileFormView view) {
            view.setLoadingVisible(value);
        }
    }

    @Override
    public void setLoadingVisible(boolean value) {
        ShowLoadingCommand setLoadingVisibleCommand = new ShowLoadingCommand(value);
        // With true and then false passed while detached, only the false command remains for
        // replay.
        viewCommands.beforeApply(setLoadingVisibleCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileFormView view : views) {
            view.setLoadingVisible(value);
        }

        viewCommands.afterApply(setLoadingVisibleCommand);
    }



    /**
     * One-execution, unlike SetUserCommand: a date set while detached is applied once on attach
     * and is not restored after that.
     */
    public class SetDateCommand extends ViewCommand<ProfileFormView> {

        public final Date time;

        SetDateCommand(Date time) {
            super("setDate", OneExecutionStateStrategy.class);
            this.time = time;
        }

        @Override
        public void apply(ProfileFormView view) {
            view.showFormDate(time);
        }
    }

    @Override
    public void showFormDate(Date time) {
        SetDateCommand setDateCommand = new SetDateCommand(time);
        viewCommands.beforeApply(setDateCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileFormView view : views) {
            view.showFormDate(time);
        }

        viewCommands.afterApply(setDateCommand);
    }


    /**
     * The last user set is replayed on each attach, so a view that attaches later is filled with
     * the same User object.
     */
    public class SetUserCommand extends ViewCommand<ProfileFormView> {

        public final User user;

        SetUserCommand(User user) {
            super("setUser", AddToEndSingleStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(ProfileFormView view) {
            view.showFormUser(user);
        }
    }

    @Override
    public void showFormUser(User user) {
        SetUserCommand setUserCommand = new SetUserCommand(user);
        // Queued before the view check, so the user is recorded even with no view attached; a
        // second call drops the first SetUserCommand.
        viewCommands.beforeApply(setUserCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileFormView view : views) {
            view.showFormUser(user);
        }

        viewCommands.afterApply(setUserCommand);
    }

    /**
     * The default error is skipped when detached and never replayed.
     */
    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ProfileFormView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<ProfileFormView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileFormView mvpView) {
            mvpView.showDefaultError();
        }
    }

    /**
     * Forwards the Throwable to each attached view; under SkipStrategy nothing is kept, so an
     * error raised while detached is lost.
     */
    @Override
    public void showError(Throwable error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ProfileFormView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<ProfileFormView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProfileFormView mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * formatArgs passes through as the same array to every view; the array is empty when no format
     * arguments are given.
     */
    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ProfileFormView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<ProfileFormView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(ProfileFormView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }
}
