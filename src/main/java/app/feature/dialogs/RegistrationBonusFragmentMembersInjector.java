package app.feature.dialogs;

import o3.j_2;
import o3.p_2;

import o9.a_2;

import ru.obterel.android.presenter.RegistrationBonusPresenter;
import ru.obterel.android.view.fragment.RegistrationBonusFragment;

/**
 * Each setter assigns one field and reads nothing, so call order is free; repeated calls keep the
 * last value.
 */
public final class RegistrationBonusFragmentMembersInjector implements a_2<RegistrationBonusFragment> {
  public static void injectPresenter(RegistrationBonusFragment instance,
      RegistrationBonusPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(RegistrationBonusFragment instance, p_2 router) {
    instance.router = router;
  }

  public static void injectHolder(RegistrationBonusFragment instance, j_2 holder) {
    instance.holder = holder;
  }
}
