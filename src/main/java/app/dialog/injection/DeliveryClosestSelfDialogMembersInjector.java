/*
 * Hands a DeliveryClosestSelfDialog its DeliveryClosestSelfPresenter. The provider is stored at
 * construction, and injectMembers queries it once per call and writes the result into the dialog's
 * public presenter field through the static injectPresenter.
 */
package app.dialog.injection;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.cart.DeliveryClosestSelfPresenter;
import ru.obterel.android.view.dialog.DeliveryClosestSelfDialog;

public final class DeliveryClosestSelfDialogMembersInjector implements MembersInjector<DeliveryClosestSelfDialog> {
    private final Provider<DeliveryClosestSelfPresenter> presenterProvider;

    public DeliveryClosestSelfDialogMembersInjector(Provider<DeliveryClosestSelfPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DeliveryClosestSelfDialog> create(Provider<DeliveryClosestSelfPresenter> presenterProvider) {
        return new DeliveryClosestSelfDialogMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DeliveryClosestSelfDialog instance) {
        // If the provider throws, the dialog's presenter field keeps its earlier value, because
        // the assignment happens only after get returns.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(DeliveryClosestSelfDialog deliveryClosestSelfDialog, DeliveryClosestSelfPresenter deliveryClosestSelfPresenter) {
        deliveryClosestSelfDialog.presenter = deliveryClosestSelfPresenter;
    }
}
