/*
 * Wraps a list-item layout whose root is a GoulashTab, exposing it through getRoot with no child
 * fields; inflate builds the item under a parent and bind casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashTab;
import androidx.viewbinding.ViewBinding;

public final class TagCategoryItemBinding implements ViewBinding {
  @NonNull
  private final GoulashTab rootView;

  private TagCategoryItemBinding(@NonNull GoulashTab rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public GoulashTab getRoot() {
    return rootView;
  }

  @NonNull
  public static TagCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item takes the parent's layout params, then added only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_tag_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TagCategoryItemBinding.bind(root);
  }

  @NonNull
  public static TagCategoryItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    return new TagCategoryItemBinding((GoulashTab) rootView);
  }
}
