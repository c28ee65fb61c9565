/*
 * Fills the presenter field of a RatingOrderProductComponentsDialog: injectMembers asks the
 * provider for a presenter on each call and passes it to injectPresenter. Whether two dialogs
 * share a presenter therefore depends only on that provider.
 */
package app.dialog.rating;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.obterel.android.presenter.rating_score.RatingOrderProductComponentsPresenter;
import ru.obterel.android.view.dialog.rating_score.RatingOrderProductComponentsDialog;

public final class RatingOrderProductComponentsDialogMembersInjector implements MembersInjector<RatingOrderProductComponentsDialog> {
  private final Provider<RatingOrderProductComponentsPresenter> presenterProvider;

  public RatingOrderProductComponentsDialogMembersInjector(Provider<RatingOrderProductComponentsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RatingOrderProductComponentsDialog> create(Provider<RatingOrderProductComponentsPresenter> presenterProvider) {
    return new RatingOrderProductComponentsDialogMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RatingOrderProductComponentsDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a component can assign a presenter it built itself; the dialog class is in another
   * package, so its presenter field must remain public.
   */
  public static void injectPresenter(RatingOrderProductComponentsDialog instance, RatingOrderProductComponentsPresenter presenter) {
    instance.presenter = presenter;
  }
}
