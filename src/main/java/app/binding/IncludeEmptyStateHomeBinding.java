/*
 * Wraps the home screen's empty-state layout. inflate creates it and hands the root to bind. bind
 * finds btn_retry and empty_message below the root and gives them, with the root cast to
 * RelativeLayout, to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout include_empty_state_home. Each of the 2 views it looks up is required; bind
 * throws on the first one not found below the root.
 */
public final class IncludeEmptyStateHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GoulashButton btnRetry;

  @NonNull
  public final TextView emptyMessage;

  private IncludeEmptyStateHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull GoulashButton btnRetry, @NonNull TextView emptyMessage) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.emptyMessage = emptyMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptyStateHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmptyStateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.include_empty_state_home, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmptyStateHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The btn_retry id also appears in include_connection_error_home. The searches do not mix,
      // because each bind searches only below the root it is given.
      id = R.id.btn_retry;
      GoulashButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      // The RelativeLayout cast follows both lookups, so a root of another type throws
      // ClassCastException only when both views exist.
      return new IncludeEmptyStateHomeBinding((RelativeLayout) rootView, btnRetry, emptyMessage);
    }
    // id names btn_retry or empty_message, whichever lookup first returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
