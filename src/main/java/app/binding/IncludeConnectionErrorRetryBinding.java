/*
 * Wraps the retry variant of the connection-error layout. inflate builds the layout and passes its
 * root to bind. bind looks up icon, retry_button and title below that root and hands them to the
 * private constructor. FragmentMessagesBinding.bind also calls this bind on the view it finds
 * under component_connection_error.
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
 * Binds the layout include_connection_error_retry. Each of the 3 views it looks up is required;
 * bind throws on the first one not found below the root.
 */
public final class IncludeConnectionErrorRetryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final GoulashButton retryButton;

  @NonNull
  public final TextView title;

  /**
   * All four arguments come from bind. rootView is the view passed to bind, the others are its
   * descendants.
   */
  private IncludeConnectionErrorRetryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull GoulashButton retryButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.retryButton = retryButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeConnectionErrorRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeConnectionErrorRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the call return the layout root instead of parent. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_connection_error_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeConnectionErrorRetryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.retry_button;
      GoulashButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all three lookups. When reached from
      // FragmentMessagesBinding.bind, the component_connection_error view must itself be a
      // LinearLayout, or it throws ClassCastException here.
      return new IncludeConnectionErrorRetryBinding((LinearLayout) rootView, icon, retryButton,
          title);
    }
    // When called from FragmentMessagesBinding.bind, this exception names an id of this layout and
    // propagates out of that bind unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
