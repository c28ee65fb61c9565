/*
 * Binds one message list row: a LinearLayout root holding date, time, text and image views plus a
 * ConstraintLayout. inflate builds the row from list_item_message and passes its root to bind,
 * which checks the five children in order and wraps them. bind can also be called alone on a root
 * inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dvfx.upsushi.R;

public final class MessageItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView messageDate;

  public final ImageView messageImage;

  public final ConstraintLayout messageLayout;

  public final TextView messageText;

  public final TextView messageTime;

  private MessageItemBinding(LinearLayout rootView, TextView messageDate, ImageView messageImage,
      ConstraintLayout messageLayout, TextView messageText, TextView messageTime) {
    this.rootView = rootView;
    this.messageDate = messageDate;
    this.messageImage = messageImage;
    this.messageLayout = messageLayout;
    this.messageText = messageText;
    this.messageTime = messageTime;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MessageItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.message_date;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.message_image;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.message_layout;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      return new MessageItemBinding((LinearLayout) rootView, messageDate, messageImage,
          messageLayout, messageText, messageTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Always inflates with attachToRoot false, so inflate returns the row itself rather than the
   * parent, while the parent still supplies layout parameters for the row. When attachToParent is
   * true, the row is then added by hand, which needs a non-null parent; addView on a null parent
   * throws NullPointerException.
   */
  public static MessageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is reported only after the row has already
    // been added to parent.
    return bind(root);
  }
}
