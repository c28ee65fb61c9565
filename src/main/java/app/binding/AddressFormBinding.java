/*
 * Holds typed references to the views of an address form whose root is a RelativeLayout, so
 * callers reach the buttons, toolbar and nested edit-address section without repeated lookups. The
 * static bind method searches for each required child by resource id in a fixed order and wraps
 * the nested section in its own EditAddressBinding. Only after every lookup succeeds does it build
 * the instance, and getRoot returns the root those children were found under.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class AddressFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final EditAddressBinding editAddress;

  @NonNull
  public final ConstraintLayout parentContainer;

  @NonNull
  public final GoulashButton remove;

  @NonNull
  public final GoulashButton save;

  @NonNull
  public final GoulashToolbar toolbarTitle;

  private AddressFormBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout buttonLayout,
      @NonNull EditAddressBinding editAddress,
      @NonNull ConstraintLayout parentContainer,
      @NonNull GoulashButton remove,
      @NonNull GoulashButton save,
      @NonNull GoulashToolbar toolbarTitle) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.editAddress = editAddress;
    this.parentContainer = parentContainer;
    this.remove = remove;
    this.save = save;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Each step writes its id into id before searching, so a null result breaks out of the labeled
   * block with id still naming the first missing view; views later in the order are never
   * searched.
   */
  public static @NonNull AddressFormBinding bind(View rootView) {
    int id = R.id.button_layout;
    missingId: {
      ConstraintLayout buttonLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.edit_address;
      View editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }
      // The field keeps this EditAddressBinding, not the raw view, so callers reach the nested
      // section's own typed children through it.
      EditAddressBinding binding_edit_address = EditAddressBinding.bind(editAddress);

      id = R.id.parent_container;
      ConstraintLayout parentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.remove;
      GoulashButton remove = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.save;
      GoulashButton save = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      GoulashToolbar toolbarTitle = (GoulashToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is cast only here, after every child was found; a root that is not a
      // RelativeLayout fails with ClassCastException, not with the missing-view message.
      return new AddressFormBinding((RelativeLayout) rootView, buttonLayout, binding_edit_address, parentContainer,
          remove, save, toolbarTitle);
    }
    // Reached only through a break: getResourceName turns the numeric id into its full resource
    // name, so a layout lacking the save button reports the name behind R.id.save.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
