/*
 * Wraps an inflated banner list item whose root is a MaterialCardView and exposes its single
 * SquareImageView child. inflate builds the view tree and passes it to bind, which looks the child
 * up once and keeps it in a final field, so callers do not have to search the tree again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.SquareImageView;

public final class BannerItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final SquareImageView bannerPhoto;

    private BannerItemBinding(@NonNull MaterialCardView rootView,
            @NonNull SquareImageView bannerPhoto) {
        this.rootView = rootView;
        this.bannerPhoto = bannerPhoto;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout parameters, and
        // attaching is then done by hand below, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.list_item_home_info_pages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump to one shared error path after it, with id
        // still holding the id that was tried.
        missingId:
        {
            id = R.id.bannerPhoto;
            SquareImageView bannerPhoto = ViewBindings.findChildViewById(rootView, id);
            if (bannerPhoto == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a MaterialCardView; any other root type
            // throws ClassCastException here instead of the missing-view exception.
            return new BannerItemBinding((MaterialCardView) rootView, bannerPhoto);
        }
        // The only lookup is R.id.bannerPhoto, so that is the resource named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
