package app.dialog.injection;

import o9.a_2;

import ru.obterel.android.presenter.cart.CompensationPresenter;
import ru.obterel.android.view.dialog.CompensationDialog;

public final class CompensationDialogMembersInjector implements a_2<CompensationDialog> {
    public static void injectPresenter(CompensationDialog compensationDialog, CompensationPresenter compensationPresenter) {
        compensationDialog.presenter = compensationPresenter;
    }

    /**
     * Assigns the router to the dialog's dialogComponent field, since there is no router field.
     */
    public static void injectRouter(CompensationDialog compensationDialog, o3.p_2 router) {
        compensationDialog.dialogComponent = router;
    }
}
