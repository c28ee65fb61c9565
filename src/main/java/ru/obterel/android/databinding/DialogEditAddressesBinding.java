/*
 * Inflates or wraps the layout dialog_edit_addresses. It exposes the included address form as its
 * own EditAddressBinding, plus the remove and save buttons. Both inflate overloads end in bind.
 * bind finds the form's root view, hands it to EditAddressBinding.bind, and then looks up the two
 * buttons. The binding is built only when all of these succeed.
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
 * Binds the layout dialog_edit_addresses. Each of the 3 views it looks up is required; bind throws
 * on the first one not found below the root. editAddressForm is an included layout, bound by its
 * own binding class.
 */
public final class DialogEditAddressesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included layout; its views are reached through this field rather than
   * directly.
   */
  @NonNull
  public final EditAddressBinding editAddressForm;

  @NonNull
  public final GoulashButton editAddressRemoveBtn;

  @NonNull
  public final GoulashButton editAddressSaveBtn;

  private DialogEditAddressesBinding(@NonNull LinearLayout rootView,
      @NonNull EditAddressBinding editAddressForm, @NonNull GoulashButton editAddressRemoveBtn,
      @NonNull GoulashButton editAddressSaveBtn) {
    this.rootView = rootView;
    this.editAddressForm = editAddressForm;
    this.editAddressRemoveBtn = editAddressRemoveBtn;
    this.editAddressSaveBtn = editAddressSaveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. attachToParent true then calls addView
    // on parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_edit_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditAddressesBinding bind(@NonNull View rootView) {
    // Kept outside the block so the exception path can report which lookup failed.
    int id;
    missingId: {
      id = R.id.edit_address_form;
      // Looked up as a plain View because it is the root of an included layout, not a single
      // widget.
      View editAddressForm = ViewBindings.findChildViewById(rootView, id);
      if (editAddressForm == null) {
        break missingId;
      }
      // Runs before the buttons are checked. If the included layout lacks one of its own views,
      // its bind throws with that inner id, and the remove and save buttons are never looked up.
      EditAddressBinding editAddressForm_ = EditAddressBinding.bind(editAddressForm);

      id = R.id.edit_address_remove_btn;
      GoulashButton editAddressRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (editAddressRemoveBtn == null) {
        break missingId;
      }

      id = R.id.edit_address_save_btn;
      GoulashButton editAddressSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (editAddressSaveBtn == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups pass; another root type throws
      // ClassCastException.
      return new DialogEditAddressesBinding((LinearLayout) rootView, editAddressForm_,
          editAddressRemoveBtn, editAddressSaveBtn);
    }
    // Reached only through a break, so the id names the first absent view of this layout itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
