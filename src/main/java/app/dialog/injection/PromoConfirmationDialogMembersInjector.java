/*
 * Supplies a PromoConfirmationDialog with its PromoConfirmationPresenter. The provider passed to
 * the constructor or to create is kept in a final field, and injectMembers reads it and assigns
 * the result to the dialog's public presenter field.
 */
package app.dialog.injection;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.PromoConfirmationPresenter;
import ru.obterel.android.view.dialog.PromoConfirmationDialog;

public final class PromoConfirmationDialogMembersInjector implements MembersInjector<PromoConfirmationDialog> {
    private final Provider<PromoConfirmationPresenter> presenterProvider;

    public PromoConfirmationDialogMembersInjector(Provider<PromoConfirmationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PromoConfirmationDialog> create(Provider<PromoConfirmationPresenter> presenterProvider) {
        return new PromoConfirmationDialogMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PromoConfirmationDialog instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Overwrites any presenter the dialog already holds, and stores a null presenter as given.
     */
    public static void injectPresenter(PromoConfirmationDialog promoConfirmationDialog, PromoConfirmationPresenter promoConfirmationPresenter) {
        promoConfirmationDialog.presenter = promoConfirmationPresenter;
    }
}
