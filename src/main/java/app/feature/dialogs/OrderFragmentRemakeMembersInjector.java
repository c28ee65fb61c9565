package app.feature.dialogs;

import app.support.ColorResolver;

import o3.p_2;

import o9.a_2;

import ru.obterel.android.presenter.OrderPresenter;
import ru.obterel.android.view.fragment.OrderFragmentRemake;

public final class OrderFragmentRemakeMembersInjector implements a_2<OrderFragmentRemake> {
  /**
   * The ColorResolver goes into the stopListFactory field, so whatever reads stopListFactory in
   * the fragment gets this resolver.
   */
  public static void injectPalette(OrderFragmentRemake instance, ColorResolver palette) {
    instance.stopListFactory = palette;
  }

  public static void injectPresenter(OrderFragmentRemake instance, OrderPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(OrderFragmentRemake instance, p_2 router) {
    instance.router = router;
  }
}
