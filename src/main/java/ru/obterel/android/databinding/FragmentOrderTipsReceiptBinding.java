/*
 * Binds the receipt screen's view tree. bind walks the children of the given root in a fixed
 * order, wraps the two included layouts (appbar and loading_view) in their own bindings, and
 * passes every found reference to the private constructor. getRoot returns the same root, cast to
 * RelativeLayout. An absent child ends the walk and throws a NullPointerException naming the first
 * missing id, so a returned instance has every field set.
 */
package ru.obterel.android.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.binding.IncludeToolbarCloseBinding;
import app.binding.LoadingFrameBinding;
import ru.dvfx.upsushi.R;

public final class FragmentOrderTipsReceiptBinding implements ViewBinding {
    private final RelativeLayout root;

    /**
     * Built from the include's container view, so its inner views were already checked by
     * IncludeToolbarCloseBinding.bind.
     */
    public final IncludeToolbarCloseBinding appbar;

    public final FrameLayout errorView;

    public final LoadingFrameBinding loadingView;

    public final LinearLayout receiptLayout;

    public final Button shareButton;

    public final WebView webview;

    /**
     * Only bind calls this, so the non-null annotations depend on bind's checks; the references
     * are stored as given.
     */
    private FragmentOrderTipsReceiptBinding(@NonNull RelativeLayout rootView, @NonNull IncludeToolbarCloseBinding appbar,
            @NonNull FrameLayout errorView, @NonNull LoadingFrameBinding loadingView,
            @NonNull LinearLayout receiptLayout, @NonNull Button shareButton,
            @NonNull WebView webview) {
        this.root = rootView;
        this.appbar = appbar;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.receiptLayout = receiptLayout;
        this.shareButton = shareButton;
        this.webview = webview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentOrderTipsReceiptBinding bind(@NonNull View rootView) {
        // Holds the resource id of the lookup in progress, which is the id the error message
        // reports.
        int id;
        missingId: {
            id = R.id.appbar;
            View appbarView = ViewBindings.findChildViewById(rootView, id);
            IncludeToolbarCloseBinding appbar;
            if (appbarView != null) {
                // A view missing inside the include throws from this call before error_view is
                // looked up.
                appbar = IncludeToolbarCloseBinding.bind(appbarView);
            }
            else {
                // Leaves the labelled block directly, so the message below reports the appbar id
                // that id still holds.
                break missingId;
            }
            // From here on, a failed check falls out of the nested ifs at the end of the labelled
            // block, with id still holding the failing lookup.
            id = R.id.error_view;
            // The explicit cast throws ClassCastException if another widget type carries this id,
            // rather than reporting it missing.
            FrameLayout errorView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (errorView != null) {
                id = R.id.loading_view;
                View loadingView = ViewBindings.findChildViewById(rootView, id);
                LoadingFrameBinding loadingViewBinding;
                if (loadingView != null) {
                    loadingViewBinding = LoadingFrameBinding.bind(loadingView);
                }
                else {
                    // Same as for appbar: the message reports loading_view, and no later lookup
                    // runs.
                    break missingId;
                }
                id = R.id.receipt_layout;
                LinearLayout receiptLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (receiptLayout != null) {
                    id = R.id.share_button;
                    Button shareButton = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (shareButton != null) {
                        id = R.id.webview;
                        WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id);
                        if (webview != null) {
                            // The root is cast last, so a root that is not a RelativeLayout fails
                            // only after every child was found.
                            return new FragmentOrderTipsReceiptBinding((RelativeLayout) rootView, appbar, errorView, loadingViewBinding, receiptLayout, shareButton, webview);
                        }
                    }
                }
            }
        }
        // Reached for any missing child, since the success path returns above.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
