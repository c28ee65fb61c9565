/*
 * Inflates or wraps the clear-cart dialog layout and exposes its two buttons, its secondary text
 * and its title toolbar as final fields. Both inflate overloads end in bind, which does every
 * lookup. The constructor is private and only bind calls it, after all four lookups succeed, so a
 * returned binding never holds a null view.
 */
package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout dialog_clear_cart. Each of the 4 views it looks up is required; bind throws on
 * the first one not found below the root.
 */
public final class DialogClearCartBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as the layout's root class.
   */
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

  private DialogClearCartBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull GoulashButton cancelButton, @NonNull AppCompatTextView secondaryText,
      @NonNull GoulashButton submitButton, @NonNull GoulashToolbar titleToolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.secondaryText = secondaryText;
    this.submitButton = submitButton;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so inflate returns the layout root itself; attaching is done by
    // hand below. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_clear_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearCartBinding bind(@NonNull View rootView) {
    // id holds the resource id of the lookup in progress, so the code after the block can name the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      GoulashButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialogSecondaryText;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.dialog_submit;
      GoulashButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title;
      GoulashToolbar titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root of another type throws
      // ClassCastException.
      return new DialogClearCartBinding((LinearLayoutCompat) rootView, cancelButton, secondaryText,
          submitButton, titleToolbar);
    }
    // Reached only through a break. getResourceName gives the package:type/name form, for example
    // a name ending in id/dialog_submit when the submit button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
