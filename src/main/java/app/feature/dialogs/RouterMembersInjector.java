/*
 * Sets the router field of an ImageViewDialog from one Provider of Router whenever injectMembers
 * runs.
 */
package app.feature.dialogs;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RouterMembersInjector implements MembersInjector<ImageViewDialog> {
  private final Provider<Router> routerProvider;

  public RouterMembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<ImageViewDialog> create(Provider<Router> routerProvider) {
    return new RouterMembersInjector(routerProvider);
  }

  /**
   * Fetches a new value from the provider on each call, so injecting twice replaces the router
   * with the latest result.
   */
  @Override
  public void injectMembers(ImageViewDialog instance) {
    injectRouter(instance, routerProvider.get());
  }

  /**
   * The Router router is stored in the dialog's router field.
   */
  public static void injectRouter(ImageViewDialog instance,
      Router router) {
    instance.router = router;
  }
}
