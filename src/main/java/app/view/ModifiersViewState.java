/*
 * Forwards ComboModifierView calls for combo modifiers to attached views. It also records them in
 * Moxy's viewCommands queue, so views that attach later can be brought up to date. A single
 * modifier is delivered once and then dropped from the queue. Modifier groups accumulate instead:
 * each group call adds another entry, and entries are replayed in call order.
 */
package app.view;

import java.util.List;

import app.catalog3.CatalogItemModel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ModifiersViewState extends MvpViewState<ComboModifierView> implements ComboModifierView {

    /**
     * When no view is attached, the command stays queued and is delivered to the next view that
     * attaches. afterApply removes it after the first run.
     */
    @Override
    public void showComboModifier(CatalogItemModel.ComboModifierModel comboModifier) {
        SendModifierIdCommand command = new SendModifierIdCommand(comboModifier);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ComboModifierView view : views) {
            view.showComboModifier(comboModifier);
        }
        viewCommands.afterApply(command);
    }


    public class SendModifierIdCommand extends ViewCommand<ComboModifierView> {
        public final CatalogItemModel.ComboModifierModel comboModifier;

        SendModifierIdCommand(CatalogItemModel.ComboModifierModel comboModifier) {
            super("sendModifierId", OneExecutionStateStrategy.class);
            this.comboModifier = comboModifier;
        }

        @Override
        public void apply(ComboModifierView mvpView) {
            mvpView.showComboModifier(comboModifier);
        }
    }

    /**
     * AddToEndStrategy keeps every call, so showing group A and then group B replays both, A
     * first, on a newly attached view. The list is held by reference, so later changes to it
     * appear in a replay.
     */
    @Override
    public void showModifierGroup(List<CatalogItemModel.ComboModifierModel> models, String groupTitle) {
        RenderModifiersCommand command = new RenderModifiersCommand(models, groupTitle);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ComboModifierView view : views) {
            view.showModifierGroup(models, groupTitle);
        }
        viewCommands.afterApply(command);
    }


    public class RenderModifiersCommand extends ViewCommand<ComboModifierView> {
        public final List<CatalogItemModel.ComboModifierModel> models;
        public final String groupTitle;

        RenderModifiersCommand(List<CatalogItemModel.ComboModifierModel> models,
                               String groupTitle) {
            super("renderModifiers", AddToEndStrategy.class);
            this.models = models;
            this.groupTitle = groupTitle;
        }

        @Override
        public void apply(ComboModifierView mvpView) {
            mvpView.showModifierGroup(models, groupTitle);
        }
    }
}
