package app.feature.dialogs;

import app.support.ColorResolver;

import o3.j_2;
import o3.p_2;

import o9.a_2;

import ru.obterel.android.presenter.EditProfilePresenter;
import ru.obterel.android.view.fragment.EditProfileFlowFragment;

public final class EditProfileFlowFragmentMembersInjector implements a_2<EditProfileFlowFragment> {
  public static void injectHolder(EditProfileFlowFragment instance, j_2 holder) {
    instance.holder = holder;
  }

  /**
   * The ColorResolver is written to the analytics field. holder, presenter and router go unchecked
   * to fields of their own names.
   */
  public static void injectPalette(EditProfileFlowFragment instance, ColorResolver palette) {
    instance.analytics = palette;
  }

  public static void injectPresenter(EditProfileFlowFragment instance,
      EditProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(EditProfileFlowFragment instance, p_2 router) {
    instance.router = router;
  }
}
