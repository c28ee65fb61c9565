/*
 * Records the two ComponentsView calls as Moxy view commands before forwarding each one to every
 * attached view, so a view attaching later can be restored from the queue.
 */
package app.view;

import java.util.List;

import cart.CartComponent;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ComponentsDialogViewState extends MvpViewState<ComponentsView> implements ComponentsView {
    @Override
    public void showComponentsLoading() {
        // OneExecutionStateStrategy applies here. If no view is attached, the
        // showComponentsLoading call waits until one attaches, is applied once, and is then
        // removed.
        CloseDialogCommand command = new CloseDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ComponentsView view : views) {
            view.showComponentsLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showComponents(List<CartComponent> components) {
        // AddToEndSingleStrategy keeps only the most recent components list queued. The caller's
        // list reference is stored, not a copy.
        ShowComponentsCommand command = new ShowComponentsCommand(components);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ComponentsView view : views) {
            view.showComponents(components);
        }

        viewCommands.afterApply(command);
    }

    public class ShowComponentsCommand extends ViewCommand<ComponentsView> {
        public final java.util.List<CartComponent> components;

        ShowComponentsCommand(java.util.List<CartComponent> components) {
            super("showComponents", AddToEndSingleStrategy.class);
            this.components = components;
        }

        @Override
        public void apply(ComponentsView mvpView) {
            mvpView.showComponents(components);
        }
    }

    /**
     * apply calls showComponentsLoading and stores no arguments.
     */
    public class CloseDialogCommand extends ViewCommand<ComponentsView> {
        CloseDialogCommand() {
            super("closeDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ComponentsView mvpView) {
            mvpView.showComponentsLoading();
        }
    }
}
