package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.stories.StoriesProgressView;

public final class StoriesBinding2 implements ViewBinding {
    private final FrameLayout root;

    public final GoulashButton aboutButton;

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
     * The parameters btnAbout and btnClose go into the fields aboutButton and closeButton.
     */
    private StoriesBinding2(@NonNull FrameLayout rootView, @NonNull GoulashButton btnAbout,
            @NonNull AppCompatImageButton btnClose, @NonNull ImageView image,
            @NonNull LoadingFrameBinding loadingView, @NonNull ImageView shadow,
            @NonNull RelativeLayout storiesProgressLayout,
            @NonNull StoriesProgressView storiesProgressView) {
        this.root = rootView;
        this.aboutButton = btnAbout;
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
    public static StoriesBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_about;
            GoulashButton btnAbout = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
            if (btnAbout != null) {
                id = R.id.btn_close;
                AppCompatImageButton btnClose = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
                if (btnClose != null) {
                    id = R.id.image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                        id = R.id.loading_view;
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
                                        return new StoriesBinding2((FrameLayout) rootView, btnAbout, btnClose, image, loadingViewBinding, shadow, storiesProgressLayout, storiesProgressView);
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
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
