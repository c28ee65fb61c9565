/*
 * Holds typed references to a confirmation dialog under a LinearLayoutCompat root, with cancel and
 * submit buttons and a toolbar. bind finds the three children in order, throws with the name of
 * the first one that is missing, and otherwise builds the binding around the cast root.
 */
package ru.obterel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class DialogRemoveAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final GoulashButton dialogCancel;

  @NonNull
  public final GoulashButton dialogSubmit;

  @NonNull
  public final GoulashToolbar toolbar;

  /**
   * Reached only from bind, after all three views have been found.
   */
  private DialogRemoveAddressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull GoulashButton dialogCancel, @NonNull GoulashButton dialogSubmit,
      @NonNull GoulashToolbar toolbar) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogSubmit = dialogSubmit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      GoulashButton dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_submit;
      GoulashButton dialogSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubmit == null) {
        break missingId;
      }

      // The toolbar field is filled from the view whose id is title, so the layout must keep that
      // id for this lookup to succeed.
      id = R.id.title;
      GoulashToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DialogRemoveAddressBinding((LinearLayoutCompat) rootView, dialogCancel, dialogSubmit,
          toolbar);
    }
    // id still holds the constant of the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
