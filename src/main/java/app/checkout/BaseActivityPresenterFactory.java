/*
 * Builds BaseActivityPresenter instances for dependency injection. The factory holds providers for
 * an ObserveCartErrors and a ClearCartUseCase, and get pulls one of each and passes them to the
 * presenter's constructor. The static create and provideBaseActivityPresenter methods let callers
 * build the factory or the presenter directly, without an instance.
 */
package app.checkout;

import app.cart.usecase.ClearCartUseCase;
import app.cart.usecase.ObserveCartErrors;

import dagger.internal.Factory;
import javax.inject.Provider;

import ru.obterel.android.presenter.BaseActivityPresenter;

public final class BaseActivityPresenterFactory implements Factory<BaseActivityPresenter> {
    /**
     * Supplies the ObserveCartErrors passed as the presenter's first constructor argument.
     */
    private final Provider<ObserveCartErrors> localCartErrorSubjectProvider;
    /**
     * Supplies the ClearCartUseCase passed as the presenter's second constructor argument.
     */
    private final Provider<ClearCartUseCase> checkStopListUseCaseProvider;

    public BaseActivityPresenterFactory(Provider<ObserveCartErrors> localCartErrorSubjectProvider, Provider<ClearCartUseCase> checkStopListUseCaseProvider) {
        this.localCartErrorSubjectProvider = localCartErrorSubjectProvider;
        this.checkStopListUseCaseProvider = checkStopListUseCaseProvider;
    }

    public static BaseActivityPresenterFactory create(Provider<ObserveCartErrors> localCartErrorSubjectProvider, Provider<ClearCartUseCase> checkStopListUseCaseProvider) {
        return new BaseActivityPresenterFactory(localCartErrorSubjectProvider, checkStopListUseCaseProvider);
    }

    public static BaseActivityPresenter provideBaseActivityPresenter(ObserveCartErrors localCartErrorSubject, ClearCartUseCase checkStopListUseCase) {
        return new BaseActivityPresenter(localCartErrorSubject, checkStopListUseCase);
    }

    @Override
    public BaseActivityPresenter get() {
        // Nothing is cached here, so each call yields a new presenter. Whether its dependencies
        // are shared depends on what the two providers return.
        return provideBaseActivityPresenter(localCartErrorSubjectProvider.get(), checkStopListUseCaseProvider.get());
    }
}
