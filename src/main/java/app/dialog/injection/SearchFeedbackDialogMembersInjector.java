/*
 * Equips a SearchFeedbackDialog with a SearchFeedbackPresenter and a Router by assigning them to
 * its public presenter and router fields. Both providers are kept from construction. injectMembers
 * reads each once per call, presenter first, and hands the values to the matching static setters.
 */
package app.dialog.injection;

import com.github.terrakok.cicerone.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.SearchFeedbackPresenter;
import ru.obterel.android.view.dialog.SearchFeedbackDialog;

public final class SearchFeedbackDialogMembersInjector implements MembersInjector<SearchFeedbackDialog> {
    private final Provider<SearchFeedbackPresenter> presenterProvider;
    /**
     * Supplies the Router stored in the dialog's router field. Only one Router is injected here,
     * so two values of the same type cannot be mixed up.
     */
    private final Provider<Router> routerProvider;

    public SearchFeedbackDialogMembersInjector(Provider<SearchFeedbackPresenter> presenterProvider, Provider<Router> routerProvider) {
        this.presenterProvider = presenterProvider;
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<SearchFeedbackDialog> create(Provider<SearchFeedbackPresenter> presenterProvider, Provider<Router> routerProvider) {
        return new SearchFeedbackDialogMembersInjector(presenterProvider, routerProvider);
    }

    @Override
    public void injectMembers(SearchFeedbackDialog instance) {
        injectPresenter(instance, presenterProvider.get());
        injectRouter(instance, routerProvider.get());
    }

    public static void injectPresenter(SearchFeedbackDialog searchFeedbackDialog, SearchFeedbackPresenter searchFeedbackPresenter) {
        searchFeedbackDialog.presenter = searchFeedbackPresenter;
    }

    public static void injectRouter(SearchFeedbackDialog searchFeedbackDialog, Router router) {
        searchFeedbackDialog.router = router;
    }
}
