package app.view;

import java.util.Date;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Info dialog mvp implementation
 */
public class InfoDialogViewState extends MvpViewState<DeliveryTimeView> implements DeliveryTimeView {

    @Override
    public void showDeliveryTimeRange(Date minimumDeliveryTime, String startTime, String endTime) {
        ShowInfoCommand command = new ShowInfoCommand(minimumDeliveryTime, startTime, endTime);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DeliveryTimeView view : views) {
            view.showDeliveryTimeRange(minimumDeliveryTime, startTime, endTime);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void dismiss() {
        DismissCommand command = new DismissCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DeliveryTimeView view : views) {
            view.dismiss();
        }
        viewCommands.afterApply(command);
    }

    /**
     * One-shot: if dismiss comes while no view is attached, it waits and dismisses the next
     * attached view once.
     */
    public class DismissCommand extends ViewCommand<DeliveryTimeView> {

        DismissCommand() {
            super("dismiss", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeliveryTimeView mvpView) {
            mvpView.dismiss();
        }
    }

    /**
     * Only the latest range is kept. If dismiss was queued after it, replay delivers the range
     * first and then the dismiss.
     */
    public class ShowInfoCommand extends ViewCommand<DeliveryTimeView> {

        public final Date minimumDeliveryTime;
        public final String startTime;
        public final String endTime;

        ShowInfoCommand(Date minimumDeliveryTime, String startTime, String endTime) {
            super("showInfo", AddToEndSingleStrategy.class);
            this.minimumDeliveryTime = minimumDeliveryTime;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        @Override
        public void apply(DeliveryTimeView mvpView) {
            mvpView.showDeliveryTimeRange(minimumDeliveryTime, startTime, endTime);
        }
    }
}
