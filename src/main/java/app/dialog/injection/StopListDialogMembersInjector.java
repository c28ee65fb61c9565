package app.dialog.injection;

import o9.a_2;

import ru.obterel.android.presenter.StopListPresenter;
import ru.obterel.android.view.dialog.StopListDialog;

public final class StopListDialogMembersInjector implements a_2<StopListDialog> {
    /**
     * Writes the presenter field directly and replaces any earlier value.
     */
    public static void injectPresenter(StopListDialog stopListDialog, StopListPresenter stopListPresenter) {
        stopListDialog.presenter = stopListPresenter;
    }
}
