/*
 * Gives typed access to the views of the edit_address layout. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated tree to bind. Both routes
 * end in bind, which looks up the children in a fixed order and builds the binding only when all
 * of them are present. The inflate path always inflates detached and attaches afterwards, so bind
 * always receives the layout root rather than the parent.
 */
package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashCheckBox;
import ru.obterel.android.view.component.design_system.GoulashInputLayout;
import ru.obterel.android.view.component.design_system.GoulashSwitch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout edit_address. Each of the 10 views it looks up is required; bind throws on the
 * first one not found below the root.
 */
public final class EditAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoulashSwitch deliveryToPrivateHouse;

  @NonNull
  public final GoulashInputLayout editAddressCommentTil;

  @NonNull
  public final GoulashInputLayout editAddressEntranceTil;

  @NonNull
  public final GoulashInputLayout editAddressFlatTil;

  @NonNull
  public final GoulashInputLayout editAddressFloorTil;

  @NonNull
  public final GoulashInputLayout editAddressHouseTil;

  @NonNull
  public final GoulashInputLayout editAddressIntercomTil;

  @NonNull
  public final GoulashCheckBox editAddressPrivateHouseCb;

  @NonNull
  public final GoulashInputLayout editAddressStreetTil;

  /**
   * This is the same object as rootView. bind assigns the root to both fields, so this one holds
   * no separate child.
   */
  @NonNull
  public final ConstraintLayout parentContainer;

  @NonNull
  public final TextView textView;

  /**
   * Arguments are stored by position. Most of them share the type GoulashInputLayout, so swapping
   * two at a call site still compiles and points each field at the other view.
   */
  private EditAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoulashSwitch deliveryToPrivateHouse,
      @NonNull GoulashInputLayout editAddressCommentTil,
      @NonNull GoulashInputLayout editAddressEntranceTil,
      @NonNull GoulashInputLayout editAddressFlatTil,
      @NonNull GoulashInputLayout editAddressFloorTil,
      @NonNull GoulashInputLayout editAddressHouseTil,
      @NonNull GoulashInputLayout editAddressIntercomTil,
      @NonNull GoulashCheckBox editAddressPrivateHouseCb,
      @NonNull GoulashInputLayout editAddressStreetTil, @NonNull ConstraintLayout parentContainer,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.deliveryToPrivateHouse = deliveryToPrivateHouse;
    this.editAddressCommentTil = editAddressCommentTil;
    this.editAddressEntranceTil = editAddressEntranceTil;
    this.editAddressFlatTil = editAddressFlatTil;
    this.editAddressFloorTil = editAddressFloorTil;
    this.editAddressHouseTil = editAddressHouseTil;
    this.editAddressIntercomTil = editAddressIntercomTil;
    this.editAddressPrivateHouseCb = editAddressPrivateHouseCb;
    this.editAddressStreetTil = editAddressStreetTil;
    this.parentContainer = parentContainer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static EditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so inflate returns the layout root instead of the
    // parent. The parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.edit_address, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the view stays attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAddressBinding bind(@NonNull View rootView) {
    int id;
    // A full run returns from inside this block. Falling out of it therefore happens only through
    // a break, which means only for a missing view.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names the view that failed.
      // For example, if editAddressFlatTil is absent, id holds R.id.editAddressFlatTil and none of
      // the later lookups run.
      id = R.id.deliveryToPrivateHouse;
      GoulashSwitch deliveryToPrivateHouse = ViewBindings.findChildViewById(rootView, id);
      if (deliveryToPrivateHouse == null) {
        break missingId;
      }

      id = R.id.editAddressCommentTil;
      GoulashInputLayout editAddressCommentTil = ViewBindings.findChildViewById(rootView, id);
      if (editAddressCommentTil == null) {
        break missingId;
      }

      id = R.id.editAddressEntranceTil;
      GoulashInputLayout editAddressEntranceTil = ViewBindings.findChildViewById(rootView, id);
      if (editAddressEntranceTil == null) {
        break missingId;
      }

      id = R.id.editAddressFlatTil;
      GoulashInputLayout editAddressFlatTil = ViewBindings.findChildViewById(rootView, id);
      if (editAddressFlatTil == null) {
        break missingId;
      }

      id = R.id.editAddressFloorTil;
      GoulashInputLayout editAddressFloorTil = ViewBindings.findChildViewById(rootView, id);
      if (editAddressFloorTil == null) {
        break missingId;
      }

      // The ids in this layout mix camelCase and snake_case names, while every field name is
      // camelCase. Search the layout by the id shown here, not by the field name.
      id = R.id.edit_address_house_til;
      GoulashInputLayout editAddressHouseTil = ViewBindings.findChildViewById(rootView, id);
      if (editAddressHouseTil == null) {
        break missingId;
      }

      id = R.id.editAddressIntercomTil;
      GoulashInputLayout editAddressIntercomTil = ViewBindings.findChildViewById(rootView, id);
      if (editAddressIntercomTil == null) {
        break missingId;
      }

      id = R.id.edit_address_private_house_cb;
      GoulashCheckBox editAddressPrivateHouseCb = ViewBindings.findChildViewById(rootView, id);
      if (editAddressPrivateHouseCb == null) {
        break missingId;
      }

      id = R.id.edit_address_street_til;
      GoulashInputLayout editAddressStreetTil = ViewBindings.findChildViewById(rootView, id);
      if (editAddressStreetTil == null) {
        break missingId;
      }

      // parentContainer is the root view itself, so it needs no lookup.
      ConstraintLayout parentContainer = (ConstraintLayout) rootView;

      // The root cast just above runs before this lookup. A root that is not a ConstraintLayout
      // therefore throws ClassCastException at that cast, even if textView is also missing.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new EditAddressBinding((ConstraintLayout) rootView, deliveryToPrivateHouse,
          editAddressCommentTil, editAddressEntranceTil, editAddressFlatTil, editAddressFloorTil,
          editAddressHouseTil, editAddressIntercomTil, editAddressPrivateHouseCb,
          editAddressStreetTil, parentContainer, textView);
    }
    // getResourceName gives the package:type/name form. A missing textView, for example, reads
    // "Missing required view with ID: <package>:id/textView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
