package app.dialog.injection;

import o9.a_2;

import ru.obterel.android.presenter.CartDeliveryAdditionalPresenter;
import ru.obterel.android.view.dialog.CartAdditionalDialog;

/**
 * Both routers share the type o3.p_2. appRouter goes to primaryAdapter and router goes to
 * secondaryAdapter, so swapping the arguments goes undetected.
 */
public final class CartAdditionalDialogMembersInjector implements a_2<CartAdditionalDialog> {
    public static void injectAppRouter(CartAdditionalDialog cartAdditionalDialog, o3.p_2 appRouter) {
        cartAdditionalDialog.primaryAdapter = appRouter;
    }

    public static void injectPresenter(CartAdditionalDialog cartAdditionalDialog, CartDeliveryAdditionalPresenter cartDeliveryAdditionalPresenter) {
        cartAdditionalDialog.presenter = cartDeliveryAdditionalPresenter;
    }

    public static void injectRouter(CartAdditionalDialog cartAdditionalDialog, o3.p_2 router) {
        cartAdditionalDialog.secondaryAdapter = router;
    }
}
