/*
 * Binds an already inflated confirmation dialog view, whose root must be a LinearLayoutCompat, to
 * four typed child fields: two buttons, a secondary text and a toolbar title. There is no inflate
 * here, so callers inflate the layout themselves and pass its root to bind. bind looks the
 * children up in order and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class ConfirmDialogBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final GoulashButton cancelButton;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final GoulashButton submitButton;

  @NonNull
  public final GoulashToolbar titleToolbar;

  /**
   * Parameter names follow the layout ids while the fields use other names, so dialogCancel lands
   * in cancelButton and dialogSubmit in submitButton; both are GoulashButton, so swapping them
   * would still compile.
   */
  private ConfirmDialogBinding2(@NonNull LinearLayoutCompat rootView,
      @NonNull GoulashButton dialogCancel, @NonNull AppCompatTextView dialogSecondaryText,
      @NonNull GoulashButton dialogSubmit, @NonNull GoulashToolbar title) {
    this.rootView = rootView;
    this.cancelButton = dialogCancel;
    this.secondaryText = dialogSecondaryText;
    this.submitButton = dialogSubmit;
    this.titleToolbar = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding2 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      GoulashButton dialogCancel = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogSecondaryText;
      AppCompatTextView dialogSecondaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogSecondaryText == null) {
        break missingId;
      }

      id = R.id.dialog_submit;
      GoulashButton dialogSubmit = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (dialogSubmit == null) {
        break missingId;
      }

      // Found by the plain id title and stored in titleToolbar.
      id = R.id.title;
      GoulashToolbar title = (GoulashToolbar) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a
      // LinearLayoutCompat fails with ClassCastException instead of the missing-id message.
      return new ConfirmDialogBinding2((LinearLayoutCompat) rootView, dialogCancel,
          dialogSecondaryText, dialogSubmit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
