package app.feature.dialogs;

import o3.j_2;
import o3.p_2;

import o9.a_2;

import ru.obterel.android.presenter.SavedCardsPresenter;
import ru.obterel.android.view.fragment.SavedCardsFragment;

/**
 * Each setter writes one field and reads none, so they can run in any order; a repeated call keeps
 * only the last value.
 */
public final class SavedCardsFragmentMembersInjector implements a_2<SavedCardsFragment> {
  public static void injectPresenter(SavedCardsFragment instance, SavedCardsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(SavedCardsFragment instance, p_2 router) {
    instance.router = router;
  }

  public static void injectHolder(SavedCardsFragment instance, j_2 holder) {
    instance.holder = holder;
  }
}
