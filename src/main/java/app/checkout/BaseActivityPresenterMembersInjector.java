/*
 * Completes a BaseActivityPresenter after construction by handing it a UserUseCase taken from the
 * stored provider. Unlike the dialog injectors, it does not set a field. It calls the presenter's
 * loadUserFromRemote method with the use case, so the injection step runs that method on the
 * target.
 */
package app.checkout;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.usecase5.UserUseCase;

import ru.obterel.android.presenter.BaseActivityPresenter;

public final class BaseActivityPresenterMembersInjector implements MembersInjector<BaseActivityPresenter> {
    private final Provider<UserUseCase> getUserFromRemoteUseCaseProvider;

    public BaseActivityPresenterMembersInjector(Provider<UserUseCase> getUserFromRemoteUseCaseProvider) {
        this.getUserFromRemoteUseCaseProvider = getUserFromRemoteUseCaseProvider;
    }

    public static MembersInjector<BaseActivityPresenter> create(Provider<UserUseCase> getUserFromRemoteUseCaseProvider) {
        return new BaseActivityPresenterMembersInjector(getUserFromRemoteUseCaseProvider);
    }

    @Override
    public void injectMembers(BaseActivityPresenter instance) {
        // Fetches a use case from the provider on each call, so injecting two presenters queries
        // the provider twice.
        injectGetUserFromRemoteUseCase(instance, getUserFromRemoteUseCaseProvider.get());
    }

    public static void injectGetUserFromRemoteUseCase(BaseActivityPresenter baseActivityPresenter, UserUseCase getUserFromRemoteUseCase) {
        baseActivityPresenter.loadUserFromRemote(getUserFromRemoteUseCase);
    }
}
