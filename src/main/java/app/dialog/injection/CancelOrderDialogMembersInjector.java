package app.dialog.injection;

import o9.a_2;

import ru.obterel.android.presenter.CancelOrderDialogPresenter;
import ru.obterel.android.view.dialog.CancelOrderDialog;

public final class CancelOrderDialogMembersInjector implements a_2<CancelOrderDialog> {
    /**
     * Writes the presenter field directly and replaces any value that was set earlier.
     */
    public static void injectPresenter(CancelOrderDialog cancelOrderDialog, CancelOrderDialogPresenter cancelOrderDialogPresenter) {
        cancelOrderDialog.presenter = cancelOrderDialogPresenter;
    }
}
