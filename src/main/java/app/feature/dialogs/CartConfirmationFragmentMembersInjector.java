package app.feature.dialogs;

import app.support.ColorResolver;

import o3.p_2;

import o9.a_2;

import ru.obterel.android.presenter.CartConfirmationPresenter;
import ru.obterel.android.view.fragment.CartConfirmationFragment;

public final class CartConfirmationFragmentMembersInjector implements a_2<CartConfirmationFragment> {
  public static void injectAppRouter(CartConfirmationFragment instance, p_2 appRouter) {
    instance.appRouter = appRouter;
  }

  /**
   * The resolver is stored in the fragment's cartFormatter field, not in a field named palette.
   */
  public static void injectPalette(CartConfirmationFragment instance, ColorResolver palette) {
    instance.cartFormatter = palette;
  }

  public static void injectPresenter(CartConfirmationFragment instance,
      CartConfirmationPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * appRouter and router are both p_2, so swapped arguments still compile; each value lands in its
   * own field.
   */
  public static void injectRouter(CartConfirmationFragment instance, p_2 router) {
    instance.router = router;
  }
}
