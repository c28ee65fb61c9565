package app.feature.dialogs;

import app.support.ColorResolver;

import o3.j_2;
import o3.p_2;

import o9.a_2;

import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.presenter.SelectorOfComboMenuItemsPresenter;
import ru.obterel.android.view.fragment.SelectorOfComboMenuItemsFragment;

/**
 * Five setters, each writing the field named after its parameter. None validates input, so null is
 * stored as given.
 */
public final class SelectorOfComboMenuItemsFragmentMembersInjector implements a_2<SelectorOfComboMenuItemsFragment> {
  public static void injectAppCache(SelectorOfComboMenuItemsFragment instance, AppCache appCache) {
    instance.appCache = appCache;
  }

  public static void injectHolder(SelectorOfComboMenuItemsFragment instance, j_2 holder) {
    instance.holder = holder;
  }

  public static void injectPalette(SelectorOfComboMenuItemsFragment instance,
      ColorResolver palette) {
    instance.palette = palette;
  }

  public static void injectPresenter(SelectorOfComboMenuItemsFragment instance,
      SelectorOfComboMenuItemsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * None of these setters reads another field, so they can be called in any order.
   */
  public static void injectRouter(SelectorOfComboMenuItemsFragment instance, p_2 router) {
    instance.router = router;
  }
}
