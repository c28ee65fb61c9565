/*
 * Gives typed access to the upload_image_view_holder layout, whose root is a MaterialCardView
 * holding a FrameLayout and two ImageViews. Both inflate overloads end in bind. bind finds the
 * three children by ID in order and throws on the first absent one. The uploadImageViewHolderRoot
 * field is not a looked-up child but the root itself, so it and getRoot refer to the same card.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import ru.dvfx.upsushi.R;

public final class UploadImageViewHolderBinding implements ViewBinding {
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView uploadImageViewHolderCancel;

    @NonNull
    public final FrameLayout uploadImageViewHolderContent;

    @NonNull
    public final ImageView uploadImageViewHolderImage;

    /**
     * The same object as rootView; bind sets it from the root, so it can never trigger the
     * missing-view error.
     */
    @NonNull
    public final MaterialCardView uploadImageViewHolderRoot;

    private UploadImageViewHolderBinding(@NonNull MaterialCardView rootView,
            @NonNull ImageView uploadImageViewHolderCancel,
            @NonNull FrameLayout uploadImageViewHolderContent,
            @NonNull ImageView uploadImageViewHolderImage,
            @NonNull MaterialCardView uploadImageViewHolderRoot) {
        this.rootView = rootView;
        this.uploadImageViewHolderCancel = uploadImageViewHolderCancel;
        this.uploadImageViewHolderContent = uploadImageViewHolderContent;
        this.uploadImageViewHolderImage = uploadImageViewHolderImage;
        this.uploadImageViewHolderRoot = uploadImageViewHolderRoot;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no layout params are derived from one and nothing is attached.
     */
    @NonNull
    public static UploadImageViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UploadImageViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and then calling addView means bind receives the card itself; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.upload_image_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a MaterialCardView. Because that cast comes after the three lookups,
     * a missing child is reported before a wrong root type.
     */
    @NonNull
    public static UploadImageViewHolderBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource ID.
        int id;
        missingId: {
            id = R.id.upload_image_view_holder_cancel;
            ImageView uploadImageViewHolderCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (uploadImageViewHolderCancel == null) {
                break missingId;
            }

            id = R.id.upload_image_view_holder_content;
            FrameLayout uploadImageViewHolderContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (uploadImageViewHolderContent == null) {
                break missingId;
            }

            id = R.id.upload_image_view_holder_image;
            ImageView uploadImageViewHolderImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (uploadImageViewHolderImage == null) {
                break missingId;
            }

            // Taken directly from rootView with no lookup, so this step cannot break out of the
            // block.
            MaterialCardView uploadImageViewHolderRoot = (MaterialCardView) rootView;

            return new UploadImageViewHolderBinding((MaterialCardView) rootView,
                    uploadImageViewHolderCancel, uploadImageViewHolderContent, uploadImageViewHolderImage,
                    uploadImageViewHolderRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
