package app.dialog.injection;

import o9.a_2;

import ru.obterel.android.presenter.DeliveryTomorrowPresenter;
import ru.obterel.android.view.dialog.DeliveryTomorrowDialog;

public final class DeliveryTomorrowDialogMembersInjector implements a_2<DeliveryTomorrowDialog> {
    /**
     * Writes the presenter field directly and replaces any value that was set earlier.
     */
    public static void injectPresenter(DeliveryTomorrowDialog deliveryTomorrowDialog, DeliveryTomorrowPresenter deliveryTomorrowPresenter) {
        deliveryTomorrowDialog.presenter = deliveryTomorrowPresenter;
    }
}
