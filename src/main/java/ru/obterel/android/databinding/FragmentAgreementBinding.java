package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.IncludeConnectionErrorRetryBinding;
import app.binding.LoadingBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.ScrollableWebView;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout fragment_agreement. Each of the 6 views it looks up is required; bind throws on
 * the first one not found below the root. internetConnectionError and loadingView are included
 * layouts, bound by their own binding classes.
 */
public final class FragmentAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeConnectionErrorRetryBinding internetConnectionError;

  @NonNull
  public final LoadingBinding loadingView;

  @NonNull
  public final ScrollView pageView;

  @NonNull
  public final Button submit;

  @NonNull
  public final GoulashToolbar toolbar;

  @NonNull
  public final ScrollableWebView webview;

  private FragmentAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeConnectionErrorRetryBinding internetConnectionError,
      @NonNull LoadingBinding loadingView, @NonNull ScrollView pageView, @NonNull Button submit,
      @NonNull GoulashToolbar toolbar, @NonNull ScrollableWebView webview) {
    this.rootView = rootView;
    this.internetConnectionError = internetConnectionError;
    this.loadingView = loadingView;
    this.pageView = pageView;
    this.submit = submit;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.internet_connection_error;
      View internetConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (internetConnectionError == null) {
        break missingId;
      }
      IncludeConnectionErrorRetryBinding internetConnectionError_ =
          IncludeConnectionErrorRetryBinding.bind(internetConnectionError);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingBinding loadingView_ = LoadingBinding.bind(loadingView);

      id = R.id.pageView;
      ScrollView pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GoulashToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      ScrollableWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentAgreementBinding((ConstraintLayout) rootView, internetConnectionError_,
          loadingView_, pageView, submit, toolbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
