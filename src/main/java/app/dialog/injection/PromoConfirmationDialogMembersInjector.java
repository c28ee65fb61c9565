package app.dialog.injection;

import o9.a_2;

import ru.obterel.android.presenter.PromoConfirmationPresenter;
import ru.obterel.android.view.dialog.PromoConfirmationDialog;

public final class PromoConfirmationDialogMembersInjector implements a_2<PromoConfirmationDialog> {
    /**
     * Writes the presenter field directly and replaces any value that was set earlier.
     */
    public static void injectPresenter(PromoConfirmationDialog promoConfirmationDialog, PromoConfirmationPresenter promoConfirmationPresenter) {
        promoConfirmationDialog.presenter = promoConfirmationPresenter;
    }
}
