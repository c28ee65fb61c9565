package app.checkout;

import app.usecase5.UserUseCase;

import ru.obterel.android.presenter.BaseActivityPresenter;

public final class BaseActivityPresenterMembersInjector implements o9.a_2<BaseActivityPresenter> {
    /**
     * The use case is passed through loadUserFromRemote, not assigned directly to a field.
     */
    public static void injectGetUserFromRemoteUseCase(BaseActivityPresenter baseActivityPresenter, UserUseCase getUserFromRemoteUseCase) {
        baseActivityPresenter.loadUserFromRemote(getUserFromRemoteUseCase);
    }
}
