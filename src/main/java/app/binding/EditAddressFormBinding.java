/*
 * Binds the address form. bind checks, one at a time, a switch, five input layouts and a text view
 * under the form's root, and packs them into a holder that EditAddressBinding uses for its
 * included form. The nested if chain runs each lookup only after all earlier ones succeed. The
 * first null ends the chain, and the ID kept in resourceId is reported in the thrown exception.
 * bind takes a view that the caller has already inflated.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashInputLayout;
import ru.obterel.android.view.component.design_system.GoulashSwitch;

/**
 * <p>Generated Binding Class.</p>
 */

public final class EditAddressFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final GoulashSwitch deliveryToPrivateHouse;

  public final GoulashInputLayout editAddressCommentTil;

  public final GoulashInputLayout editAddressEntranceTil;

  public final GoulashInputLayout editAddressFlatTil;

  public final GoulashInputLayout editAddressFloorTil;

  public final GoulashInputLayout editAddressIntercomTil;

  /**
   * Holds the same object as rootView, exposed publicly under its own name.
   */
  public final ConstraintLayout parentContainer;

  public final TextView textView;

  private EditAddressFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoulashSwitch deliveryToPrivateHouse,
      @NonNull GoulashInputLayout editAddressCommentTil,
      @NonNull GoulashInputLayout editAddressEntranceTil,
      @NonNull GoulashInputLayout editAddressFlatTil,
      @NonNull GoulashInputLayout editAddressFloorTil,
      @NonNull GoulashInputLayout editAddressIntercomTil,
      @NonNull ConstraintLayout parentContainer, @NonNull TextView textView) {
    this.rootView = rootView;
    this.deliveryToPrivateHouse = deliveryToPrivateHouse;
    this.editAddressCommentTil = editAddressCommentTil;
    this.editAddressEntranceTil = editAddressEntranceTil;
    this.editAddressFlatTil = editAddressFlatTil;
    this.editAddressFloorTil = editAddressFloorTil;
    this.editAddressIntercomTil = editAddressIntercomTil;
    this.parentContainer = parentContainer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAddressFormBinding bind(@NonNull View view) {
    int resourceId;
    // The order of these lookups decides which ID is named when several views are absent. With
    // both the switch and the comment input missing, only deliveryToPrivateHouse is reported.
    resourceId = R.id.deliveryToPrivateHouse;
    GoulashSwitch deliveryToPrivateHouse = (GoulashSwitch) ViewBindings.findChildViewById(view, R.id.deliveryToPrivateHouse);
    if (deliveryToPrivateHouse != null) {
      resourceId = R.id.editAddressCommentTil;
      GoulashInputLayout editAddressCommentTil = (GoulashInputLayout) ViewBindings.findChildViewById(view, R.id.editAddressCommentTil);
      if (editAddressCommentTil != null) {
        resourceId = R.id.editAddressEntranceTil;
        GoulashInputLayout editAddressEntranceTil = (GoulashInputLayout) ViewBindings.findChildViewById(view, R.id.editAddressEntranceTil);
        if (editAddressEntranceTil != null) {
          resourceId = R.id.editAddressFlatTil;
          GoulashInputLayout editAddressFlatTil = (GoulashInputLayout) ViewBindings.findChildViewById(view, R.id.editAddressFlatTil);
          if (editAddressFlatTil != null) {
            resourceId = R.id.editAddressFloorTil;
            GoulashInputLayout editAddressFloorTil = (GoulashInputLayout) ViewBindings.findChildViewById(view, R.id.editAddressFloorTil);
            if (editAddressFloorTil != null) {
              resourceId = R.id.editAddressIntercomTil;
              GoulashInputLayout editAddressIntercomTil = (GoulashInputLayout) ViewBindings.findChildViewById(view, R.id.editAddressIntercomTil);
              if (editAddressIntercomTil != null) {
                // No lookup is done here, because the container is the root view itself and so
                // cannot be missing. resourceId is not updated for it.
                ConstraintLayout parentContainer = (ConstraintLayout) view;
                resourceId = R.id.textView;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView);
                if (textView != null) {
                  // The root is passed twice, once as the private root and once as
                  // parentContainer, so both fields refer to one view.
                  return new EditAddressFormBinding((ConstraintLayout) view,
                      deliveryToPrivateHouse, editAddressCommentTil, editAddressEntranceTil,
                      editAddressFlatTil, editAddressFloorTil, editAddressIntercomTil,
                      parentContainer, textView);
                }
              }
            }
          }
        }
      }
    }
    // The numeric ID is turned into its resource name, so the message names the layout's ID rather
    // than a bare number.
    String resourceName = view.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
