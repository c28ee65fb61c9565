package app.feature.dialogs;

import app.support.ColorResolver;

import o3.p_2;

import o9.a_2;

import ru.obterel.android.presenter.CartDeliveryPresenter;
import ru.obterel.android.view.fragment.CartDeliveryFragment;

public final class CartDeliveryFragmentMembersInjector implements a_2<CartDeliveryFragment> {
  /**
   * appRouter and router share the type p_2, so a swap type-checks; the fragment keeps them in
   * separate fields of the same names.
   */
  public static void injectAppRouter(CartDeliveryFragment instance, p_2 appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectPalette(CartDeliveryFragment instance, ColorResolver palette) {
    instance.palette = palette;
  }

  public static void injectPresenter(CartDeliveryFragment instance,
      CartDeliveryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(CartDeliveryFragment instance, p_2 router) {
    instance.router = router;
  }
}
