package app.dialog.injection;

import o9.a_2;

import ru.obterel.android.presenter.TagsDialogPresenter;
import ru.obterel.android.view.dialog.TagsDialog;

public final class TagsDialogMembersInjector implements a_2<TagsDialog> {
    /**
     * Writes the presenter field directly and replaces any earlier value.
     */
    public static void injectPresenter(TagsDialog tagsDialog, TagsDialogPresenter tagsDialogPresenter) {
        tagsDialog.presenter = tagsDialogPresenter;
    }
}
