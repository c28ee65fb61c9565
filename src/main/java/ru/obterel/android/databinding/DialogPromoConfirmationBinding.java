/*
 * Gives typed access to the dialog_promo_confirmation views: a message text plus apply and cancel
 * buttons, all under a LinearLayout root. Calls flow from inflate(inflater) to the three-argument
 * inflate and then to bind. bind can also be used on its own on a tree already inflated from this
 * layout. The binding only holds references and sets no text or listeners.
 */
package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout dialog_promo_confirmation. Each of the 3 views it looks up is required; bind
 * throws on the first one not found below the root.
 */
public final class DialogPromoConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoulashButton promoConfirmationApplyBtn;

  @NonNull
  public final GoulashButton promoConfirmationCancelBtn;

  @NonNull
  public final TextView promoConfirmationMessageTv;

  private DialogPromoConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull GoulashButton promoConfirmationApplyBtn,
      @NonNull GoulashButton promoConfirmationCancelBtn,
      @NonNull TextView promoConfirmationMessageTv) {
    this.rootView = rootView;
    this.promoConfirmationApplyBtn = promoConfirmationApplyBtn;
    this.promoConfirmationCancelBtn = promoConfirmationCancelBtn;
    this.promoConfirmationMessageTv = promoConfirmationMessageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller adds getRoot() to a container
    // if one is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here and attachment is done by hand with addView. This way
    // bind receives the inflated root itself, not the parent that inflating with true would
    // return.
    View root = inflater.inflate(R.layout.dialog_promo_confirmation, parent, false);
    // If attachToParent is true and parent is null, this call fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Apply, cancel and message are checked in that order. If both buttons are missing, only
    // promo_confirmation_apply_btn is reported.
    missingId: {
      id = R.id.promo_confirmation_apply_btn;
      GoulashButton promoConfirmationApplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (promoConfirmationApplyBtn == null) {
        break missingId;
      }

      id = R.id.promo_confirmation_cancel_btn;
      GoulashButton promoConfirmationCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (promoConfirmationCancelBtn == null) {
        break missingId;
      }

      id = R.id.promo_confirmation_message_tv;
      TextView promoConfirmationMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (promoConfirmationMessageTv == null) {
        break missingId;
      }

      return new DialogPromoConfirmationBinding((LinearLayout) rootView, promoConfirmationApplyBtn,
          promoConfirmationCancelBtn, promoConfirmationMessageTv);
    }
    // getResourceName turns the int ID into a full name of the form
    // package:id/promo_confirmation_cancel_btn, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
