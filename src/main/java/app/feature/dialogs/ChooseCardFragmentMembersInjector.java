package app.feature.dialogs;

import o9.a_2;

import ru.obterel.android.presenter.ChooseCardPresenter;
import ru.obterel.android.view.fragment.ChooseCardFragment;

/**
 * Sets only presenter; the value is stored as given, null included.
 */
public final class ChooseCardFragmentMembersInjector implements a_2<ChooseCardFragment> {
  public static void injectPresenter(ChooseCardFragment instance,
      ChooseCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
