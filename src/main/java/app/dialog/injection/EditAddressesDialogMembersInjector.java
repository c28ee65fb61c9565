package app.dialog.injection;

import o9.a_2;

import ru.obterel.android.presenter.EditAddressesPresenter;
import ru.obterel.android.view.dialog.EditAddressesDialog;

public final class EditAddressesDialogMembersInjector implements a_2<EditAddressesDialog> {
    /**
     * Writes the presenter field directly and replaces any value that was set earlier.
     */
    public static void injectPresenter(EditAddressesDialog editAddressesDialog, EditAddressesPresenter editAddressesPresenter) {
        editAddressesDialog.presenter = editAddressesPresenter;
    }
}
