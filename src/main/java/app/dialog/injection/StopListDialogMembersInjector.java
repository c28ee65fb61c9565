/*
 * Injects a StopListPresenter into a StopListDialog. The constructor keeps the provider, and
 * injectMembers reads it and assigns the value to the dialog's public presenter field through
 * injectPresenter.
 */
package app.dialog.injection;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.StopListPresenter;
import ru.obterel.android.view.dialog.StopListDialog;

public final class StopListDialogMembersInjector implements MembersInjector<StopListDialog> {
    private final Provider<StopListPresenter> presenterProvider;

    public StopListDialogMembersInjector(Provider<StopListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<StopListDialog> create(Provider<StopListPresenter> presenterProvider) {
        return new StopListDialogMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(StopListDialog instance) {
        // Reads the provider on every call, so each injection may receive a different presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(StopListDialog stopListDialog, StopListPresenter stopListPresenter) {
        stopListDialog.presenter = stopListPresenter;
    }
}
