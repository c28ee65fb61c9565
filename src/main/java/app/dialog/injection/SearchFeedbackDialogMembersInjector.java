package app.dialog.injection;

import o9.a_2;

import ru.obterel.android.presenter.SearchFeedbackPresenter;
import ru.obterel.android.view.dialog.SearchFeedbackDialog;

public final class SearchFeedbackDialogMembersInjector implements a_2<SearchFeedbackDialog> {
    /**
     * Sets presenter and router in separate calls. Each write replaces the dialog's earlier field
     * value.
     */
    public static void injectPresenter(SearchFeedbackDialog searchFeedbackDialog, SearchFeedbackPresenter searchFeedbackPresenter) {
        searchFeedbackDialog.presenter = searchFeedbackPresenter;
    }

    public static void injectRouter(SearchFeedbackDialog searchFeedbackDialog, o3.p_2 router) {
        searchFeedbackDialog.router = router;
    }
}
