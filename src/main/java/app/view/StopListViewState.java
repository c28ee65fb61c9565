/*
 * Forwards ItemListView calls to the attached views and records them as Moxy commands for later
 * replay. Each method creates its command, calls viewCommands.beforeApply, stops if no view is
 * attached, invokes the method on each view, then calls afterApply. List rendering,
 * ingredient-change messages, the items dialog, loading visibility and navigateToMenu all use
 * AddToEndSingleStrategy, so a reattaching view gets the newest of each again. Errors and messages
 * use SkipStrategy and are not kept.
 */
package app.view;

import java.util.List;

import app.domain.model.CartItem2;
import app.domain.model.IngredientChange;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class StopListViewState extends MvpViewState<ItemListView> implements ItemListView {

    /**
     * Kept apart from RenderStopListByArgsCommand because AddToEndSingleStrategy compares command
     * classes, so the newest plain list and the newest dialog list can both be replayed.
     */
    public class RenderStopListCommand extends ViewCommand<ItemListView> {
        public final List<CartItem2> items;

        RenderStopListCommand(List<CartItem2> items) {
            super("renderStopList", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(ItemListView view) {
            view.showItemList(items);
        }
    }

    @Override
    public void showItemList(List<CartItem2> items) {
        // Example: showItemList(A) then showItemList(B) while detached leaves one
        // RenderStopListCommand holding B.
        RenderStopListCommand renderStopListCommand = new RenderStopListCommand(items);
        viewCommands.beforeApply(renderStopListCommand);

        if (hasNotView()) {
            return;
        }
        // Each attached view gets the list directly; the queued command exists only for views that
        // attach later.
        for (ItemListView view : views) {
            view.showItemList(items);
        }

        viewCommands.afterApply(renderStopListCommand);
    }

    /**
     * Holds the items together with the IngredientChange so replay shows the message for the
     * matching list; only the latest pair is kept.
     */
    public class RenderChangeIngredientCommand extends ViewCommand<ItemListView> {
        public final List<CartItem2> items;
        public final IngredientChange change;

        RenderChangeIngredientCommand(List<CartItem2> items,IngredientChange change) {
            super("renderChangeIngredient", AddToEndSingleStrategy.class);
            this.items = items;
            this.change = change;
        }

        @Override
        public void apply(ItemListView view) {
            view.showItemsMessage(items,change);
        }
    }

    @Override
    public void showItemsMessage(List<CartItem2> items,IngredientChange change) {
        RenderChangeIngredientCommand renderChangeIngredientCommand = new RenderChangeIngredientCommand(items,change);
        viewCommands.beforeApply(renderChangeIngredientCommand);

        if (hasNotView()) {
            return;
        }
        for (ItemListView view : views) {
            view.showItemsMessage(items, change);
        }

        viewCommands.afterApply(renderChangeIngredientCommand);
    }

    /**
     * Skipped, so an error raised with no view attached is lost and not replayed.
     */
    public class ShowThrowErrorCommand extends ViewCommand<ItemListView> {

        public final Throwable error;

        ShowThrowErrorCommand(Throwable e) {
            super("showThrowError", SkipStrategy.class);
            this.error = e;
        }

        @Override
        public void apply(ItemListView view) {
            view.showError(error);
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowThrowErrorCommand showThrowErrorCommand = new ShowThrowErrorCommand(error);
        viewCommands.beforeApply(showThrowErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ItemListView view : views) {
            view.showError(error);
        }

        // afterApply runs only when views were present; a skipped command was never stored, so
        // there is nothing to remove.
        viewCommands.afterApply(showThrowErrorCommand);
    }




    /**
     * Under AddToEndSingleStrategy the command stays queued after delivery, so each view that
     * attaches later receives navigateToMenu with the latest flag again.
     */
    public class CloseCommand extends ViewCommand<ItemListView> {

        public final boolean isNavigateToMenu;

        CloseCommand(boolean isNavigateToMenu) {
            super("close", AddToEndSingleStrategy.class);
            this.isNavigateToMenu = isNavigateToMenu;
        }

        @Override
        public void apply(ItemListView view) {
            view.navigateToMenu(isNavigateToMenu);
        }
    }

    @Override
    public void navigateToMenu(boolean isNavigateToMenu) {
        // The flag passes through unchanged; true and false calls are both recorded, and each
        // replaces any earlier CloseCommand.
        CloseCommand closeCommand = new CloseCommand(isNavigateToMenu);
        viewCommands.beforeApply(closeCommand);

        if (hasNotView()) {
            return;
        }

        for (ItemListView view : views) {
            view.navigateToMenu(isNavigateToMenu);
        }

        viewCommands.afterApply(closeCommand);
    }







    /**
     * Takes no arguments; with SkipStrategy it reaches only the views attached when
     * showDefaultError runs.
     */
    public class ShowDefaultErrorCommand extends ViewCommand<ItemListView> {

        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(ItemListView view) {
            view.showDefaultError();
        }
    }

    @Override
    public void showDefaultError() {
        ShowDefaultErrorCommand showDefaultErrorCommand = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(showDefaultErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ItemListView view : views) {
            view.showDefaultError();
        }

        viewCommands.afterApply(showDefaultErrorCommand);
    }



    /**
     * Newest-only loading flag: the queue holds at most one ShowLoadingCommand, and each call
     * replaces it.
     */
    public class ShowLoadingCommand extends ViewCommand<ItemListView> {

        public final boolean value;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ItemListView view) {
            view.setLoadingVisible(value);
        }
    }

    @Override
    public void setLoadingVisible(boolean value) {
        ShowLoadingCommand setLoadingVisibleCommand = new ShowLoadingCommand(value);
        viewCommands.beforeApply(setLoadingVisibleCommand);

        // Returning early loses nothing that is kept: beforeApply has already queued an
        // AddToEndSingle command, and a skipped one would not be kept anyway.
        if (hasNotView()) {
            return;
        }

        for (ItemListView view : views) {
            view.setLoadingVisible(value);
        }

        viewCommands.afterApply(setLoadingVisibleCommand);
    }

    /**
     * Bundles the items with the dialog title and button labels so a reattached view rebuilds the
     * same dialog; a newer call replaces it.
     */
    public class RenderStopListByArgsCommand extends ViewCommand<ItemListView> {
        public final List<CartItem2> items;
        public final String title;
        public final String okText;
        public final String cancelText;

        RenderStopListByArgsCommand(List<CartItem2> items, String title, String okText, String cancelText) {
            super("renderStopListByArgs", AddToEndSingleStrategy.class);
            this.items = items;
            this.title = title;
            this.okText = okText;
            this.cancelText = cancelText;
        }

        @Override
        public void apply(ItemListView view) {
            view.showItemsDialog(items, title, okText,cancelText);
        }
    }

    @Override
    public void showItemsDialog(List<CartItem2> items, String title, String okText, String cancelText) {
        // The four arguments go into the command in the order the view method takes them: items,
        // title, okText, cancelText.
        RenderStopListByArgsCommand renderStopListByArgsCommand = new RenderStopListByArgsCommand(items,title,okText,cancelText);
        viewCommands.beforeApply(renderStopListByArgsCommand);

        if (hasNotView()) {
            return;
        }

        for (ItemListView view : views) {
            view.showItemsDialog(items, title, okText,cancelText);
        }

        viewCommands.afterApply(renderStopListByArgsCommand);
    }

    /**
     * formatArgs is forwarded as the received array; the command is skipped, so nothing is kept
     * while no view is attached.
     */
    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ItemListView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<ItemListView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(ItemListView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    /**
     * Text messages follow SkipStrategy like errors and are seen only by the views attached now.
     */
    @Override
    public void showMessage(String error) {
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ItemListView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<ItemListView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ItemListView mvpView) {
            mvpView.showMessage(error);
        }
    }

    /**
     * The int is forwarded as is to each attached view, and nothing is queued.
     */
    @Override
    public void showMessageRes(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ItemListView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<ItemListView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ItemListView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
