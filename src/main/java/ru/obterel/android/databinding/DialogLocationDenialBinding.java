/*
 * Inflates or wraps the layout dialog_location_denial and exposes its cancel and settings buttons.
 * Both inflate overloads delegate to bind. bind returns a binding only when both buttons are found
 * below the root; otherwise it throws naming the first one that is missing.
 */
package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout dialog_location_denial. Each of the 2 views it looks up is required; bind
 * throws on the first one not found below the root.
 */
public final class DialogLocationDenialBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoulashButton btnCancel;

  @NonNull
  public final GoulashButton btnSettings;

  private DialogLocationDenialBinding(@NonNull LinearLayout rootView,
      @NonNull GoulashButton btnCancel, @NonNull GoulashButton btnSettings) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSettings = btnSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationDenialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationDenialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching by hand with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_location_denial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationDenialBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      GoulashButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      GoulashButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      // Cast only once both buttons are found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new DialogLocationDenialBinding((LinearLayout) rootView, btnCancel, btnSettings);
    }
    // getResourceName gives the package:type/name form, for example a name ending in
    // id/btn_settings when only the settings button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
