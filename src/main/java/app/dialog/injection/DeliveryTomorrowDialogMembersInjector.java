/*
 * Sets the public presenter field of a DeliveryTomorrowDialog to a DeliveryTomorrowPresenter taken
 * from the stored provider, each time injectMembers runs.
 */
package app.dialog.injection;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.DeliveryTomorrowPresenter;
import ru.obterel.android.view.dialog.DeliveryTomorrowDialog;

public final class DeliveryTomorrowDialogMembersInjector implements MembersInjector<DeliveryTomorrowDialog> {
    private final Provider<DeliveryTomorrowPresenter> presenterProvider;

    public DeliveryTomorrowDialogMembersInjector(Provider<DeliveryTomorrowPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DeliveryTomorrowDialog> create(Provider<DeliveryTomorrowPresenter> presenterProvider) {
        return new DeliveryTomorrowDialogMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DeliveryTomorrowDialog instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Usable without an injector instance. It only performs the assignment and checks neither
     * argument, so a null dialog raises a NullPointerException.
     */
    public static void injectPresenter(DeliveryTomorrowDialog deliveryTomorrowDialog, DeliveryTomorrowPresenter deliveryTomorrowPresenter) {
        deliveryTomorrowDialog.presenter = deliveryTomorrowPresenter;
    }
}
