/*
 * Queues and dispatches calls on the auth view so the sign-in screen can be restored after its
 * view reattaches. Three kinds of command use add-to-end-single and are replayed with their latest
 * values: the loading state, the timer value with its contact channel, and the phone with its
 * channel. The app/web link pair and the skipped-flow result are one-execution and are delivered
 * once. Error flags, skipAuth, errors and messages use the skip strategy and reach only views
 * attached at the moment of the call. All methods follow one order: beforeApply, early return
 * without a view, forward to each view, then afterApply.
 */
package app.view;

import account.ContactChannel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class PhoneAuthViewState extends MvpViewState<AuthView> implements AuthView {

    /**
     * Add-to-end-single keeps only the latest loading flag queued, so a reattaching view gets the
     * current value.
     */
    public class ShowLoadingCommand extends ViewCommand<AuthView> {
        public final boolean visible;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            visible = value;
        }

        @Override
        public void apply(AuthView mvpView) {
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

        for (AuthView view : views) {
            view.setLoadingVisible(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each call replaces the queued command of this class. For example, after calls with 60, 59
     * and 58 only the 58 command remains, and a newly attached view gets 58 together with its
     * authType.
     */
    public class UpdateTimerCommand extends ViewCommand<AuthView> {
        public final int second;
        public final ContactChannel authType;

        UpdateTimerCommand(int second, ContactChannel authType) {
            super("updateTimer", AddToEndSingleStrategy.class);
            this.second = second;
            this.authType = authType;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showSmsTimer(second, authType);
        }
    }

    @Override
    public void showSmsTimer(int second, ContactChannel authType) {

        UpdateTimerCommand command = new UpdateTimerCommand(second, authType);
        // Must run before the view check so the current timer value is recorded even while no view
        // is attached.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.showSmsTimer(second, authType);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-execution keeps the two URLs queued until a view receives them, then drops them. As a
     * result, showAppLinks is not repeated on every reattach.
     */
    public class OpenAppWebUrlCommand extends ViewCommand<AuthView> {
        public final String appUrl;
        public final String webUrl;

        OpenAppWebUrlCommand(String appUrl, String webUrl) {
            super("openAppWebUrl", OneExecutionStateStrategy.class);
            this.appUrl = appUrl;
            this.webUrl = webUrl;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showAppLinks(appUrl, webUrl);
        }
    }

    @Override
    public void showAppLinks(String appUrl, String webUrl) {

        OpenAppWebUrlCommand command = new OpenAppWebUrlCommand(appUrl, webUrl);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.showAppLinks(appUrl, webUrl);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries the skip flag and the login channel. As a one-execution command, it reaches a view
     * once, even if that view attaches after the call.
     */
    public class SendFlowResultCommand extends ViewCommand<AuthView> {
        public final boolean isSkipped;
        public final ContactChannel loginType;

        SendFlowResultCommand(boolean isSkipped, ContactChannel loginType) {
            super("sendFlowResult", OneExecutionStateStrategy.class);
            this.isSkipped = isSkipped;
            this.loginType = loginType;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showSkipped(isSkipped, loginType);
        }
    }

    @Override
    public void showSkipped(boolean isSkipped, ContactChannel loginType) {

        SendFlowResultCommand command = new SendFlowResultCommand(isSkipped, loginType);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.showSkipped(isSkipped, loginType);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Add-to-end-single: the latest phone string and channel are replayed to each view that
     * attaches.
     */
    public class FormatPhoneNumberCommand extends ViewCommand<AuthView> {
        public final String phone;
        public final ContactChannel authType;

        FormatPhoneNumberCommand(String phone, ContactChannel authType) {
            super("formatPhoneNumber", AddToEndSingleStrategy.class);
            this.phone = phone;
            this.authType = authType;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showPhoneAuth(phone, authType);
        }
    }

    @Override
    public void showPhoneAuth(String phone, ContactChannel authType) {

        FormatPhoneNumberCommand command = new FormatPhoneNumberCommand(phone, authType);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.showPhoneAuth(phone, authType);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses the skip strategy, so the error flag is not replayed. A view attaching later does not
     * see a value set before it attached.
     */
    public class UpdateErrorsCommand extends ViewCommand<AuthView> {
        public final boolean error;

        UpdateErrorsCommand(boolean error) {
            super("updateErrors", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.updateErrors(error);
        }
    }

    @Override
    public void updateErrors(boolean error) {

        UpdateErrorsCommand command = new UpdateErrorsCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.updateErrors(error);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays skipAuth. Under the skip strategy, skipAuth is lost if no view is attached when it
     * is called.
     */
    public class HideKeyboardCommand extends ViewCommand<AuthView> {

        HideKeyboardCommand() {
            super("hideKeyboard", SkipStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.skipAuth();
        }
    }

    @Override
    public void skipAuth() {

        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.skipAuth();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Tagged "showThrowError" and uses the skip strategy, so it is never queued.
     */
    public class ShowThrowErrorCommand extends ViewCommand<AuthView> {

        public final Throwable throwable;

        ShowThrowErrorCommand(Throwable throwable) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showError(throwable);
        }
    }

    /**
     * Обработка ошибки
     *
     * @param throwable - ошибка
     */
    @Override
    public void showError(Throwable throwable) {

        ShowThrowErrorCommand command = new ShowThrowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        // Returning here also skips afterApply. For skip-strategy commands, neither call changes
        // the queue, so the Throwable is simply dropped.
        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.showError(throwable);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (AuthView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<AuthView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        // formatArgs is the varargs array; with no extra arguments it is empty. It is forwarded
        // unchanged to each view.
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (AuthView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<AuthView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (AuthView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Holds the String shown through showMessage and is never queued.
     */
    public class ShowMessageCommand extends ViewCommand<AuthView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (AuthView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The int is forwarded as is to showMessageRes, and only to views attached at call time.
     */
    public class ShowMessageResCommand extends ViewCommand<AuthView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
