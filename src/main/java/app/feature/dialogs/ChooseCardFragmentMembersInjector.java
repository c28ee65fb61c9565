/*
 * Sets the single presenter field of a ChooseCardFragment from one Provider. injectMembers fetches
 * the value and injectPresenter writes it.
 */
package app.feature.dialogs;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.ChooseCardPresenter;
import ru.obterel.android.view.fragment.ChooseCardFragment;

public final class ChooseCardFragmentMembersInjector implements MembersInjector<ChooseCardFragment> {
  private final Provider<ChooseCardPresenter> presenterProvider;

  public ChooseCardFragmentMembersInjector(Provider<ChooseCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseCardFragment> create(Provider<ChooseCardPresenter> presenterProvider) {
    return new ChooseCardFragmentMembersInjector(presenterProvider);
  }

  /**
   * Asks the provider again on each call, so injecting the same fragment twice replaces the
   * presenter with the provider's current result.
   */
  @Override
  public void injectMembers(ChooseCardFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChooseCardFragment instance,
      ChooseCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
