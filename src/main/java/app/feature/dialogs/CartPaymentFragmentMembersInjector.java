package app.feature.dialogs;

import app.support.ColorResolver;

import o3.p_2;

import o9.a_2;

import ru.obterel.android.presenter.CartPaymentPresenter;
import ru.obterel.android.view.fragment.CartPaymentFragment;

public final class CartPaymentFragmentMembersInjector implements a_2<CartPaymentFragment> {
  /**
   * The appRouter argument goes into router, and injectRouter's argument goes into holder.
   */
  public static void injectAppRouter(CartPaymentFragment instance, p_2 appRouter) {
    instance.router = appRouter;
  }

  /**
   * The resolver is stored in typeSelector.
   */
  public static void injectPalette(CartPaymentFragment instance, ColorResolver palette) {
    instance.typeSelector = palette;
  }

  public static void injectPresenter(CartPaymentFragment instance,
      CartPaymentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(CartPaymentFragment instance, p_2 router) {
    instance.holder = router;
  }
}
