/*
 * Records each ChatView call from a presenter as a Moxy ViewCommand and forwards it to every
 * attached view, so a view that attaches later can be brought up to date. Every public method
 * follows the same order: build a command holding the arguments, hand it to
 * viewCommands.beforeApply, return early when no view is attached, call the same method on each
 * view, then call viewCommands.afterApply. The strategy class given to each command decides what
 * stays in the queue. SkipStrategy commands are never kept, OneExecutionStateStrategy commands are
 * kept until one delivery, and AddToEndSingleStrategy keeps only the latest command of each type.
 */
package app.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import chat.Chat;
import chat.ChatMessage;

/**
 * views and viewCommands are inherited from MvpViewState. views is the set of attached views, and
 * viewCommands is the command queue that every method here writes to.
 */
public class ChatViewState extends MvpViewState<ChatView> implements ChatView {

    @Override
    public void showError(Throwable error) {
        // The command is created even when no view is attached, so its strategy always sees the
        // call. Under SkipStrategy, an error raised while no view is attached is simply lost.
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(error);
        viewCommands.beforeApply(command);

        // Returning early also skips afterApply, so anything beforeApply queued is left for the
        // next view that attaches.
        if (hasNotView()) return;

        // Each attached view receives the same Throwable instance.
        for (ChatView view : views) {
            view.showError(error);
        }

        // afterApply runs only after every view has been called. Under a strategy that removes
        // commands once they have run, this is where they leave the queue.
        viewCommands.afterApply(command);
    }

    @Override
    public void showUnread(List<ChatMessage> unreadMessages) {
        // Recorded under OneExecutionStateStrategy. If no view is attached, the unread list waits
        // in the queue, is delivered once to the next view that attaches, and is then removed
        // rather than shown again on later reattaches.
        RemoveNotificationCommand command = new RemoveNotificationCommand(unreadMessages);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.showUnread(unreadMessages);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessages(List<ChatMessage> messages, boolean scrollToStart) {
        // Under AddToEndSingleStrategy only the latest RenderMessagesCommand stays queued. After
        // showMessages(a, false) and then showMessages(b, true), a view attaching later gets only
        // b, with scrollToStart true.
        RenderMessagesCommand command = new RenderMessagesCommand(messages, scrollToStart);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.showMessages(messages, scrollToStart);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void clear() {
        // clear runs once and leaves other queued commands in place. A view attaching after a
        // clear therefore still replays the last queued message list.
        ClearChatCommand command = new ClearChatCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.clear();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideEmpty() {
        // The single queued RenderEmptyCommand is replayed on every attach, so each new view also
        // hides its empty state.
        RenderEmptyCommand command = new RenderEmptyCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.hideEmpty();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openChat(Chat chat) {
        // Only the most recent chat is kept for replay, so a reattached view is reopened on it.
        ShowChatInfoCommand command = new ShowChatInfoCommand(chat);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.openChat(chat);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setTyping(boolean typing) {
        // Stored in ShowPaginationProgressCommand. The last typing flag passed, true or false, is
        // what a newly attached view receives.
        ShowPaginationProgressCommand command = new ShowPaginationProgressCommand(typing);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.setTyping(typing);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // Replays the last visibility only. setLoadingVisible(true) followed by
        // setLoadingVisible(false) leaves a new view with loading hidden.
        ShowLoadingCommand command = new ShowLoadingCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.setLoadingVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void scrollToEnd() {
        // RenderErrorConnectionCommand is kept under AddToEndSingleStrategy, so every later attach
        // scrolls the view to the end again.
        RenderErrorConnectionCommand command = new RenderErrorConnectionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.scrollToEnd();
        }

        viewCommands.afterApply(command);
    }


    /**
     * Each command is a non-static inner class, so it also holds a reference to this view state.
     * AddToEndSingleStrategy matches queued commands by their class, not by the tag passed to
     * super.
     */
    public class ShowThrowErrorCommand extends ViewCommand<ChatView> {
        public final Throwable error;

        ShowThrowErrorCommand(final Throwable error) {
            super("showThrowError", SkipStrategy.class);
            this.error = error;
        }
        @Override
        public void apply(ChatView mvpView) { mvpView.showError(this.error); }
    }
    public class RemoveNotificationCommand extends ViewCommand<ChatView> {
        public final List<ChatMessage> unreadMessages;

        RemoveNotificationCommand(final List<ChatMessage> unreadMessages) {
            super("removeNotification", OneExecutionStateStrategy.class);
            this.unreadMessages = unreadMessages;
        }
        @Override
        public void apply(ChatView mvpView) { mvpView.showUnread(this.unreadMessages); }
    }
    /**
     * Holds the list reference passed in, not a copy, so changes the caller makes to that list
     * afterwards show up in a replay.
     */
    public class RenderMessagesCommand extends ViewCommand<ChatView> {
        public final List<ChatMessage> messages;
        public final boolean scrollToStart;

        RenderMessagesCommand(final List<ChatMessage> messages, final boolean scrollToStart) {
            super("renderMessages", AddToEndSingleStrategy.class);
            this.messages = messages;
            this.scrollToStart = scrollToStart;
        }
        @Override
        public void apply(ChatView mvpView) { mvpView.showMessages(this.messages, this.scrollToStart); }
    }
    public class ClearChatCommand extends ViewCommand<ChatView> {
        ClearChatCommand() {
            super("clear", OneExecutionStateStrategy.class);
        }
        @Override
        public void apply(ChatView mvpView) { mvpView.clear(); }
    }
    public class RenderEmptyCommand extends ViewCommand<ChatView> {
        RenderEmptyCommand() {
            super("renderEmpty", AddToEndSingleStrategy.class);
        }
        @Override
        public void apply(ChatView mvpView) { mvpView.hideEmpty(); }
    }
    public class ShowChatInfoCommand extends ViewCommand<ChatView> {
        public final Chat chat;

        ShowChatInfoCommand(final Chat chat) {
            super("showChatInfo", AddToEndSingleStrategy.class);
            this.chat = chat;
        }
        @Override
        public void apply(ChatView mvpView) { mvpView.openChat(this.chat); }
    }
    /**
     * The field named visible holds the typing flag given to setTyping.
     */
    public class ShowPaginationProgressCommand extends ViewCommand<ChatView> {
        public final boolean visible;

        ShowPaginationProgressCommand(final boolean visible) {
            super("showPaginationProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }
        @Override
        public void apply(ChatView mvpView) { mvpView.setTyping(this.visible); }
    }
    public class ShowLoadingCommand extends ViewCommand<ChatView> {
        public final boolean visible;

        ShowLoadingCommand(final boolean visible) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.visible = visible;
        }
        @Override
        public void apply(ChatView mvpView) { mvpView.setLoadingVisible(this.visible); }
    }
    public class RenderErrorConnectionCommand extends ViewCommand<ChatView> {
        RenderErrorConnectionCommand() {
            super("renderErrorConnection", AddToEndSingleStrategy.class);
        }
        @Override
        public void apply(ChatView mvpView) { mvpView.scrollToEnd(); }
    }

    @Override
    public void showDefaultError() {
        // SkipStrategy keeps nothing in the queue, so a default error raised with no view attached
        // is never shown.
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ChatView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<ChatView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        // formatArgs arrives as one array, which is empty when no extra arguments are given. It is
        // stored and forwarded as that same array.
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ChatView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<ChatView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        // The message reaches only the views attached right now; nothing is kept for later ones.
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ChatView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<ChatView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessageRes(int message) {
        // Like the other SkipStrategy calls, this message is dropped when no view is attached.
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ChatView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<ChatView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
