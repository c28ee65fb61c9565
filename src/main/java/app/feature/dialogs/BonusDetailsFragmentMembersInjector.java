package app.feature.dialogs;

import app.support.ColorResolver;

import o3.p_2;

import o9.a_2;

import ru.obterel.android.presenter.BonusDetailsPresenter;
import ru.obterel.android.view.fragment.BonusDetailsFragment;

/**
 * Three independent field writes. palette, presenter and router take their values unchecked, so
 * null arrives as null.
 */
public final class BonusDetailsFragmentMembersInjector implements a_2<BonusDetailsFragment> {
  public static void injectPalette(BonusDetailsFragment instance, ColorResolver palette) {
    instance.palette = palette;
  }

  public static void injectPresenter(BonusDetailsFragment instance,
      BonusDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(BonusDetailsFragment instance, p_2 router) {
    instance.router = router;
  }
}
