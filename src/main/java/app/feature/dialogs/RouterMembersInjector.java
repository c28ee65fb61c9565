package app.feature.dialogs;

import o3.p_2;

import o9.a_2;

public final class RouterMembersInjector implements a_2<ImageViewDialog> {
  /**
   * The p_2 router is stored in the dialog's presenter field.
   */
  public static void injectRouter(ImageViewDialog instance,
      p_2 router) {
    instance.presenter = router;
  }
}
