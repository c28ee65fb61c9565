package app.view;

import java.util.List;

import app.domain.model.Address;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * View state for AddressView. It follows the same pattern: queue the command, deliver it to
 * attached views, then let the strategy decide whether it stays for replay.
 */
public class AddressViewState extends MvpViewState<AddressView> implements AddressView {
    /**
     * SkipStrategy: the throwable is never queued and is lost if no view is attached.
     */
    @Override
    public void showError(Throwable throwable) {
        ShowThrowErrorCommand command = new ShowThrowErrorCommand(throwable);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (AddressView view : views) {
            view.showError(throwable);
        }
        viewCommands.afterApply(command);
    }

    public class ShowThrowErrorCommand extends ViewCommand<AddressView> {
        public final Throwable throwable;

        ShowThrowErrorCommand(Throwable throwable) {
            super("showThrowError", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.showError(throwable);
        }
    }

    /**
     * OneExecutionStateStrategy adds each removal to the end of the queue. Several removals made
     * while no view is attached are all replayed in call order, once each. Tracked positions must
     * account for every earlier removal.
     */
    @Override
    public void showAddressRemoved(int position) {
        RemoveAddressErrorCommand command = new RemoveAddressErrorCommand(position);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (AddressView view : views) {
            view.showAddressRemoved(position);
        }
        viewCommands.afterApply(command);
    }

    public class RemoveAddressErrorCommand extends ViewCommand<AddressView> {
        public final int position;

        RemoveAddressErrorCommand(int position) {
            super("removeAddressError", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.showAddressRemoved(position);
        }
    }

    /**
     * Only the latest visibility is kept for replay.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        ShowLoadingCommand command = new ShowLoadingCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (AddressView view : views) {
            view.setLoadingVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<AddressView> {
        public final boolean visible;

        ShowLoadingCommand(boolean visible) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.setLoadingVisible(visible);
        }
    }

    /**
     * A new call replaces the queued one, so only the last list and updatePosition are replayed.
     * updatePosition is boxed and may be null.
     */
    @Override
    public void showAddresses(List<Address> addresses, Integer updatePosition) {
        ShowAddressesCommand command = new ShowAddressesCommand(addresses, updatePosition);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (AddressView view : views) {
            view.showAddresses(addresses, updatePosition);
        }
        viewCommands.afterApply(command);
    }

    public class ShowAddressesCommand extends ViewCommand<AddressView> {
        public final List<Address> addresses;
        public final Integer updatePosition;

        ShowAddressesCommand(List<Address> addresses, Integer updatePosition) {
            super("showAddresses", AddToEndSingleStrategy.class);
            this.addresses = addresses;
            this.updatePosition = updatePosition;
        }

        @Override
        public void apply(AddressView mvpView) {
            mvpView.showAddresses(addresses, updatePosition);
        }
    }
}
