package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.IncludeToolbarCloseBinding;
import app.binding.LoadingFrameBinding;
import ru.dvfx.upsushi.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout fragment_order_tips_receipt. Each of the 6 views it looks up is required; bind
 * throws on the first one not found below the root. appbar and loadingView are included layouts,
 * bound by their own binding classes.
 */
public final class FragmentOrderTipsReceiptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeToolbarCloseBinding appbar;

  @NonNull
  public final FrameLayout errorView;

  @NonNull
  public final LoadingFrameBinding loadingView;

  @NonNull
  public final LinearLayout receiptLayout;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final WebView webview;

  private FragmentOrderTipsReceiptBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeToolbarCloseBinding appbar, @NonNull FrameLayout errorView,
      @NonNull LoadingFrameBinding loadingView, @NonNull LinearLayout receiptLayout,
      @NonNull Button shareButton, @NonNull WebView webview) {
    this.rootView = rootView;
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
    return rootView;
  }

  @NonNull
  public static FragmentOrderTipsReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTipsReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_tips_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTipsReceiptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      IncludeToolbarCloseBinding appbar_ = IncludeToolbarCloseBinding.bind(appbar);

      id = R.id.error_view;
      FrameLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingFrameBinding loadingView_ = LoadingFrameBinding.bind(loadingView);

      id = R.id.receipt_layout;
      LinearLayout receiptLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptLayout == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentOrderTipsReceiptBinding((RelativeLayout) rootView, appbar_, errorView,
          loadingView_, receiptLayout, shareButton, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
