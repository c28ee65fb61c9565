package app.dialog.injection;

import o9.a_2;

import ru.obterel.android.presenter.cart.DeliveryClosestSelfPresenter;
import ru.obterel.android.view.dialog.DeliveryClosestSelfDialog;

public final class DeliveryClosestSelfDialogMembersInjector implements a_2<DeliveryClosestSelfDialog> {
    /**
     * Writes the presenter field directly and replaces any value that was set earlier.
     */
    public static void injectPresenter(DeliveryClosestSelfDialog deliveryClosestSelfDialog, DeliveryClosestSelfPresenter deliveryClosestSelfPresenter) {
        deliveryClosestSelfDialog.presenter = deliveryClosestSelfPresenter;
    }
}
