package app.feature.dialogs;

import o3.p_2;

import o9.a_2;

import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.presenter.OrdersHistoryPresenter;
import ru.obterel.android.view.fragment.OrdersHistoryFragment;

public final class OrdersHistoryFragmentMembersInjector implements a_2<OrdersHistoryFragment> {
  public static void injectAppCache(OrdersHistoryFragment instance, AppCache appCache) {
    instance.appCache = appCache;
  }

  /**
   * Both router setters take p_2. appRouter fills the appRouter field and router fills router, so
   * passing them the wrong way round still compiles.
   */
  public static void injectAppRouter(OrdersHistoryFragment instance, p_2 appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectPresenter(OrdersHistoryFragment instance,
      OrdersHistoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(OrdersHistoryFragment instance, p_2 router) {
    instance.router = router;
  }
}
