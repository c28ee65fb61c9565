package app.feature.dialogs;

import o3.p_2;

import o9.a_2;

import ru.obterel.android.presenter.select_city.SelectDeliveryPresenter;
import ru.obterel.android.view.fragment.SelectDeliveryFragment;

public final class SelectDeliveryFragmentMembersInjector implements a_2<SelectDeliveryFragment> {
  /**
   * appRouter and router are both p_2 and go to fields with matching names; swapped arguments
   * would still compile.
   */
  public static void injectAppRouter(SelectDeliveryFragment instance, p_2 appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectPresenter(SelectDeliveryFragment instance,
      SelectDeliveryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(SelectDeliveryFragment instance, p_2 router) {
    instance.router = router;
  }
}
