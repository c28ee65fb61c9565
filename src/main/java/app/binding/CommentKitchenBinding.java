/*
 * Wraps a layout whose root is itself a CheckBox, so the binding has no child fields and getRoot
 * returns that CheckBox; inflate builds the view and bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dvfx.upsushi.R;
import androidx.viewbinding.ViewBinding;

public final class CommentKitchenBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private CommentKitchenBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentKitchenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentKitchenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root takes the parent's layout params; it is added below only on
    // request, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.goulash_component_comment_kitchen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CommentKitchenBinding.bind(root);
  }

  @NonNull
  public static CommentKitchenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommentKitchenBinding((CheckBox) rootView);
  }
}
