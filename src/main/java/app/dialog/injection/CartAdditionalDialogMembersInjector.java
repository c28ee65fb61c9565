/*
 * Fills three public fields of a CartAdditionalDialog from stored providers: two Router instances
 * and a CartDeliveryAdditionalPresenter. injectMembers reads each provider once, in the order app
 * router, presenter, router, and hands each value to its own static setter. Those setters can also
 * be called one by one.
 */
package app.dialog.injection;

import com.github.terrakok.cicerone.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.CartDeliveryAdditionalPresenter;
import ru.obterel.android.view.dialog.CartAdditionalDialog;

/**
 * Both routers share the type Router. appRouter goes to router and router goes to localRouter,
 * so swapping the arguments goes undetected.
 */
public final class CartAdditionalDialogMembersInjector implements MembersInjector<CartAdditionalDialog> {
    private final Provider<Router> appRouterProvider;
    /**
     * Supplies the CartDeliveryAdditionalPresenter stored in the dialog's presenter field.
     */
    private final Provider<CartDeliveryAdditionalPresenter> presenterProvider;
    private final Provider<Router> routerProvider;

    public CartAdditionalDialogMembersInjector(Provider<Router> appRouterProvider, Provider<CartDeliveryAdditionalPresenter> presenterProvider, Provider<Router> routerProvider) {
        this.appRouterProvider = appRouterProvider;
        this.presenterProvider = presenterProvider;
        this.routerProvider = routerProvider;
    }

    /**
     * Takes the same parameter order as the constructor, with the two Router providers passed
     * first and last.
     */
    public static MembersInjector<CartAdditionalDialog> create(Provider<Router> appRouterProvider, Provider<CartDeliveryAdditionalPresenter> presenterProvider, Provider<Router> routerProvider) {
        return new CartAdditionalDialogMembersInjector(appRouterProvider, presenterProvider, routerProvider);
    }

    @Override
    public void injectMembers(CartAdditionalDialog instance) {
        // Each provider is read exactly once per call, so a provider that yields new instances
        // gives every injected dialog its own router or presenter.
        injectAppRouter(instance, appRouterProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectRouter(instance, routerProvider.get());
    }

    public static void injectAppRouter(CartAdditionalDialog cartAdditionalDialog, Router appRouter) {
        cartAdditionalDialog.router = appRouter;
    }

    public static void injectPresenter(CartAdditionalDialog cartAdditionalDialog, CartDeliveryAdditionalPresenter cartDeliveryAdditionalPresenter) {
        cartAdditionalDialog.presenter = cartDeliveryAdditionalPresenter;
    }

    public static void injectRouter(CartAdditionalDialog cartAdditionalDialog, Router router) {
        cartAdditionalDialog.localRouter = router;
    }
}
