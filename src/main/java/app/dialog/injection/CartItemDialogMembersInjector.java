package app.dialog.injection;

import app.support.ColorResolver;

import o9.a_2;

import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.presenter.CartItemPresenter;
import ru.obterel.android.view.dialog.CartItemDialog;

/**
 * appRouter and router are both o3.p_2, so the compiler cannot catch a swap. Callers must pass
 * each one to the matching method.
 */
public final class CartItemDialogMembersInjector implements a_2<CartItemDialog> {
    public static void injectAppCache(CartItemDialog cartItemDialog, AppCache appCache) {
        cartItemDialog.appCache = appCache;
    }

    /**
     * Assigns to appRouter. The router field is set separately by injectRouter.
     */
    public static void injectAppRouter(CartItemDialog cartItemDialog, o3.p_2 appRouter) {
        cartItemDialog.appRouter = appRouter;
    }

    public static void injectPalette(CartItemDialog cartItemDialog, ColorResolver colorResolver) {
        cartItemDialog.palette = colorResolver;
    }

    public static void injectPresenter(CartItemDialog cartItemDialog, CartItemPresenter cartItemPresenter) {
        cartItemDialog.presenter = cartItemPresenter;
    }

    public static void injectRouter(CartItemDialog cartItemDialog, o3.p_2 router) {
        cartItemDialog.router = router;
    }
}
