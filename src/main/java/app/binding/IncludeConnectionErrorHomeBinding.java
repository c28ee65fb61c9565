/*
 * Wraps the home screen's connection-error layout. inflate builds it and passes the root to bind.
 * bind finds the retry button, icon and title below the root and gives them to the private
 * constructor. The root is stored in two fields, both pointing to the same LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout include_connection_error_home. Each of the 3 views it looks up is required;
 * bind throws on the first one not found below the root.
 */
public final class IncludeConnectionErrorHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoulashButton btnRetry;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout internetConnectionError;

  @NonNull
  public final TextView title;

  /**
   * internetConnectionError and rootView receive the same object from bind, so a change made
   * through either field shows in both.
   */
  private IncludeConnectionErrorHomeBinding(@NonNull LinearLayout rootView,
      @NonNull GoulashButton btnRetry, @NonNull ImageView icon,
      @NonNull LinearLayout internetConnectionError, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.icon = icon;
    this.internetConnectionError = internetConnectionError;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeConnectionErrorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeConnectionErrorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, not parent. Attaching, if
    // asked, happens on the next lines, and a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_connection_error_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeConnectionErrorHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_retry;
      GoulashButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // internetConnectionError is the root view itself, so it needs no lookup.
      LinearLayout internetConnectionError = (LinearLayout) rootView;

      // The LinearLayout cast above runs before this lookup. A root of another type therefore
      // throws ClassCastException before a missing title could be reported.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as internetConnectionError.
      return new IncludeConnectionErrorHomeBinding((LinearLayout) rootView, btnRetry, icon,
          internetConnectionError, title);
    }
    // id can only be btn_retry, icon or title here, because the root is never looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
