package app.feature.dialogs;

import o3.p_2;

import o9.a_2;

public final class NavigationMembersInjector implements a_2<TutorialFlowFragment> {
    public static void injectAppRouter(TutorialFlowFragment instance, p_2 appRouter) {
        instance.appRouter = appRouter;
    }

    /**
     * The router argument is stored in fallbackRouter, not in a router field.
     */
    public static void injectRouter(TutorialFlowFragment instance, p_2 router) {
        instance.fallbackRouter = router;
    }
}
