/*
 * Records WebPageView calls so attached views receive them at once, and a view that attaches later
 * gets the last URL, the last loading flag and any close call replayed. Each method wraps its
 * arguments in a command and lets viewCommands.beforeApply queue it. It then forwards the call to
 * every attached view and calls afterApply. All three commands use AddToEndSingleStrategy.
 */
package app.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ReceiptViewState extends MvpViewState<WebPageView> implements WebPageView {

    @Override
    public void openUrl(String url) {
        // Only the most recent URL stays queued; for example, opening one URL then another replays
        // only the second to a reattached view.
        ShowReceiptCommand command = new ShowReceiptCommand(url);

        viewCommands.beforeApply(command);

        // The early return skips afterApply, but the command is already queued.
        if (hasNotView()){
            return;
        }

        for (WebPageView view : views){
            view.openUrl(url);
        }

        viewCommands.afterApply(command);
    }

    public class ShowReceiptCommand extends ViewCommand<WebPageView> {

        public final String url;

        ShowReceiptCommand(String url) {
            super("showReceipt", AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(WebPageView mvpView) {
            mvpView.openUrl(url);
        }
    }

    @Override
    public void setLoadingVisible(boolean value) {
        ReceiptShowLoadingCommand command = new ReceiptShowLoadingCommand(value);

        viewCommands.beforeApply(command);

        if (hasNotView()){
            return;
        }

        for (WebPageView view: views){
            view.setLoadingVisible(value);
        }

        viewCommands.afterApply(command);
    }

    public class ReceiptShowLoadingCommand extends ViewCommand<WebPageView> {

        public final boolean value;

        ReceiptShowLoadingCommand(boolean value) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(WebPageView mvpView) {
            mvpView.setLoadingVisible(value);
        }
    }

    @Override
    public void close() {
        // close is queued rather than skipped, so a view that attaches after close was called
        // still receives close on replay.
        ShowErrorViewCommand command = new ShowErrorViewCommand();

        viewCommands.beforeApply(command);

        if (hasNotView()){
            return;
        }

        for (WebPageView view: views){
            view.close();
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorViewCommand extends ViewCommand<WebPageView> {
        ShowErrorViewCommand() {
            super("showErrorView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WebPageView mvpView) {
            mvpView.close();
        }
    }


}
