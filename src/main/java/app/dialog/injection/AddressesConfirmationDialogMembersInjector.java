package app.dialog.injection;

import o9.a_2;

import ru.obterel.android.presenter.AddressesConfirmationPresenter;
import ru.obterel.android.view.dialog.AddressesConfirmationDialog;

public final class AddressesConfirmationDialogMembersInjector implements a_2<AddressesConfirmationDialog> {
    /**
     * Writes the presenter field directly and replaces any value that was set earlier.
     */
    public static void injectPresenter(AddressesConfirmationDialog addressesConfirmationDialog, AddressesConfirmationPresenter addressesConfirmationPresenter) {
        addressesConfirmationDialog.presenter = addressesConfirmationPresenter;
    }
}
