/*
 * Fills the presenter field of a GiftTypeFragment with a GiftTypePresenter fetched from one
 * Provider.
 */
package app.feature.dialogs;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.GiftTypePresenter;
import ru.obterel.android.view.fragment.GiftTypeFragment;

public final class GiftTypeFragmentMembersInjector implements MembersInjector<GiftTypeFragment> {
  private final Provider<GiftTypePresenter> presenterProvider;

  public GiftTypeFragmentMembersInjector(Provider<GiftTypePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GiftTypeFragment> create(Provider<GiftTypePresenter> presenterProvider) {
    return new GiftTypeFragmentMembersInjector(presenterProvider);
  }

  /**
   * Queries the provider again on every call and keeps nothing between calls, so the fragment
   * holds whatever the most recent call returned.
   */
  @Override
  public void injectMembers(GiftTypeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GiftTypeFragment instance, GiftTypePresenter presenter) {
    instance.presenter = presenter;
  }
}
