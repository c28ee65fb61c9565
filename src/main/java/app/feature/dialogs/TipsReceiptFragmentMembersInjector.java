package app.feature.dialogs;

import o3.p_2;

import o9.a_2;

import ru.obterel.android.presenter.TipsReceiptPresenter;
import ru.obterel.android.view.fragment.TipsReceiptFragment;

/**
 * Direct writes to presenter and router; each call replaces the previous value, null included.
 */
public final class TipsReceiptFragmentMembersInjector implements a_2<TipsReceiptFragment> {
  public static void injectPresenter(TipsReceiptFragment instance, TipsReceiptPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(TipsReceiptFragment instance, p_2 router) {
    instance.router = router;
  }
}
