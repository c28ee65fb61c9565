package app.feature.dialogs;

import o3.p_2;

import o9.a_2;

import ru.obterel.android.presenter.FinishedOrderPresenter;
import ru.obterel.android.view.fragment.FinishedOrderFragment;

/**
 * Three independent setters; none checks for null, and a repeated call keeps only the latest
 * value.
 */
public final class FinishedOrderFragmentMembersInjector implements a_2<FinishedOrderFragment> {
  public static void injectAppRouter(FinishedOrderFragment instance, p_2 appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectPresenter(FinishedOrderFragment instance,
      FinishedOrderPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(FinishedOrderFragment instance, p_2 router) {
    instance.router = router;
  }
}
