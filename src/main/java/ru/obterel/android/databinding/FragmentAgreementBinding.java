/*
 * Binds a screen built from a toolbar, a scroll view, a submit button, a scrollable web view and
 * two included layouts for loading and connection errors. bind checks each child in a fixed order
 * through nested ifs and wraps each included layout in its own binding as soon as it is found. It
 * constructs the holder only when all six are present. Any null falls through the nesting to a
 * single throw that reports the id held in viewId.
 */
package ru.obterel.android.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.IncludeConnectionErrorRetryBinding;
import app.binding.LoadingBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.ScrollableWebView;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class FragmentAgreementBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Nested bindings for the included layouts; their own children are looked up by their bind
     * methods, not by this class.
     */
    public final IncludeConnectionErrorRetryBinding internetConnectionError;
    public final LoadingBinding loadingView;
    public final ScrollView pageView;
    public final Button submit;
    public final GoulashToolbar toolbar;
    public final ScrollableWebView webview;

    private FragmentAgreementBinding(
            ConstraintLayout rootView,
            IncludeConnectionErrorRetryBinding internetConnectionError,
            LoadingBinding loadingView,
            ScrollView pageView,
            Button submit,
            GoulashToolbar toolbar,
            ScrollableWebView webview
    ) {
        this.rootView = rootView;
        this.internetConnectionError = internetConnectionError;
        this.loadingView = loadingView;
        this.pageView = pageView;
        this.submit = submit;
        this.toolbar = toolbar;
        this.webview = webview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAgreementBinding bind(View rootView) {
        int viewId = R.id.internet_connection_error;
        View internetConnectionErrorView = ViewBindings.findChildViewById(rootView, R.id.internet_connection_error);
        if (internetConnectionErrorView != null) {
            // Runs before loadingView and the later views are checked, so an error raised inside
            // this nested bind comes first.
            IncludeConnectionErrorRetryBinding internetConnectionError = IncludeConnectionErrorRetryBinding.bind(internetConnectionErrorView);
            viewId = R.id.loadingView;
            View loadingViewView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
            if (loadingViewView != null) {
                LoadingBinding loadingView = LoadingBinding.bind(loadingViewView);
                viewId = R.id.pageView;
                ScrollView pageView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.pageView);
                if (pageView != null) {
                    viewId = R.id.submit;
                    Button submit = (Button) ViewBindings.findChildViewById(rootView, R.id.submit);
                    if (submit != null) {
                        viewId = R.id.toolbar;
                        GoulashToolbar toolbar = (GoulashToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                        if (toolbar != null) {
                            viewId = R.id.webview;
                            ScrollableWebView webview = (ScrollableWebView) ViewBindings.findChildViewById(rootView, R.id.webview);
                            if (webview != null) {
                                // Only this innermost branch returns; the root is cast to
                                // ConstraintLayout here and nowhere earlier.
                                return new FragmentAgreementBinding((ConstraintLayout) rootView, internetConnectionError, loadingView, pageView, submit, toolbar, webview);
                            }
                        }
                    }
                }
            }
        }

        // viewId holds the last id assigned before the failing check. For example, if the toolbar
        // is absent, the message names the resource for R.id.toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
