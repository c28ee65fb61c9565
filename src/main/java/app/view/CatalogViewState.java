/*
 * Records every ModifierView call so attached views get it at once and views that attach later can
 * be brought up to date. Each method builds a nested command holding its arguments, passes it to
 * viewCommands.beforeApply, forwards the call to every attached view, and finishes with afterApply
 * unless no view is attached. Three strategies decide replay. AddToEndSingleStrategy keeps the
 * latest command of its kind for screen content and loading flags. OneExecutionStateStrategy keeps
 * a command only until one delivery has happened, covering removals, the set-product dialog, combo
 * navigation and group scrolling. SkipStrategy keeps nothing, so errors and messages reach only
 * views attached at call time.
 */
package app.view;

import java.util.List;

import app.catalog3.CatalogItemModel;
import app.catalog3.Comment;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * The inherited views set and viewCommands queue are shared by all methods; queued commands replay
 * to a newly attached view in the order they were last issued.
 */
public class CatalogViewState extends MvpViewState<ModifierView> implements ModifierView {

    @Override
    public void showModifier(CatalogItemModel.Modifier modifier, String consists) {
        // Arguments are captured here, before the view check, so the command can be queued for a
        // view that is not attached yet.
        RenderItemModifierCommand command = new RenderItemModifierCommand(modifier, consists);
        // AddToEndSingleStrategy removes an earlier queued command of this kind and appends this
        // one, so only the newest modifier and its consists text are replayed.
        viewCommands.beforeApply(command);

        // Leaving early skips afterApply, but beforeApply has already queued the command.
        if (hasNotView()) {
            return;
        }

        // Live delivery calls each view directly; the command's apply is used when the queue is
        // replayed.
        for (ModifierView view : views) {
            view.showModifier(modifier, consists);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The field consist holds the consists argument and is handed back unchanged to showModifier
     * on replay.
     */
    public class RenderItemModifierCommand extends ViewCommand<ModifierView> {

        public final CatalogItemModel.Modifier modifier;
        public final String consist;

        RenderItemModifierCommand(CatalogItemModel.Modifier modifier, String consist) {
            super("renderItem", AddToEndSingleStrategy.class);
            this.modifier = modifier;
            this.consist = consist;
        }

        @Override
        public void apply(ModifierView mvpView) {
            mvpView.showModifier(modifier, consist);
        }
    }


    @Override
    public void showProductModel(CatalogItemModel productModel) {
        // Queued as the latest product model; UpdateCartCountCommand replays showProductModel with
        // the same model reference.
        UpdateCartCountCommand command = new UpdateCartCountCommand(productModel);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ModifierView view : views) {
            view.showProductModel(productModel);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateCartCountCommand extends ViewCommand<ModifierView> {

        public final CatalogItemModel model;

        UpdateCartCountCommand(CatalogItemModel model) {
            super("updateCartCount", AddToEndSingleStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(ModifierView mvpView) {
            mvpView.showProductModel(model);
        }
    }


    @Override
    public void removeModifier(int id) {
        // OneExecutionStateStrategy queues the command in beforeApply and removes it in
        // afterApply, so the removal runs once, either on views attached now or on the next view
        // to attach.
        UpdateErrorStateCommand command = new UpdateErrorStateCommand(id);
        viewCommands.beforeApply(command);

        // With no view, this return leaves the one-shot command in the queue, so it waits for the
        // next attached view instead of being lost.
        if (hasNotView()) {
            return;
        }

        for (ModifierView view : views) {
            view.removeModifier(id);
        }

        // For this strategy afterApply takes the command out of the queue, so a view attaching
        // later does not repeat the removal.
        viewCommands.afterApply(command);
    }

    /**
     * Replays removeModifier with the stored id.
     */
    public class UpdateErrorStateCommand extends ViewCommand<ModifierView> {

        public final int id;

        UpdateErrorStateCommand(int id) {
            super("updateErrorState", OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(ModifierView mvpView) {
            mvpView.removeModifier(id);
        }
    }


    @Override
    public void showModifierItem(CatalogItemModel.ModifierGroup modifierGroup) {
        // Only the most recent modifier group stays queued for replay.
        UpdateModifiersCommand command = new UpdateModifiersCommand(modifierGroup);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ModifierView view : views) {
            view.showModifierItem(modifierGroup);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateModifiersCommand extends ViewCommand<ModifierView> {

        public final CatalogItemModel.ModifierGroup model;

        UpdateModifiersCommand(CatalogItemModel.ModifierGroup model) {
            super("updateModifiers", AddToEndSingleStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(ModifierView mvpView) {
            mvpView.showModifierItem(model);
        }
    }

    @Override
    public void showComments(List<Comment> comments) {
        // The command keeps the comments list reference, so later changes to that list show up if
        // it is replayed.
        RenderExcludedIngredientsCommand command = new RenderExcludedIngredientsCommand(comments);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ModifierView view : views) {
            view.showComments(comments);
        }

        viewCommands.afterApply(command);
    }

    public class RenderExcludedIngredientsCommand extends ViewCommand<ModifierView> {

        public final List<Comment> comments;

        RenderExcludedIngredientsCommand(List<Comment> comments) {
            super("renderExcludedIngredients", AddToEndSingleStrategy.class);
            this.comments = comments;
        }

        @Override
        public void apply(ModifierView mvpView) {
            mvpView.showComments(comments);
        }
    }



    @Override
    public void setLoadingVisible(boolean value) {
        // The last loading value is kept; for example, true then false leaves false for a
        // reattached view.
        ShowLoadingCommand command = new ShowLoadingCommand(value);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ModifierView view : views) {
            view.setLoadingVisible(value);
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<ModifierView> {

        public final boolean value;

        ShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ModifierView mvpView) {
            mvpView.setLoadingVisible(value);
        }
    }




    @Override
    public void setLoadingVisible2(boolean value) {
        // This is its own command kind, so its last value is queued independently of
        // setLoadingVisible; for example, true here and false there are both replayed.
        ShowConnectionErrorViewCommand command = new ShowConnectionErrorViewCommand(value);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ModifierView view : views) {
            view.setLoadingVisible2(value);
        }

        viewCommands.afterApply(command);
    }


    public class ShowConnectionErrorViewCommand extends ViewCommand<ModifierView> {

        public final boolean value;

        ShowConnectionErrorViewCommand(boolean value) {
            super("showConnectionErrorView", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(ModifierView mvpView) {
            mvpView.setLoadingVisible2(value);
        }
    }


    /*dialog*/
    @Override
    public void showModifierChoice(CatalogItemModel.SetProduct modifier) {
        // Queued as one-shot, so a dialog requested while no view is attached opens once on the
        // next view, and a view attaching after delivery does not reopen it.
        ShowSetProductDialogCommand command = new ShowSetProductDialogCommand(modifier);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ModifierView view : views) {
            view.showModifierChoice(modifier);
        }

        viewCommands.afterApply(command);
    }

    public class ShowSetProductDialogCommand extends ViewCommand<ModifierView> {

        public final CatalogItemModel.SetProduct model;

        ShowSetProductDialogCommand(CatalogItemModel.SetProduct model) {
            super("showSetProductDialog", OneExecutionStateStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(ModifierView mvpView) {
            mvpView.showModifierChoice(model);
        }
    }



    /*combo set*/
    @Override
    public void showModifierGroups(List<CatalogItemModel.ComboModifierModel> groups, String name) {
        // One-shot like the dialog; the groups list and name are stored by reference and passed
        // back together on replay.
        NavigateToComboItemsCommand command = new NavigateToComboItemsCommand(groups, name);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ModifierView view : views) {
            view.showModifierGroups(groups, name);
        }

        viewCommands.afterApply(command);
    }

    public class NavigateToComboItemsCommand extends ViewCommand<ModifierView> {

        public final List<CatalogItemModel.ComboModifierModel> models;
        public final String groupTitle;

        NavigateToComboItemsCommand(List<CatalogItemModel.ComboModifierModel> models, String groupTitle) {

            super("navigateToComboItems", OneExecutionStateStrategy.class);
            this.models = models;
            this.groupTitle = groupTitle;
        }

        @Override
        public void apply(ModifierView mvpView) {
            mvpView.showModifierGroups(models, groupTitle);
        }
    }


    @Override
    public void removeModifierGroup(int exceptId) {
        // exceptId is stored as modifierGroupId and passed back unchanged; the command is dropped
        // from the queue after one delivery.
        ScrollToModifierGroupCommand command = new ScrollToModifierGroupCommand(exceptId);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ModifierView view : views) {
            view.removeModifierGroup(exceptId);
        }

        viewCommands.afterApply(command);
    }

    public class ScrollToModifierGroupCommand extends ViewCommand<ModifierView> {

        public final int modifierGroupId;

        ScrollToModifierGroupCommand(int modifierGroupId) {
            super("scrollToModifierGroup", OneExecutionStateStrategy.class);
            this.modifierGroupId = modifierGroupId;
        }

        @Override
        public void apply(ModifierView mvpView) {
            mvpView.removeModifierGroup(modifierGroupId);
        }
    }

    /*errors*/
    @Override
    public void showError(Throwable throwable) {
        // SkipStrategy leaves the queue as it is, so an error raised while no view is attached is
        // dropped.
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(throwable);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ModifierView view : views) {
            view.showError(throwable);
        }

        viewCommands.afterApply(command);
    }

    public class ShowThrowErrorCommand extends ViewCommand<ModifierView> {

        public final Throwable throwable;

        ShowThrowErrorCommand(Throwable throwable) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ModifierView mvpView) {
            mvpView.showError(throwable);
        }
    }

    @Override
    public void showDefaultError() {
        // Carries no data and is not queued; only currently attached views show it.
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ModifierView view : views) {
            view.showDefaultError();
        }

        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<ModifierView> {

        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(ModifierView mvpView) {
            mvpView.showDefaultError();
        }
    }


    @Override
    public void showMessage(String error) {
        // Text passed while no view is attached is dropped, since nothing is queued for messages.
        ShowErrorCommand command = new ShowErrorCommand(error);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ModifierView view : views) {
            view.showMessage(error);
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<ModifierView> {

        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ModifierView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        // formatArgs is the varargs array, kept by reference in the command; nothing is queued, so
        // it reaches only attached views.
        ShowFormattedErrorCommand command = new ShowFormattedErrorCommand(resId, formatArgs);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ModifierView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }

        viewCommands.afterApply(command);
    }

    public class ShowFormattedErrorCommand extends ViewCommand<ModifierView> {

        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedErrorCommand(int resId, Object[] formatArgs) {
            super("showError", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(ModifierView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }


    @Override
    public void showCatalogItem(CatalogItemModel catalogItemModel) {
        // The latest catalog item is kept for replay, replacing any earlier one of this command
        // kind.
        RenderItemCommand command = new RenderItemCommand(catalogItemModel);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ModifierView view : views) {
            view.showCatalogItem(catalogItemModel);
        }

        viewCommands.afterApply(command);
    }

    public class RenderItemCommand extends ViewCommand<ModifierView> {

        public final CatalogItemModel item;

        RenderItemCommand(CatalogItemModel catalogItemModel) {
            super("renderItem", AddToEndSingleStrategy.class);
            this.item = catalogItemModel;
        }

        @Override
        public void apply(ModifierView mvpView) {
            mvpView.showCatalogItem(item);
        }
    }





    /*item details*/
    @Override
    public void showItemDetails(CatalogItemModel catalogItemModel) {
        // Item details are queued as the latest model, so a reattached view redraws them from the
        // same reference.
        RenderModifiersCommand command = new RenderModifiersCommand(catalogItemModel);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ModifierView view : views) {
            view.showItemDetails(catalogItemModel);
        }

        viewCommands.afterApply(command);
    }

    public class RenderModifiersCommand extends ViewCommand<ModifierView> {

        public final CatalogItemModel model;

        RenderModifiersCommand(CatalogItemModel model) {
            super("renderModifiers", AddToEndSingleStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(ModifierView mvpView) {
            mvpView.showItemDetails(model);
        }
    }

    @Override
    public void showMessageRes(int message) {
        // message is passed through as a resource id to attached views only; nothing is kept for
        // replay.
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (ModifierView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<ModifierView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ModifierView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
