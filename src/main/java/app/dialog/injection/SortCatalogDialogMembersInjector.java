package app.dialog.injection;

import o9.a_2;

import ru.obterel.android.presenter.SortCatalogPresenter;
import ru.obterel.android.view.dialog.SortCatalogDialog;

public final class SortCatalogDialogMembersInjector implements a_2<SortCatalogDialog> {
    /**
     * Writes the presenter field directly and replaces any earlier value.
     */
    public static void injectPresenter(SortCatalogDialog sortCatalogDialog, SortCatalogPresenter sortCatalogPresenter) {
        sortCatalogDialog.presenter = sortCatalogPresenter;
    }
}
