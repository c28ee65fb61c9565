/*
 * Gives a CancelOrderDialog its CancelOrderDialogPresenter. injectMembers reads the provider once
 * and passes the result to injectPresenter, which stores it in the dialog's public presenter
 * field.
 */
package app.dialog.injection;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.CancelOrderDialogPresenter;
import ru.obterel.android.view.dialog.CancelOrderDialog;

public final class CancelOrderDialogMembersInjector implements MembersInjector<CancelOrderDialog> {
    private final Provider<CancelOrderDialogPresenter> presenterProvider;

    public CancelOrderDialogMembersInjector(Provider<CancelOrderDialogPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CancelOrderDialog> create(Provider<CancelOrderDialogPresenter> presenterProvider) {
        return new CancelOrderDialogMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CancelOrderDialog instance) {
        // The provider is queried on each injection, so injecting the same dialog again replaces
        // its presenter with whatever the provider returns next.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CancelOrderDialog cancelOrderDialog, CancelOrderDialogPresenter cancelOrderDialogPresenter) {
        cancelOrderDialog.presenter = cancelOrderDialogPresenter;
    }
}
