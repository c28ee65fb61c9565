/*
 * Wires an EditAddressesPresenter into an EditAddressesDialog. injectMembers takes one presenter
 * from the provider per call, and injectPresenter stores it in the dialog's public presenter
 * field.
 */
package app.dialog.injection;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.EditAddressesPresenter;
import ru.obterel.android.view.dialog.EditAddressesDialog;

public final class EditAddressesDialogMembersInjector implements MembersInjector<EditAddressesDialog> {
    private final Provider<EditAddressesPresenter> presenterProvider;

    public EditAddressesDialogMembersInjector(Provider<EditAddressesPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EditAddressesDialog> create(Provider<EditAddressesPresenter> presenterProvider) {
        return new EditAddressesDialogMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EditAddressesDialog instance) {
        // Whether repeated injections share a presenter depends entirely on the provider, since
        // nothing is cached in this class.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(EditAddressesDialog editAddressesDialog, EditAddressesPresenter editAddressesPresenter) {
        editAddressesDialog.presenter = editAddressesPresenter;
    }
}
