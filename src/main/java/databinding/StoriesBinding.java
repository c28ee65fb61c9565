/*
 * Binds a layout's child views to typed public fields so callers can reach them without repeated
 * lookups. The static bind method looks up each required child by id in a fixed order, casts it to
 * its expected widget type, and hands all of them to the private constructor. If any lookup
 * returns null, control leaves the labelled block with id still holding the failing id, and the
 * method throws a NullPointerException naming that resource. Every field is final, so an instance
 * never changes after construction.
 */
package databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import app.binding.LoadingFrameBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.stories.StoriesProgressView;

public final class StoriesBinding implements ViewBinding {
    /**
     * Holds the exact view that bind received, cast to FrameLayout; getRoot returns it unchanged.
     */
    private final FrameLayout root;

    public final GoulashButton btnAbout;

    public final AppCompatImageButton closeButton;

    public final ImageView image;

    /**
     * This is a nested binding built from the included view, not the view itself.
     */
    public final LoadingFrameBinding loadingView;

    public final ImageView shadow;

    public final RelativeLayout storiesProgressLayout;

    public final StoriesProgressView storiesProgressView;

    /**
     * The parameter btnClose goes into the field closeButton.
     */
    private StoriesBinding(@NonNull FrameLayout rootView, @NonNull GoulashButton btnAbout,
            @NonNull AppCompatImageButton btnClose, @NonNull ImageView image,
            @NonNull LoadingFrameBinding loadingView, @NonNull ImageView shadow,
            @NonNull RelativeLayout storiesProgressLayout,
            @NonNull StoriesProgressView storiesProgressView) {
        this.root = rootView;
        this.btnAbout = btnAbout;
        this.closeButton = btnClose;
        this.image = image;
        this.loadingView = loadingView;
        this.shadow = shadow;
        this.storiesProgressLayout = storiesProgressLayout;
        this.storiesProgressView = storiesProgressView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static StoriesBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after any failed check it holds the id that was
        // not found; for example, if btn_close is absent, id equals R.id.btn_close when the block
        // exits.
        int id;
        missingId: {
            id = R.id.btn_about;
            // The cast is checked only at runtime: a child with this id but a different widget
            // type throws ClassCastException instead of the missing-view exception.
            GoulashButton btnAbout = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
            if (btnAbout != null) {
                id = R.id.btn_close;
                AppCompatImageButton btnClose = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
                if (btnClose != null) {
                    id = R.id.image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                        id = R.id.loading_view;
                        // Kept as a plain View because it is only passed to
                        // LoadingFrameBinding.bind, not stored.
                        View loadingView = ViewBindings.findChildViewById(rootView, id);
                        if (loadingView != null) {
                            // The nested binding is built as soon as the included view is found,
                            // before the remaining lookups. If a later child is missing, this
                            // binding is dropped and the exception names that later id.
                            LoadingFrameBinding loadingViewBinding = LoadingFrameBinding.bind(loadingView);
                            id = R.id.shadow;
                            ImageView shadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (shadow != null) {
                                id = R.id.storiesProgressLayout;
                                RelativeLayout storiesProgressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (storiesProgressLayout != null) {
                                    id = R.id.storiesProgressView;
                                    StoriesProgressView storiesProgressView = (StoriesProgressView) ViewBindings.findChildViewById(rootView, id);
                                    if (storiesProgressView != null) {
                                        // The root is cast to FrameLayout only here, after every
                                        // child has been found, so a root of another type fails
                                        // with ClassCastException at this point.
                                        return new StoriesBinding((FrameLayout) rootView, btnAbout, btnClose, image, loadingViewBinding, shadow, storiesProgressLayout, storiesProgressView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a check failed, since full success has already returned.
            break missingId;
        }
        // getResourceName turns the numeric id into its full resource name; it throws
        // Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get an exception whose message names the missing resource, never a binding with
        // null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
