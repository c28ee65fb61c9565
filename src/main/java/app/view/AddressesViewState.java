package app.view;

import java.util.List;

import app.catalog3.DeliveryAddress;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * View state for AddressListView. Calls are recorded by strategy and forwarded to all attached
 * views.
 */
public class AddressesViewState extends MvpViewState<AddressListView> implements AddressListView {

    /**
     * The newest list replaces the earlier one. It is held by reference, and a reattaching view
     * gets it as it is then.
     */
    public class SubmitAddressesListCommand extends ViewCommand<AddressListView> {
        public final List<DeliveryAddress> addresses;

        SubmitAddressesListCommand(List<DeliveryAddress> addresses) {
            super("submitAddressesList", AddToEndSingleStrategy.class);
            this.addresses = addresses;
        }

        @Override
        public void apply(AddressListView mvpView) {
            mvpView.showAddresses(addresses);
        }
    }

    @Override
    public void showAddresses(List<DeliveryAddress> addresses) {
        SubmitAddressesListCommand command = new SubmitAddressesListCommand(addresses);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressListView view : views) {
            view.showAddresses(addresses);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Never stored, so a message sent while no view is attached is dropped.
     */
    public class ShowErrorCommand extends ViewCommand<AddressListView> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AddressListView mvpView) {
            mvpView.showMessage(error);
        }
    }

    @Override
    public void showMessage(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddressListView view : views) {
            view.showMessage(error);
        }

        viewCommands.afterApply(command);
    }
}
