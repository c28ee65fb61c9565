package app.binding;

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

public final class EditAddressFormBinding implements z0.a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  public final GoulashSwitch deliveryToPrivateHouse;

  public final GoulashInputLayout editAddressCommentTil;

  public final GoulashInputLayout editAddressEntranceTil;

  public final GoulashInputLayout editAddressFlatTil;

  public final GoulashInputLayout editAddressFloorTil;

  public final GoulashInputLayout editAddressIntercomTil;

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

  /**
   * The root must be a ConstraintLayout holding deliveryToPrivateHouse, five GoulashInputLayout
   * children (comment, entrance, flat, floor, intercom) and textView. The first null lookup in
   * that order is reported.
   */
  @NonNull
  public static EditAddressFormBinding bind(@NonNull View view) {
    // When called from EditAddressBinding, the view here is the edit_address child, and any
    // exception thrown here propagates out of that outer bind.
    int resourceId;
    resourceId = R.ViewIds.deliveryToPrivateHouse;
    GoulashSwitch deliveryToPrivateHouse = (GoulashSwitch) z0.b_2.a(view, R.ViewIds.deliveryToPrivateHouse);
    if (deliveryToPrivateHouse != null) {
      resourceId = R.ViewIds.editAddressCommentTil;
      GoulashInputLayout editAddressCommentTil = (GoulashInputLayout) z0.b_2.a(view, R.ViewIds.editAddressCommentTil);
      if (editAddressCommentTil != null) {
        resourceId = R.ViewIds.editAddressEntranceTil;
        GoulashInputLayout editAddressEntranceTil = (GoulashInputLayout) z0.b_2.a(view, R.ViewIds.editAddressEntranceTil);
        if (editAddressEntranceTil != null) {
          resourceId = R.ViewIds.editAddressFlatTil;
          GoulashInputLayout editAddressFlatTil = (GoulashInputLayout) z0.b_2.a(view, R.ViewIds.editAddressFlatTil);
          if (editAddressFlatTil != null) {
            resourceId = R.ViewIds.editAddressFloorTil;
            GoulashInputLayout editAddressFloorTil = (GoulashInputLayout) z0.b_2.a(view, R.ViewIds.editAddressFloorTil);
            if (editAddressFloorTil != null) {
              resourceId = R.ViewIds.editAddressIntercomTil;
              GoulashInputLayout editAddressIntercomTil = (GoulashInputLayout) z0.b_2.a(view, R.ViewIds.editAddressIntercomTil);
              if (editAddressIntercomTil != null) {
                // parentContainer is the root cast again, not a looked-up child, so it always
                // equals rootView. It cannot fail and leaves resourceId unchanged.
                ConstraintLayout parentContainer = (ConstraintLayout) view;
                resourceId = R.ViewIds.textView;
                TextView textView = (TextView) z0.b_2.a(view, R.ViewIds.textView);
                if (textView != null) {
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
    // The name is resolved through the view's Resources, so the message shows the ID's resource
    // name rather than its number.
    String resourceName = view.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
