/*
 * Binds a tutorial screen whose root is a ConstraintLayout holding a next button, a skip button, a
 * progress view and a view pager. bind resolves the four children by id in that order, stops at
 * the first absent one and reports it by name, and otherwise builds an instance whose public
 * fields give direct access to the views. The fields carry no nullness annotations, yet bind never
 * builds an instance with a null view.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.stories.SelectiveViewPager;
import ru.obterel.android.view.component.stories.StoriesProgressView;

public final class FragmentTutorialFlowBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final GoulashButton next;

    public final AppCompatImageButton skip;

    public final StoriesProgressView storiesProgressView;

    public final SelectiveViewPager viewPager;

    private FragmentTutorialFlowBinding(ConstraintLayout rootView, GoulashButton next, AppCompatImageButton skip,
            StoriesProgressView storiesProgressView, SelectiveViewPager viewPager) {
        this.root = rootView;
        this.next = next;
        this.skip = skip;
        this.storiesProgressView = storiesProgressView;
        this.viewPager = viewPager;
    }

    /**
     * Returns the exact view given to bind, so the caller can attach it as the fragment's content.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentTutorialFlowBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several views are absent: next is
            // checked first, so it wins over the others.
            id = R.id.next;
            GoulashButton next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.skip;
            AppCompatImageButton skip = ViewBindings.findChildViewById(rootView, id);
            if (skip == null) {
                break missingId;
            }

            id = R.id.storiesProgressView;
            StoriesProgressView storiesProgressView = ViewBindings.findChildViewById(rootView, id);
            if (storiesProgressView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            SelectiveViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the root itself to be a ConstraintLayout; another root type throws
            // ClassCastException even when all four children were found.
            return new FragmentTutorialFlowBinding((ConstraintLayout) rootView, next, skip, storiesProgressView, viewPager);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view that was missing instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
