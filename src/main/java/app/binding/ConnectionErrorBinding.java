/*
 * Binds a connection-error layout whose root is a LinearLayout. bind looks up the icon, refresh
 * button and title under the given root, reuses the root itself as internetConnectionError, and
 * returns a holder whose fields are all final. A missing child stops binding with an exception
 * naming that view's resource ID, and getRoot returns the same root that was passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConnectionErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout internetConnectionError;

  @NonNull
  public final GoulashButton refreshButton;

  @NonNull
  public final TextView title;

  private ConnectionErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout internetConnectionError, @NonNull GoulashButton refreshButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.internetConnectionError = internetConnectionError;
    this.refreshButton = refreshButton;
    this.title = title;
  }

  @NonNull
  public static ConnectionErrorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the ID that was not
    // found, so the code after the block can report it.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is used as this field directly instead of being searched for, and a root that is
      // not a LinearLayout fails here with a ClassCastException.
      LinearLayout internetConnectionError = (LinearLayout) rootView;

      id = R.id.refresh;
      GoulashButton refreshButton = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ConnectionErrorBinding((LinearLayout) rootView, icon, internetConnectionError,
          refreshButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
