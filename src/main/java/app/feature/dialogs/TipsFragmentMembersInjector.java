package app.feature.dialogs;

import o3.p_2;

import o9.a_2;

import ru.obterel.android.presenter.TipsPresenter;
import ru.obterel.android.view.fragment.TipsFragment;

/**
 * Assigns presenter and router directly with no validation, so null values are stored as given.
 */
public final class TipsFragmentMembersInjector implements a_2<TipsFragment> {
  public static void injectPresenter(TipsFragment instance, TipsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(TipsFragment instance, p_2 router) {
    instance.router = router;
  }
}
