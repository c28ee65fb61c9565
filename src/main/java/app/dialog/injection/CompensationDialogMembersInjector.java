/*
 * Gives a CompensationDialog a CompensationPresenter and a Router by assigning them to its public
 * presenter and router fields. injectMembers asks each provider once, presenter first, and passes
 * the values on to the two static setters. Those setters can also be used on their own with values
 * obtained elsewhere.
 */
package app.dialog.injection;

import com.github.terrakok.cicerone.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.cart.CompensationPresenter;
import ru.obterel.android.view.dialog.CompensationDialog;

public final class CompensationDialogMembersInjector implements MembersInjector<CompensationDialog> {
    private final Provider<CompensationPresenter> presenterProvider;
    private final Provider<Router> routerProvider;

    public CompensationDialogMembersInjector(Provider<CompensationPresenter> presenterProvider, Provider<Router> routerProvider) {
        this.presenterProvider = presenterProvider;
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<CompensationDialog> create(Provider<CompensationPresenter> presenterProvider, Provider<Router> routerProvider) {
        return new CompensationDialogMembersInjector(presenterProvider, routerProvider);
    }

    @Override
    public void injectMembers(CompensationDialog instance) {
        // The presenter is queried before the router. If a provider throws, fields set before it
        // keep their new values and later ones are left untouched.
        injectPresenter(instance, presenterProvider.get());
        injectRouter(instance, routerProvider.get());
    }

    public static void injectPresenter(CompensationDialog compensationDialog, CompensationPresenter compensationPresenter) {
        compensationDialog.presenter = compensationPresenter;
    }

    public static void injectRouter(CompensationDialog compensationDialog, Router router) {
        compensationDialog.router = router;
    }
}
