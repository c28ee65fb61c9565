/*
 * Binds the edit-address screen under a ConstraintLayout root. bind looks up a nested address
 * form, a save button and two text views, and keeps the form as its own binding rather than a raw
 * view. Lookups run in field order and stop at the first missing one, which is reported by its
 * resource name.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

/**
 * <p>Generated Binding Class.</p>
 */

public final class EditAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final EditAddressFormBinding editAddress;

  public final GoulashButton save;

  public final TextView subtitle;

  public final TextView title;

  private EditAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditAddressFormBinding editAddress, @NonNull GoulashButton save,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.editAddress = editAddress;
    this.save = save;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAddressBinding bind(@NonNull View view) {
    int resourceId;
    resourceId = R.id.edit_address;
    View editAddress = ViewBindings.findChildViewById(view, R.id.edit_address);
    if (editAddress != null) {
      // The included form is bound right away. If one of its own views is missing, the nested bind
      // throws naming that inner ID, before save, subtitle or title are looked up.
      EditAddressFormBinding editAddressBinding = EditAddressFormBinding.bind(editAddress);
      resourceId = R.id.save;
      GoulashButton save = (GoulashButton) ViewBindings.findChildViewById(view, R.id.save);
      if (save != null) {
        resourceId = R.id.subtitle;
        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle);
        if (subtitle != null) {
          resourceId = R.id.title;
          TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
          if (title != null) {
            return new EditAddressBinding((ConstraintLayout) view, editAddressBinding, save,
                subtitle, title);
          }
        }
      }
    }
    // Reached only when a lookup returned null, at which point resourceId names the view that was
    // missing.
    String resourceName = view.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
