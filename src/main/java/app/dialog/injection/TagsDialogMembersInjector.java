/*
 * Sets the public presenter field of a TagsDialog to a TagsDialogPresenter from the stored
 * provider, with one provider lookup per injectMembers call and no caching between calls.
 */
package app.dialog.injection;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.obterel.android.presenter.TagsDialogPresenter;
import ru.obterel.android.view.dialog.TagsDialog;

public final class TagsDialogMembersInjector implements MembersInjector<TagsDialog> {
    private final Provider<TagsDialogPresenter> presenterProvider;

    public TagsDialogMembersInjector(Provider<TagsDialogPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TagsDialog> create(Provider<TagsDialogPresenter> presenterProvider) {
        return new TagsDialogMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TagsDialog instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(TagsDialog tagsDialog, TagsDialogPresenter tagsDialogPresenter) {
        // Overwrites whatever presenter the dialog already holds.
        tagsDialog.presenter = tagsDialogPresenter;
    }
}
