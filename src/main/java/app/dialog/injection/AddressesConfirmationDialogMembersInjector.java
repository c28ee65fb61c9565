/*
 * Sets the presenter field of an AddressesConfirmationDialog from a stored provider. injectMembers
 * pulls one presenter per call and delegates to the static injectPresenter, which can also be
 * called with a presenter obtained elsewhere.
 */
package app.dialog.injection;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.AddressesConfirmationPresenter;
import ru.obterel.android.view.dialog.AddressesConfirmationDialog;

public final class AddressesConfirmationDialogMembersInjector implements MembersInjector<AddressesConfirmationDialog> {
    private final Provider<AddressesConfirmationPresenter> presenterProvider;

    public AddressesConfirmationDialogMembersInjector(Provider<AddressesConfirmationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddressesConfirmationDialog> create(Provider<AddressesConfirmationPresenter> presenterProvider) {
        return new AddressesConfirmationDialogMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddressesConfirmationDialog instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(AddressesConfirmationDialog addressesConfirmationDialog, AddressesConfirmationPresenter addressesConfirmationPresenter) {
        // The dialog sits in another package and is assigned to directly, so presenter must be a
        // public field. The assignment replaces any presenter already set.
        addressesConfirmationDialog.presenter = addressesConfirmationPresenter;
    }
}
