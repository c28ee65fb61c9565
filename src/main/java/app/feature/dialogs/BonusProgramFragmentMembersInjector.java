package app.feature.dialogs;

import o3.j_2;
import o3.p_2;

import o9.a_2;

import ru.obterel.android.presenter.BonusProgramPresenter;
import ru.obterel.android.view.fragment.BonusProgramFragment;

/**
 * Each setter assigns one field and depends on no other; calling one twice keeps only the last
 * value.
 */
public final class BonusProgramFragmentMembersInjector implements a_2<BonusProgramFragment> {
  public static void injectPresenter(BonusProgramFragment instance,
      BonusProgramPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(BonusProgramFragment instance, p_2 router) {
    instance.router = router;
  }

  public static void injectHolder(BonusProgramFragment instance, j_2 holder) {
    instance.holder = holder;
  }
}
