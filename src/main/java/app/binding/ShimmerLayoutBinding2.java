/*
 * Holds a ShimmerFrameLayout and twelve plain placeholder views from a layout whose root is a
 * FrameLayout. bind looks up all thirteen children by id in a fixed order and builds the holder
 * only if none is absent. Otherwise it throws an exception naming the first id whose lookup
 * returned null. The instance is immutable once built, and getRoot exposes the cast root.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.dvfx.upsushi.R;

/**
 * The field names differ from the ids: each placeholderN is bound to shimmer_N, and shimmerLayout
 * to layoutShimmer. Searching for an id string will therefore not find the matching field name.
 */
public final class ShimmerLayoutBinding2 implements ViewBinding {
    /**
     * Named root rather than rootView. bind only casts it and never looks it up.
     */
    private final FrameLayout root;

    /**
     * This is the only child that is cast to a specific class. A view of another class under
     * layoutShimmer fails with ClassCastException instead of the missing-view message.
     */
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Fields, parameters and lookups all follow the order 1, 10, 11, 12, then 2 through 9. All
     * twelve are plain View, so any two can be swapped in the constructor call without a compile
     * error and would silently bind the wrong placeholder.
     */
    public final View placeholder1;

    public final View placeholder10;

    public final View placeholder11;

    public final View placeholder12;

    public final View placeholder2;

    public final View placeholder3;

    public final View placeholder4;

    public final View placeholder5;

    public final View placeholder6;

    public final View placeholder7;

    public final View placeholder8;

    public final View placeholder9;

    private ShimmerLayoutBinding2(FrameLayout root, ShimmerFrameLayout shimmerLayout, View placeholder1, View placeholder10, View placeholder11, View placeholder12, View placeholder2, View placeholder3, View placeholder4, View placeholder5, View placeholder6, View placeholder7, View placeholder8, View placeholder9) {
        this.root = root;
        this.shimmerLayout = shimmerLayout;
        this.placeholder1 = placeholder1;
        this.placeholder10 = placeholder10;
        this.placeholder11 = placeholder11;
        this.placeholder12 = placeholder12;
        this.placeholder2 = placeholder2;
        this.placeholder3 = placeholder3;
        this.placeholder4 = placeholder4;
        this.placeholder5 = placeholder5;
        this.placeholder6 = placeholder6;
        this.placeholder7 = placeholder7;
        this.placeholder8 = placeholder8;
        this.placeholder9 = placeholder9;
    }

    public FrameLayout getRoot() {
        return this.root;
    }

    /**
     * The lookups follow the text order of the ids. If shimmer_3 and shimmer_11 are both absent,
     * the error names shimmer_11, which is checked fourth of thirteen, while shimmer_3 is checked
     * seventh.
     */
    public static ShimmerLayoutBinding2 bind(View root) {
        // Reassigned before every lookup, so after a failed check it holds the id that was not
        // found.
        int id;
        id = R.id.layoutShimmer;
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, id);
        if (shimmerLayout != null) {
            id = R.id.shimmer_1;
            // The placeholders stay typed as View, so no cast can fail for them and only their
            // presence is checked.
            View placeholder1 = ViewBindings.findChildViewById(root, id);
            if (placeholder1 != null) {
                id = R.id.shimmer_10;
                View placeholder10 = ViewBindings.findChildViewById(root, id);
                if (placeholder10 != null) {
                    id = R.id.shimmer_11;
                    View placeholder11 = ViewBindings.findChildViewById(root, id);
                    if (placeholder11 != null) {
                        id = R.id.shimmer_12;
                        View placeholder12 = ViewBindings.findChildViewById(root, id);
                        if (placeholder12 != null) {
                            id = R.id.shimmer_2;
                            View placeholder2 = ViewBindings.findChildViewById(root, id);
                            if (placeholder2 != null) {
                                id = R.id.shimmer_3;
                                View placeholder3 = ViewBindings.findChildViewById(root, id);
                                if (placeholder3 != null) {
                                    id = R.id.shimmer_4;
                                    View placeholder4 = ViewBindings.findChildViewById(root, id);
                                    if (placeholder4 != null) {
                                        id = R.id.shimmer_5;
                                        View placeholder5 = ViewBindings.findChildViewById(root, id);
                                        if (placeholder5 != null) {
                                            id = R.id.shimmer_6;
                                            View placeholder6 = ViewBindings.findChildViewById(root, id);
                                            if (placeholder6 != null) {
                                                id = R.id.shimmer_7;
                                                View placeholder7 = ViewBindings.findChildViewById(root, id);
                                                if (placeholder7 != null) {
                                                    id = R.id.shimmer_8;
                                                    View placeholder8 = ViewBindings.findChildViewById(root, id);
                                                    if (placeholder8 != null) {
                                                        id = R.id.shimmer_9;
                                                        View placeholder9 = ViewBindings.findChildViewById(root, id);
                                                        if (placeholder9 != null) {
                                                            // The root is cast to FrameLayout only after all
                                                            // thirteen lookups succeed. A root of another type
                                                            // therefore fails here, past every presence check.
                                                            return new ShimmerLayoutBinding2((FrameLayout) root, shimmerLayout, placeholder1, placeholder10, placeholder11, placeholder12, placeholder2, placeholder3, placeholder4, placeholder5, placeholder6, placeholder7, placeholder8, placeholder9);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the failed id to its package:id/entry name. The missing view is
        // then reported as a NullPointerException carrying that name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
