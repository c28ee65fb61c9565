/*
 * Binds an image viewer screen whose root is a RelativeLayout containing an app bar, a large-image
 * view, a recycler and a toolbar. bind resolves them in that order and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding always has every
 * field set. getRoot returns the same view that was passed to bind.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.piasy.biv.view.BigImageView;

import ru.dvfx.upsushi.R;

public final class FragmentViewImageBinding implements ViewBinding {
    private final RelativeLayout root;

    public final RelativeLayout appbar;

    public final BigImageView image;

    public final RecyclerView recycler;

    public final Toolbar toolbar;

    private FragmentViewImageBinding(RelativeLayout rootView, RelativeLayout appbar, BigImageView image,
            RecyclerView recycler, Toolbar toolbar) {
        this.root = rootView;
        this.appbar = appbar;
        this.image = image;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static FragmentViewImageBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The app bar is looked up under the root like the other views and is checked first,
            // so its absence is the one reported even if later views are also missing.
            id = R.id.appbar;
            RelativeLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.image;
            BigImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; another type throws
            // ClassCastException after all four lookups have succeeded.
            return new FragmentViewImageBinding((RelativeLayout) rootView, appbar, image, recycler,
                    toolbar);
        }
        // The exception carries the full resource name of the view that was not found, which tells
        // whoever sees it which layout entry is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
