package app.feature.dialogs;

import o3.p_2;

import o9.a_2;

import ru.obterel.android.presenter.RatingOrderRedesignPresenter;
import ru.obterel.android.view.fragment.RatingOrderRedesignFragment;

public final class RatingOrderRedesignFragmentMembersInjector implements a_2<RatingOrderRedesignFragment> {
  public static void injectPresenter(RatingOrderRedesignFragment instance,
                                     RatingOrderRedesignPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The router argument is stored in the fragment's injector field; this class writes no field
   * named router.
   */
  public static void injectRouter(RatingOrderRedesignFragment instance, p_2 router) {
    instance.injector = router;
  }
}
