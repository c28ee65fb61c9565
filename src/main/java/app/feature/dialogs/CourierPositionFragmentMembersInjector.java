package app.feature.dialogs;

import o3.p_2;

import o9.a_2;

import ru.obterel.android.presenter.CourierPositionPresenter;
import ru.obterel.android.view.fragment.CourierPositionFragment;

public final class CourierPositionFragmentMembersInjector implements a_2<CourierPositionFragment> {
  /**
   * The appRouter argument is stored in navigator, and injectRouter fills router. Both are p_2, so
   * a swap compiles.
   */
  public static void injectAppRouter(CourierPositionFragment instance, p_2 appRouter) {
    instance.navigator = appRouter;
  }

  public static void injectPresenter(CourierPositionFragment instance,
      CourierPositionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(CourierPositionFragment instance, p_2 router) {
    instance.router = router;
  }
}
