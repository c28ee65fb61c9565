package app.feature.dialogs;

import o3.p_2;

import o9.a_2;

import ru.obterel.android.presenter.AgreementPresenter;
import ru.obterel.android.view.fragment.AgreementFragment;

/**
 * Writes presenter and router directly; a later call replaces the earlier value without warning.
 */
public final class AgreementFragmentMembersInjector implements a_2<AgreementFragment> {
  public static void injectPresenter(AgreementFragment instance, AgreementPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(AgreementFragment instance, p_2 router) {
    instance.router = router;
  }
}
