/*
 * Binds the additional-product confirmation dialog's layout. bind looks up four required children
 * of the given root by id: two GoulashButtons, a TextView and a GoulashToolbar. It returns an
 * object that holds them as fields, with the root ConstraintLayout returned by getRoot. If any
 * child is missing, binding stops with an exception that names its id.
 */
package databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

/**
 * <p>Generated Binding Class.</p>
 */

public final class DialogAdditionalProductConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final GoulashButton back;

  public final TextView subTitle;

  public final GoulashButton submit;

  public final GoulashToolbar title;

  private DialogAdditionalProductConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull GoulashButton back,
      @NonNull TextView subTitle, @NonNull GoulashButton submit, @NonNull GoulashToolbar title) {
    this.rootView = rootView;
    this.back = back;
    this.subTitle = subTitle;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdditionalProductConfirmationBinding bind(@NonNull View view) {
    // resourceId is set before each lookup, so a failed lookup reports exactly the view that was
    // missing.
    int resourceId;
    resourceId = R.id.back;
    GoulashButton back = (GoulashButton) ViewBindings.findChildViewById(view, R.id.back);
    if (back != null) {
      resourceId = R.id.sub_title;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(view, R.id.sub_title);
      if (subTitle != null) {
        resourceId = R.id.submit;
        GoulashButton submit = (GoulashButton) ViewBindings.findChildViewById(view, R.id.submit);
        if (submit != null) {
          resourceId = R.id.title;
          GoulashToolbar title = (GoulashToolbar) ViewBindings.findChildViewById(view, R.id.title);
          if (title != null) {
            // The cast requires the root view to be the layout's ConstraintLayout; any other root
            // type throws ClassCastException.
            return new DialogAdditionalProductConfirmationBinding((ConstraintLayout) view, back, subTitle, submit, title);
          }
        }
      }
    }
    // Reached only when a lookup returned null; that id's resource name goes into the exception
    // message.
    String resourceName = view.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
