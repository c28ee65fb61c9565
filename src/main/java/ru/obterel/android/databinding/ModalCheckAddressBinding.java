/*
 * Binds the address-check modal layout, whose root is a ConstraintLayout. bind finds nine required
 * child views by id in a fixed order and throws on the first one that is absent. Otherwise it
 * passes them all to the private constructor. The resulting object only holds those references in
 * final fields and exposes the root through getRoot.
 */
package ru.obterel.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModalCheckAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkAddressSure;

  /**
   * Typed only as View, so any view class with this id is accepted; the same holds for
   * emptyBoxSecond.
   */
  @NonNull
  public final View emptyBoxFirst;

  @NonNull
  public final View emptyBoxSecond;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final AppCompatTextView buildNumber;

  @NonNull
  public final GoulashButton buttonNo;

  @NonNull
  public final GoulashButton buttonYes;

  @NonNull
  public final ConstraintLayout header;

  private ModalCheckAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkAddressSure, @NonNull View emptyBoxFirst, @NonNull View emptyBoxSecond,
      @NonNull AppCompatTextView address, @NonNull ConstraintLayout addressLayout,
      @NonNull AppCompatTextView buildNumber, @NonNull GoulashButton buttonNo,
      @NonNull GoulashButton buttonYes, @NonNull ConstraintLayout header) {
    this.rootView = rootView;
    this.checkAddressSure = checkAddressSure;
    this.emptyBoxFirst = emptyBoxFirst;
    this.emptyBoxSecond = emptyBoxSecond;
    this.address = address;
    this.addressLayout = addressLayout;
    this.buildNumber = buildNumber;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalCheckAddressBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw, with id holding the last id tried. For example, if
    // button_no is missing, the message names button_no, and button_yes and header are never
    // looked up.
    missingId: {
      id = R.id._check_address_sure;
      // findChildViewById is generic here, so the assignment casts implicitly. A view of the wrong
      // type throws ClassCastException instead of reaching the null check.
      TextView checkAddressSure = ViewBindings.findChildViewById(rootView, id);
      if (checkAddressSure == null) {
        break missingId;
      }

      id = R.id._empty_box_first;
      View emptyBoxFirst = ViewBindings.findChildViewById(rootView, id);
      if (emptyBoxFirst == null) {
        break missingId;
      }

      id = R.id._empty_box_second;
      View emptyBoxSecond = ViewBindings.findChildViewById(rootView, id);
      if (emptyBoxSecond == null) {
        break missingId;
      }

      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_layout;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.build_number;
      AppCompatTextView buildNumber = ViewBindings.findChildViewById(rootView, id);
      if (buildNumber == null) {
        break missingId;
      }

      id = R.id.button_no;
      GoulashButton buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_yes;
      GoulashButton buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; a root of another type throws ClassCastException
      // here, after all children were found.
      return new ModalCheckAddressBinding((ConstraintLayout) rootView, checkAddressSure,
          emptyBoxFirst, emptyBoxSecond, address, addressLayout, buildNumber, buttonNo, buttonYes,
          header);
    }
    // Builds the message from the resource name of the id that was not found, instead of the bare
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
