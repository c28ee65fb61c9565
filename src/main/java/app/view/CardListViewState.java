/*
 * Records calls made on a PaymentCardsView so that they reach every attached view now and can be
 * replayed to a view that attaches later. Each overriding method wraps its arguments in a nested
 * command and hands it to viewCommands.beforeApply, so the command's strategy can update the
 * stored queue. It then forwards the call directly to each attached view and finishes with
 * afterApply. Commands built with AddToEndSingleStrategy stay queued for replay. Those built with
 * SkipStrategy are not kept, so errors and messages reach only views attached at the time of the
 * call.
 */
package app.view;

import java.util.List;

import app.domain.model.User;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Every method below shares the inherited views set of attached views and the viewCommands replay
 * queue; kept commands replay in the order they were last issued.
 */
public class CardListViewState extends MvpViewState<PaymentCardsView> implements PaymentCardsView {

    @Override
    public void showCards(List<User.Card2> cards) {
        // The command is built before the view check so the call is recorded even when no view is
        // attached yet.
        ShowCardsCommand command = new ShowCardsCommand(cards);

        // Under AddToEndSingleStrategy an earlier queued command of this kind is dropped and this
        // one appended, so a reattached view gets only the latest card list.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, but beforeApply has already queued the command, so it
        // is delivered when a view attaches.
        if(hasNotView()){
            return;
        }

        // Live delivery calls each view directly rather than through command.apply; apply is what
        // the queue calls on replay.
        for(PaymentCardsView view : views){
            view.showCards(cards);

        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the same list reference it was given, so changes the caller makes to that list later
     * are what a replay shows.
     */
    public class ShowCardsCommand extends ViewCommand<PaymentCardsView> {

        public final List<User.Card2> cards;

        ShowCardsCommand(List<User.Card2> cards) {
            super("showCards", AddToEndSingleStrategy.class);
            this.cards = cards;
        }

        @Override
        public void apply(PaymentCardsView mvpView) {
            mvpView.showCards(cards);
        }
    }


    @Override
    public void setActive(boolean isActive) {
        // Only the latest flag stays queued; for example, setActive(true) then setActive(false)
        // leaves false as the value a reattached view restores.
        ActivateSaveButtonCommand command = new ActivateSaveButtonCommand(isActive);

        viewCommands.beforeApply(command);

        if(hasNotView()){
            return;
        }

        for(PaymentCardsView view : views){
            view.setActive(isActive);
        }

        viewCommands.afterApply(command);
    }

    public class ActivateSaveButtonCommand extends ViewCommand<PaymentCardsView> {

        public final boolean isActive;

        ActivateSaveButtonCommand(boolean isActive) {
            super("activateSaveButton", AddToEndSingleStrategy.class);
            this.isActive = isActive;
        }

        @Override
        public void apply(PaymentCardsView mvpView) {
            mvpView.setActive(isActive);
        }
    }



    @Override
    public void clearCards() {
        // This command is queued under its own tag, separate from showCards, so both stay in the
        // queue and replay in the order they were last called.
        NavigateBackCommand command = new NavigateBackCommand();

        viewCommands.beforeApply(command);

        if(hasNotView()){
            return;
        }

        for(PaymentCardsView view : views){
            view.clearCards();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries no data; replaying it calls clearCards on the view.
     */
    public class NavigateBackCommand extends ViewCommand<PaymentCardsView> {

        NavigateBackCommand() {
            super("navigateBack", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentCardsView mvpView) {
            mvpView.clearCards();
        }
    }




    @Override
    public void showError(Throwable throwable) {
        // SkipStrategy leaves the queue untouched, so an error raised while no view is attached is
        // dropped and not shown later.
        CardListShowThrowErrorCommand command = new CardListShowThrowErrorCommand(throwable);

        viewCommands.beforeApply(command);

        // For a skip command this return loses the call entirely, since nothing was queued.
        if(hasNotView()){
            return;
        }

        for(PaymentCardsView view: views){
            view.showError(throwable);
        }

        viewCommands.afterApply(command);
    }

    public class CardListShowThrowErrorCommand extends ViewCommand<PaymentCardsView> {

        public final Throwable throwable;

        CardListShowThrowErrorCommand(Throwable throwable) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(PaymentCardsView mvpView) {
            mvpView.showError(throwable);
        }
    }

    @Override
    public void setLoadingVisible(boolean value) {
        // Loading visibility is queued, so a view that attaches mid-request sees the last value;
        // for example, true then false leaves false queued.
        CardListShowLoadingCommand command = new CardListShowLoadingCommand(value);

        viewCommands.beforeApply(command);

        if(hasNotView()){
            return;
        }

        for (PaymentCardsView view: views){
            view.setLoadingVisible(value);
        }

        viewCommands.afterApply(command);
    }

    public class CardListShowLoadingCommand extends ViewCommand<PaymentCardsView> {

        public final boolean value;

        CardListShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(PaymentCardsView mvpView) {
            mvpView.setLoadingVisible(value);
        }
    }

    @Override
    public void showDefaultError() {
        // Not queued, so it reaches only views attached right now.
        ShowDefaultErrorCommand command = new ShowDefaultErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (PaymentCardsView view : views) {
            view.showDefaultError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowDefaultErrorCommand extends ViewCommand<PaymentCardsView> {
        ShowDefaultErrorCommand() {
            super("showDefaultError", SkipStrategy.class);
        }

        @Override
        public void apply(PaymentCardsView mvpView) {
            mvpView.showDefaultError();
        }
    }

    @Override
    public void showFormattedMessage(int resId, Object... formatArgs) {
        // formatArgs is the varargs array itself, stored by reference; being a skip command, it is
        // not stored for replay.
        ShowFormattedMessageCommand command = new ShowFormattedMessageCommand(resId, formatArgs);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (PaymentCardsView view : views) {
            view.showFormattedMessage(resId, formatArgs);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFormattedMessageCommand extends ViewCommand<PaymentCardsView> {
        public final int resId;
        public final Object[] formatArgs;

        ShowFormattedMessageCommand(int resId, Object[] formatArgs) {
            super("showFormattedMessage", SkipStrategy.class);
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        @Override
        public void apply(PaymentCardsView mvpView) {
            mvpView.showFormattedMessage(resId, formatArgs);
        }
    }

    @Override
    public void showMessage(String error) {
        // A plain text message, delivered only to views attached at call time.
        ShowMessageCommand command = new ShowMessageCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (PaymentCardsView view : views) {
            view.showMessage(error);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageCommand extends ViewCommand<PaymentCardsView> {
        public final String error;

        ShowMessageCommand(String error) {
            super("showMessage", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(PaymentCardsView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessageRes(int message) {
        // message is passed through unchanged as a resource id; like the other messages it is not
        // kept for replay.
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (PaymentCardsView view : views) {
            view.showMessageRes(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowMessageResCommand extends ViewCommand<PaymentCardsView> {
        public final int message;

        ShowMessageResCommand(int message) {
            super("showMessageRes", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PaymentCardsView mvpView) {
            mvpView.showMessageRes(message);
        }
    }
}
