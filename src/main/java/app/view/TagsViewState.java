/*
 * Queues TagListView calls as Moxy commands and forwards them to attached views, so a tag screen
 * that attaches late still receives the last tag list and any pending dismiss.
 */
package app.view;

import java.util.List;

import app.domain.model.Tag;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state for TagListView. Tag lists are replaced on each call and replayed to any view that
 * attaches. dismiss is a one-shot command.
 */
public class TagsViewState extends MvpViewState<TagListView> implements TagListView {
    @Override
    public void showTags(List<Tag> tags) {
        SubmitTagsCommand command = new SubmitTagsCommand(tags);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TagListView view : views) {
            view.showTags(tags);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Keeps the caller's list reference; the next showTags call removes this command from the
     * queue before appending its own.
     */
    public class SubmitTagsCommand extends ViewCommand<TagListView> {
        public final List<Tag> tags;

        SubmitTagsCommand(List<Tag> tags) {
            super("submitTags", AddToEndSingleStrategy.class);
            this.tags = tags;
        }

        @Override
        public void apply(TagListView mvpView) {
            mvpView.showTags(tags);
        }
    }

    /**
     * With no view attached, the command stays queued because afterApply is skipped, and the first
     * view to attach is dismissed once; two calls before that queue two commands.
     */
    @Override
    public void dismiss() {
        DismissCommand command = new DismissCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TagListView view : views) {
            view.dismiss();
        }
        viewCommands.afterApply(command);
    }

    public class DismissCommand extends ViewCommand<TagListView> {
        DismissCommand() {
            super("dismiss", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TagListView mvpView) {
            mvpView.dismiss();
        }
    }
}
