package app.checkout;

import app.cart.usecase.ClearCartUseCase;
import app.cart.usecase.ObserveCartErrors;

import ru.obterel.android.presenter.BaseActivityPresenter;

public final class BaseActivityPresenterFactory implements gb.a_2 {
    /**
     * Returns a new presenter on each call, with the two arguments passed in the constructor's
     * order.
     */
    public static BaseActivityPresenter provideBaseActivityPresenter(ObserveCartErrors localCartErrorSubject, ClearCartUseCase checkStopListUseCase) {
        return new BaseActivityPresenter(localCartErrorSubject, checkStopListUseCase);
    }
}
