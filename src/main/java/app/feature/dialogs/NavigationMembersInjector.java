/*
 * Injects two Router values into a TutorialFlowFragment. They come from two Providers of the same
 * type, and their roles depend only on their positions in the constructor.
 */
package app.feature.dialogs;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NavigationMembersInjector implements MembersInjector<TutorialFlowFragment> {
    private final Provider<Router> appRouterProvider;
    private final Provider<Router> routerProvider;

    public NavigationMembersInjector(Provider<Router> appRouterProvider, Provider<Router> routerProvider) {
        this.appRouterProvider = appRouterProvider;
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<TutorialFlowFragment> create(Provider<Router> appRouterProvider, Provider<Router> routerProvider) {
        return new NavigationMembersInjector(appRouterProvider, routerProvider);
    }

    /**
     * Fetches the appRouter value before the router value and writes each through its static
     * setter. If the second provider throws, the first value is already written.
     */
    @Override
    public void injectMembers(TutorialFlowFragment instance) {
        injectAppRouter(instance, appRouterProvider.get());
        injectRouter(instance, routerProvider.get());
    }

    public static void injectAppRouter(TutorialFlowFragment instance, Router appRouter) {
        instance.appRouter = appRouter;
    }

    public static void injectRouter(TutorialFlowFragment instance, Router router) {
        instance.fallbackRouter = router;
    }
}
