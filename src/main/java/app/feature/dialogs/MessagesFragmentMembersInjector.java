package app.feature.dialogs;

import o3.p_2;

import o9.a_2;

import ru.obterel.android.presenter.MessagesPresenter;
import ru.obterel.android.view.fragment.MessagesFragment;

/**
 * Static setters writing presenter and router; order does not matter, and reassignment overwrites.
 */
public final class MessagesFragmentMembersInjector implements a_2<MessagesFragment> {
  public static void injectPresenter(MessagesFragment instance, MessagesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(MessagesFragment instance, p_2 router) {
    instance.router = router;
  }
}
