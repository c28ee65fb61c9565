/*
 * Wraps an inflated dialog_new_update_home view tree with typed handles to its description text,
 * image, title and update button. Both inflate overloads end in bind, which does the lookups and
 * builds the binding. bind can also be called directly on a view already inflated from this
 * layout. Once built, each field is final and refers to a view inside the tree that getRoot
 * returns.
 */
package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout dialog_new_update_home. Each of the 4 views it looks up is required; bind
 * throws on the first one not found below the root.
 */
public final class DialogNewUpdateHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final GoulashButton updateButton;

  private DialogNewUpdateHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ShapeableImageView image, @NonNull TextView title,
      @NonNull GoulashButton updateButton) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.title = title;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUpdateHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is left detached and its layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUpdateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachment is always false, so the root can take layout params
    // from the parent without being added to it. When attachToParent is true, the next line adds
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_update_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUpdateHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the missing
    // view. For example, if only image is absent, the description lookup succeeds and the break
    // comes with id = R.id.image.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update_button;
      GoulashButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new DialogNewUpdateHomeBinding((ConstraintLayout) rootView, description, image, title,
          updateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
