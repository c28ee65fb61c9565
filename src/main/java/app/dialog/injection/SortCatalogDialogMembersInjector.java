/*
 * Puts a SortCatalogPresenter from the stored provider into the public presenter field of a
 * SortCatalogDialog whenever injectMembers runs.
 */
package app.dialog.injection;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.SortCatalogPresenter;
import ru.obterel.android.view.dialog.SortCatalogDialog;

public final class SortCatalogDialogMembersInjector implements MembersInjector<SortCatalogDialog> {
    private final Provider<SortCatalogPresenter> presenterProvider;

    public SortCatalogDialogMembersInjector(Provider<SortCatalogPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SortCatalogDialog> create(Provider<SortCatalogPresenter> presenterProvider) {
        return new SortCatalogDialogMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SortCatalogDialog instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SortCatalogDialog sortCatalogDialog, SortCatalogPresenter sortCatalogPresenter) {
        // Static, so it can set the field without an injector instance, given a presenter built
        // some other way.
        sortCatalogDialog.presenter = sortCatalogPresenter;
    }
}
