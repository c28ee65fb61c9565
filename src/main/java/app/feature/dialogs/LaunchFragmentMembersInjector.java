package app.feature.dialogs;

import app.support.ColorResolver;

import o3.p_2;

import o9.a_2;

import ru.obterel.android.presenter.LaunchPresenter;
import ru.obterel.android.view.fragment.LaunchFragment;

public final class LaunchFragmentMembersInjector implements a_2<LaunchFragment> {
  /**
   * appRouter and router share p_2, so the compiler cannot catch a swap.
   */
  public static void injectAppRouter(LaunchFragment instance, p_2 appRouter) {
    instance.appRouter = appRouter;
  }

  /**
   * The ColorResolver is stored in the helper field.
   */
  public static void injectPalette(LaunchFragment instance, ColorResolver colorPalette) {
    instance.helper = colorPalette;
  }

  public static void injectPresenter(LaunchFragment instance, LaunchPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(LaunchFragment instance, p_2 router) {
    instance.router = router;
  }
}
