/*
 * Binds a layout with two radio buttons and a toolbar to typed fields. bind looks up female, male
 * and title in that order and throws a NullPointerException naming the first missing id; only
 * after all three are found does it cast the root to ConstraintLayout and build the holder.
 */
package ru.obterel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashRadioButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSelectGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoulashRadioButton female;

  @NonNull
  public final GoulashRadioButton male;

  @NonNull
  public final GoulashToolbar title;

  private DialogSelectGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoulashRadioButton female, @NonNull GoulashRadioButton male,
      @NonNull GoulashToolbar title) {
    this.rootView = rootView;
    this.female = female;
    this.male = male;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGenderBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the throw below can name whichever id was being searched when
    // the block was left.
    int id;
    missingId: {
      id = R.id.female;
      GoulashRadioButton female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.male;
      GoulashRadioButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.title;
      GoulashToolbar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root type is checked only here, after all three children were found, so a wrong root
      // type gives a ClassCastException rather than the missing-view message.
      return new DialogSelectGenderBinding((ConstraintLayout) rootView, female, male, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
