package app.feature.dialogs;

import o3.p_2;

import o9.a_2;

import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.presenter.LoginFromCartPresenter;
import ru.obterel.android.view.fragment.LoginFromCartFragment;

public final class LoginFromCartFragmentMembersInjector implements a_2<LoginFromCartFragment> {
  public static void injectAppCache(LoginFromCartFragment instance, AppCache appCache) {
    instance.appCache = appCache;
  }

  /**
   * appRouter and router both take p_2, so swapping the two arguments compiles; each value goes to
   * the field its method names.
   */
  public static void injectAppRouter(LoginFromCartFragment instance, p_2 appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectPresenter(LoginFromCartFragment instance,
      LoginFromCartPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(LoginFromCartFragment instance, p_2 router) {
    instance.router = router;
  }
}
