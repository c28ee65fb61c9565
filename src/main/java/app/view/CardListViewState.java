package app.view;

import java.util.List;

import app.domain.model.User;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * View state for PaymentCardsView. Each call is recorded first, then delivered to the attached
 * views.
 */
public class CardListViewState extends MvpViewState<PaymentCardsView> implements PaymentCardsView {

    @Override
    public void showCards(List<User.Card2> cards) {
        ShowCardsCommand command = new ShowCardsCommand(cards);

        // Recorded even when no view is attached, so the first view to attach receives it.
        viewCommands.beforeApply(command);

        if(hasNotView()){
            return;
        }

        for(PaymentCardsView view : views){
            view.showCards(cards);

        }

        viewCommands.afterApply(command);
    }

    public class ShowCardsCommand extends ViewCommand<PaymentCardsView> {

        public final List<User.Card2> cards;

        ShowCardsCommand(List<User.Card2> cards) {
            // A new card list replaces the previous stored one. The list is held by reference, not
            // copied.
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
            // Only the latest active flag is replayed.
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

    public class NavigateBackCommand extends ViewCommand<PaymentCardsView> {

        NavigateBackCommand() {
            // This command stays stored after delivery, so clearCards() is invoked again on every
            // view that attaches later. Replay follows call order: a later showCards is moved
            // after it and runs after it.
            super("navigateBack", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentCardsView mvpView) {
            mvpView.clearCards();
        }
    }




    @Override
    public void showError(Throwable throwable) {
        CardListShowThrowErrorCommand command = new CardListShowThrowErrorCommand(throwable);

        viewCommands.beforeApply(command);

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
            // Not stored. Errors reach only views attached at the time of the call.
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
            // Keeps only the most recent loading flag for replay.
            super("showLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(PaymentCardsView mvpView) {
            mvpView.setLoadingVisible(value);
        }
    }

}
