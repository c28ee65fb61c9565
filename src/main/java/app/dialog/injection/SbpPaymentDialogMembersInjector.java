package app.dialog.injection;

import o9.a_2;

import ru.obterel.android.presenter.SbpPaymentPresenter;
import ru.obterel.android.view.dialog.SbpPaymentDialog;

public final class SbpPaymentDialogMembersInjector implements a_2<SbpPaymentDialog> {
    /**
     * Writes the presenter field directly and replaces any earlier value.
     */
    public static void injectPresenter(SbpPaymentDialog sbpPaymentDialog, SbpPaymentPresenter sbpPaymentPresenter) {
        sbpPaymentDialog.presenter = sbpPaymentPresenter;
    }
}
