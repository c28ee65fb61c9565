/*
 * Binds a list item whose root view is itself a GoulashProductModifier, inflated from
 * R.layout.list_item_modifier. With no children to look up, bind checks only for null and exposes
 * the root a second time as the modifier field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashProductModifier;

public final class ModifierItemBinding implements ViewBinding {
  @NonNull
  private final GoulashProductModifier rootView;

  @NonNull
  public final GoulashProductModifier modifier;

  private ModifierItemBinding(
      @NonNull GoulashProductModifier rootView,
      @NonNull GoulashProductModifier modifier) {
    this.rootView = rootView;
    this.modifier = modifier;
  }

  public static @NonNull ModifierItemBinding bind(View rootView) {
    // With no child lookups to fail first, this explicit check is what rejects a null root with a
    // named NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // modifier and rootView end up as the same object; a root of any other type throws
    // ClassCastException here.
    GoulashProductModifier modifier = (GoulashProductModifier) rootView;

    return new ModifierItemBinding((GoulashProductModifier) rootView, modifier);
  }

  @Override
  @NonNull
  public GoulashProductModifier getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifierItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_modifier, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
