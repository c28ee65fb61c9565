/*
 * Resolves the views of dialog_cancel_order once and keeps them in typed final fields. inflate
 * builds the tree from the layout and passes the root to bind. bind is the only caller of the
 * private constructor, so every instance holds all nine references non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashCheckBox;
import ru.obterel.android.view.component.design_system.GoulashInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout dialog_cancel_order. Each of the 8 views it looks up is required; bind throws
 * on the first one not found below the root.
 */
public final class DialogCancelOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoulashButton cancelOrderButton;

  @NonNull
  public final GoulashCheckBox checkBox;

  @NonNull
  public final GoulashInputLayout commentaryLayout;

  @NonNull
  public final TextView finalMessage;

  @NonNull
  public final TextView finalMessageNumber;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final GoulashInputLayout reasonLayout;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup has
   * succeeded.
   */
  private DialogCancelOrderBinding(@NonNull LinearLayout rootView,
      @NonNull GoulashButton cancelOrderButton, @NonNull GoulashCheckBox checkBox,
      @NonNull GoulashInputLayout commentaryLayout, @NonNull TextView finalMessage,
      @NonNull TextView finalMessageNumber, @NonNull RadioGroup radioGroup,
      @NonNull GoulashInputLayout reasonLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelOrderButton = cancelOrderButton;
    this.checkBox = checkBox;
    this.commentaryLayout = commentaryLayout;
    this.finalMessage = finalMessage;
    this.finalMessageNumber = finalMessageNumber;
    this.radioGroup = radioGroup;
    this.reasonLayout = reasonLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, from cancel_order_button to title, and each one searches
    // the whole subtree below rootView. The first null breaks out with id still set to that view's
    // ID.
    missingId: {
      id = R.id.cancel_order_button;
      GoulashButton cancelOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderButton == null) {
        break missingId;
      }

      id = R.id.check_box;
      GoulashCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.commentary_layout;
      GoulashInputLayout commentaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentaryLayout == null) {
        break missingId;
      }

      id = R.id.final_message;
      TextView finalMessage = ViewBindings.findChildViewById(rootView, id);
      if (finalMessage == null) {
        break missingId;
      }

      id = R.id.final_message_number;
      TextView finalMessageNumber = ViewBindings.findChildViewById(rootView, id);
      if (finalMessageNumber == null) {
        break missingId;
      }

      // Only the group itself is looked up here, not the radio buttons inside it.
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.reason_layout;
      GoulashInputLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogCancelOrderBinding((LinearLayout) rootView, cancelOrderButton, checkBox,
          commentaryLayout, finalMessage, finalMessageNumber, radioGroup, reasonLayout, title);
    }
    // getResourceName maps the numeric id back to its full resource name for the exception text.
    // It throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
