/*
 * Sets two public fields of a SearchDishDialog, appCache and presenter, from an AppCache provider
 * and a SearchPresenter provider. injectMembers reads both providers once per call, cache first,
 * and assigns the values through static setters that can also be called separately.
 */
package app.dialog.injection;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.presenter.SearchPresenter;
import ru.obterel.android.view.dialog.SearchDishDialog;

public final class SearchDishDialogMembersInjector implements MembersInjector<SearchDishDialog> {
    private final Provider<AppCache> appCacheProvider;
    private final Provider<SearchPresenter> presenterProvider;

    public SearchDishDialogMembersInjector(Provider<AppCache> appCacheProvider, Provider<SearchPresenter> presenterProvider) {
        this.appCacheProvider = appCacheProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchDishDialog> create(Provider<AppCache> appCacheProvider, Provider<SearchPresenter> presenterProvider) {
        return new SearchDishDialogMembersInjector(appCacheProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SearchDishDialog instance) {
        // The two assignments touch different fields, so swapping these lines only changes which
        // provider is queried first.
        injectAppCache(instance, appCacheProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectAppCache(SearchDishDialog searchDishDialog, AppCache appCache) {
        searchDishDialog.appCache = appCache;
    }

    public static void injectPresenter(SearchDishDialog searchDishDialog, SearchPresenter searchPresenter) {
        searchDishDialog.presenter = searchPresenter;
    }
}
