package app.feature.dialogs;

import o9.a_2;

import ru.obterel.android.presenter.GiftTypePresenter;
import ru.obterel.android.view.fragment.GiftTypeFragment;

/**
 * Only presenter is assigned; null passes through unchanged.
 */
public final class GiftTypeFragmentMembersInjector implements a_2<GiftTypeFragment> {
  public static void injectPresenter(GiftTypeFragment instance, GiftTypePresenter presenter) {
    instance.presenter = presenter;
  }
}
