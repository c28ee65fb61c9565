/*
 * Binds a loading placeholder layout whose root is a ShimmerFrameLayout, holding plain View
 * references to its card, progress, subtitle and title children. bind finds these in that order
 * and throws, naming the first absent id. There is no inflate method, so callers pass an already
 * inflated root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.dvfx.upsushi.R;

public final class ShimmerCardBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final View card;

    /**
     * Same object as rootView; it is the root rather than a child, so it is never looked up by id.
     */
    @NonNull
    public final ShimmerFrameLayout layoutShimmer;

    @NonNull
    public final View progress;

    @NonNull
    public final View subtitle;

    @NonNull
    public final View title;

    private ShimmerCardBinding(
            @NonNull ShimmerFrameLayout rootView,
            @NonNull View card,
            @NonNull ShimmerFrameLayout layoutShimmer,
            @NonNull View progress,
            @NonNull View subtitle,
            @NonNull View title) {
        this.rootView = rootView;
        this.card = card;
        this.layoutShimmer = layoutShimmer;
        this.progress = progress;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerCardBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.card;
            // The children are typed as View, so callers get no widget-specific methods without
            // their own cast.
            View card = ViewBindings.findChildViewById(rootView, id);
            if (card != null) {
                // This is a cast rather than a lookup because the shimmer layout is the root
                // itself; it runs only after card is found, so a missing card reports its id
                // before any ClassCastException from a wrong root type.
                final var layoutShimmer = (ShimmerFrameLayout) rootView;
                id = R.id.progress;
                View progress = ViewBindings.findChildViewById(rootView, id);
                if (progress != null) {
                    id = R.id.subtitle;
                    View subtitle = ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        id = R.id.title;
                        View title = ViewBindings.findChildViewById(rootView, id);
                        // Example: if only the title is missing, id is R.id.title when control
                        // leaves the block, and the message names that resource.
                        if (title != null) {
                            return new ShimmerCardBinding(
                                    (ShimmerFrameLayout) rootView,
                                    card,
                                    layoutShimmer,
                                    progress,
                                    subtitle,
                                    title);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, since every successful path returns inside the labeled
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
