package app.feature.dialogs;

import o3.p_2;

import o9.a_2;

import ru.obterel.android.presenter.SavedAddressesPresenter;
import ru.obterel.android.view.fragment.SavedAddressesRedesignFragment;

/**
 * Static setters that write straight into the fragment's fields; there is no null check, and a
 * second call overwrites the first.
 */
public final class SavedAddressesRedesignFragmentMembersInjector implements a_2<SavedAddressesRedesignFragment> {
  public static void injectPresenter(SavedAddressesRedesignFragment instance,
      SavedAddressesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(SavedAddressesRedesignFragment instance, p_2 router) {
    instance.router = router;
  }
}
