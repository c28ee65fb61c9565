/*
 * Puts a presenter into a SelectDeliverySearchDialog: injectMembers takes one value from the
 * provider per call and hands it to injectPresenter, which assigns the field.
 */
package app.dialog.delivery;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.obterel.android.presenter.select_city.SelectDeliverySearchPresenter;
import ru.obterel.android.view.dialog.select_delivery.SelectDeliverySearchDialog;

public final class SelectDeliverySearchDialogMembersInjector implements MembersInjector<SelectDeliverySearchDialog> {
  private final Provider<SelectDeliverySearchPresenter> presenterProvider;

  public SelectDeliverySearchDialogMembersInjector(Provider<SelectDeliverySearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectDeliverySearchDialog> create(Provider<SelectDeliverySearchPresenter> presenterProvider) {
    return new SelectDeliverySearchDialogMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectDeliverySearchDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a component can pass a presenter it built itself, without a provider; the dialog
   * lives in another package, so its presenter field must stay public for this assignment to
   * compile.
   */
  public static void injectPresenter(SelectDeliverySearchDialog instance, SelectDeliverySearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
