package app.feature.dialogs;

import o3.p_2;

import o9.a_2;

import ru.obterel.android.presenter.SmsCodePresenter;
import ru.obterel.android.view.fragment.SmsFragment;

public final class SmsFragmentMembersInjector implements a_2<SmsFragment> {
  public static void injectPresenter(SmsFragment instance, SmsCodePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(SmsFragment instance, p_2 router) {
    instance.router = router;
  }

  /**
   * The appRouter argument is stored in secondaryRouter, and router goes to the router field; both
   * are typed p_2.
   */
  public static void injectAppRouter(SmsFragment instance, p_2 appRouter) {
    instance.secondaryRouter = appRouter;
  }
}
