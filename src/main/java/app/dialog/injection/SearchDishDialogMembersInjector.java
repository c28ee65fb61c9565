package app.dialog.injection;

import o9.a_2;

import ru.obterel.android.data.cache.AppCache;
import ru.obterel.android.presenter.SearchPresenter;
import ru.obterel.android.view.dialog.SearchDishDialog;

/**
 * Each inject method writes one field directly. The methods are independent and can run in any
 * order.
 */
public final class SearchDishDialogMembersInjector implements a_2<SearchDishDialog> {
    public static void injectAppCache(SearchDishDialog searchDishDialog, AppCache appCache) {
        searchDishDialog.appCache = appCache;
    }

    public static void injectPresenter(SearchDishDialog searchDishDialog, SearchPresenter searchPresenter) {
        searchDishDialog.presenter = searchPresenter;
    }
}
