/*
 * Assigns an SbpPaymentPresenter to the public presenter field of an SbpPaymentDialog through the
 * static injectPresenter. The presenter is obtained from the stored provider on each injectMembers
 * call.
 */
package app.dialog.injection;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.SbpPaymentPresenter;
import ru.obterel.android.view.dialog.SbpPaymentDialog;

public final class SbpPaymentDialogMembersInjector implements MembersInjector<SbpPaymentDialog> {
    private final Provider<SbpPaymentPresenter> presenterProvider;

    public SbpPaymentDialogMembersInjector(Provider<SbpPaymentPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SbpPaymentDialog> create(Provider<SbpPaymentPresenter> presenterProvider) {
        return new SbpPaymentDialogMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SbpPaymentDialog instance) {
        // One provider lookup happens per injected dialog, so injecting the same dialog twice
        // replaces its presenter with a second lookup's result.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SbpPaymentDialog sbpPaymentDialog, SbpPaymentPresenter sbpPaymentPresenter) {
        sbpPaymentDialog.presenter = sbpPaymentPresenter;
    }
}
