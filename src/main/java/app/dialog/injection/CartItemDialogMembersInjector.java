/*
 * Sets five public fields of a CartItemDialog: an AppCache, two Router instances, a ColorResolver
 * and a CartItemPresenter. Each has a provider field and a static setter with the same stem.
 * injectMembers reads every provider once per call, in the order cache, app router, palette,
 * presenter, router, and assigns the values through the setters.
 */
package app.dialog.injection;

import app.support.ColorResolver;

import com.github.terrakok.cicerone.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.presenter.CartItemPresenter;
import ru.obterel.android.view.dialog.CartItemDialog;

/**
 * appRouter and router are both Router, so the compiler cannot catch a swap. Callers must pass
 * each one to the matching method.
 */
public final class CartItemDialogMembersInjector implements MembersInjector<CartItemDialog> {
    private final Provider<AppCache> appCacheProvider;
    /**
     * Supplies the Router written to the dialog's appRouter field. This differs from the
     * CartAdditionalDialog injector, where the app router goes to a field named router.
     */
    private final Provider<Router> appRouterProvider;
    private final Provider<ColorResolver> paletteProvider;
    private final Provider<CartItemPresenter> presenterProvider;
    /**
     * Supplies the Router written to the field named router.
     */
    private final Provider<Router> routerProvider;

    /**
     * The constructor and create take the providers in alphabetical order of field name, which
     * puts the two Router providers in second and fifth place.
     */
    public CartItemDialogMembersInjector(Provider<AppCache> appCacheProvider, Provider<Router> appRouterProvider, Provider<ColorResolver> paletteProvider, Provider<CartItemPresenter> presenterProvider, Provider<Router> routerProvider) {
        this.appCacheProvider = appCacheProvider;
        this.appRouterProvider = appRouterProvider;
        this.paletteProvider = paletteProvider;
        this.presenterProvider = presenterProvider;
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<CartItemDialog> create(Provider<AppCache> appCacheProvider, Provider<Router> appRouterProvider, Provider<ColorResolver> paletteProvider, Provider<CartItemPresenter> presenterProvider, Provider<Router> routerProvider) {
        return new CartItemDialogMembersInjector(appCacheProvider, appRouterProvider, paletteProvider, presenterProvider, routerProvider);
    }

    @Override
    public void injectMembers(CartItemDialog instance) {
        // The setters touch separate fields, so the order matters only for when each provider is
        // queried.
        injectAppCache(instance, appCacheProvider.get());
        injectAppRouter(instance, appRouterProvider.get());
        injectPalette(instance, paletteProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectRouter(instance, routerProvider.get());
    }

    public static void injectAppCache(CartItemDialog cartItemDialog, AppCache appCache) {
        cartItemDialog.appCache = appCache;
    }

    public static void injectAppRouter(CartItemDialog cartItemDialog, Router appRouter) {
        cartItemDialog.appRouter = appRouter;
    }

    public static void injectPalette(CartItemDialog cartItemDialog, ColorResolver colorResolver) {
        cartItemDialog.palette = colorResolver;
    }

    public static void injectPresenter(CartItemDialog cartItemDialog, CartItemPresenter cartItemPresenter) {
        cartItemDialog.presenter = cartItemPresenter;
    }

    public static void injectRouter(CartItemDialog cartItemDialog, Router router) {
        cartItemDialog.router = router;
    }
}
