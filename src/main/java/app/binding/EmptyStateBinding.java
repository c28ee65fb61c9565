/*
 * Binds an empty-state layout rooted in a RelativeLayout, exposing the root as emptyLayout along
 * with the message text and its button. bind resolves the message first, then the button, and
 * throws naming whichever ID is absent first.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ru.dvfx.upsushi.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final Button emptyMessageButton;

  private EmptyStateBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout emptyLayout,
      @NonNull TextView emptyMessage, @NonNull Button emptyMessageButton) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyMessage = emptyMessage;
    this.emptyMessageButton = emptyMessageButton;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // The root cast happens before any lookup, so a root of the wrong type fails with
    // ClassCastException even when both children exist.
    RelativeLayout emptyLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      // If both children are missing, the exception names empty_message, since that lookup runs
      // and breaks first.
      id = R.id.empty_message;
      TextView emptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_message_button;
      Button emptyMessageButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageButton == null) {
        break missingId;
      }

      // rootView and emptyLayout end up as the same view object.
      return new EmptyStateBinding((RelativeLayout) rootView, emptyLayout, emptyMessage,
          emptyMessageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
