/*
 * Binds a layout with a LinearLayout root holding the btnUpdate, description and title views, all
 * of them required. bind looks them up in that order and throws a NullPointerException naming the
 * first one absent. The root is cast only once all three are found, and the instance keeps no
 * state beyond these references.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class UpdateMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoulashButton btnUpdate;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

  private UpdateMessageBinding(
      @NonNull LinearLayout rootView,
      @NonNull GoulashButton btnUpdate,
      @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView title
   ) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateMessageBinding bind(@NonNull View rootView) {
    int id;
    // Every successful lookup falls through to the return, so the code after this labeled block
    // runs only when some lookup broke out.
    missingId: {
      id = R.id.btn_update;
      GoulashButton btnUpdate = ViewBindings.findChildViewById(rootView, R.id.btn_update);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the missing-view
      // error.
      return new UpdateMessageBinding((LinearLayout) rootView, btnUpdate, description, title);
    }
    // id still holds the last ID assigned, for example R.id.title when only the title was missing.
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
