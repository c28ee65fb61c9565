/*
 * Holds typed references to the views of a date and time picker layout whose root is a
 * ConstraintLayout, so callers can use them without looking each one up again. The static bind
 * walks the ten child ids in a fixed order, stops at the first view it cannot find and throws with
 * that view's resource name. When every view is found, bind passes them all to the private
 * constructor. The root is stored twice, as rootView and as dialogViewLayout, and all fields are
 * final, so a binding keeps pointing at the views it was built from.
 */
package ru.obterel.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.MaterialNumberPicker;
import ru.obterel.android.view.component.design_system.GoulashButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentDateTimePickerBinding implements ViewBinding {
  /**
   * The view handed to bind and returned by getRoot; it is the same object as dialogViewLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoulashButton confirmButton;

  @NonNull
  public final FrameLayout dateLayout;

  @NonNull
  public final MaterialNumberPicker datePickerDate;

  @NonNull
  public final AppCompatTextView datePickerDateAfter;

  @NonNull
  public final AppCompatTextView datePickerDateBefore;

  @NonNull
  public final LinearLayout datePickerErrorLayout;

  @NonNull
  public final MaterialNumberPicker datePickerHour;

  @NonNull
  public final LinearLayout datePickerLayout;

  @NonNull
  public final MaterialNumberPicker datePickerMinutes;

  @NonNull
  public final ProgressBar datePickerProgress;

  @NonNull
  public final ConstraintLayout dialogViewLayout;

  /**
   * Only bind calls this constructor, and only after checking each child view for null, which is
   * what makes the NonNull marks on the fields hold.
   */
  private ComponentDateTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoulashButton confirmButton, @NonNull FrameLayout dateLayout,
      @NonNull MaterialNumberPicker datePickerDate, @NonNull AppCompatTextView datePickerDateAfter,
      @NonNull AppCompatTextView datePickerDateBefore,
      @NonNull LinearLayout datePickerErrorLayout, @NonNull MaterialNumberPicker datePickerHour,
      @NonNull LinearLayout datePickerLayout, @NonNull MaterialNumberPicker datePickerMinutes,
      @NonNull ProgressBar datePickerProgress, @NonNull ConstraintLayout dialogViewLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.dateLayout = dateLayout;
    this.datePickerDate = datePickerDate;
    this.datePickerDateAfter = datePickerDateAfter;
    this.datePickerDateBefore = datePickerDateBefore;
    this.datePickerErrorLayout = datePickerErrorLayout;
    this.datePickerHour = datePickerHour;
    this.datePickerLayout = datePickerLayout;
    this.datePickerMinutes = datePickerMinutes;
    this.datePickerProgress = datePickerProgress;
    this.dialogViewLayout = dialogViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each child is found with ViewBindings.findChildViewById, which searches below rootView and
   * never matches rootView itself. A missing view makes bind throw rather than return a partly
   * filled binding.
   */
  @NonNull
  public static ComponentDateTimePickerBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it holds the id of the view that was
    // not found; every path through the block assigns it before the throw below reads it.
    int id;
    missingId: {
      id = R.id.confirm_button;
      GoulashButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.date_layout;
      FrameLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_picker_date;
      MaterialNumberPicker datePickerDate = ViewBindings.findChildViewById(rootView, id);
      if (datePickerDate == null) {
        break missingId;
      }

      id = R.id.date_picker_date_after;
      AppCompatTextView datePickerDateAfter = ViewBindings.findChildViewById(rootView, id);
      if (datePickerDateAfter == null) {
        break missingId;
      }

      id = R.id.date_picker_date_before;
      AppCompatTextView datePickerDateBefore = ViewBindings.findChildViewById(rootView, id);
      if (datePickerDateBefore == null) {
        break missingId;
      }

      id = R.id.date_picker_error_layout;
      LinearLayout datePickerErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickerErrorLayout == null) {
        break missingId;
      }

      id = R.id.date_picker_hour;
      MaterialNumberPicker datePickerHour = ViewBindings.findChildViewById(rootView, id);
      if (datePickerHour == null) {
        break missingId;
      }

      // Unlike the other ids here, this one is spelled datePickerLayout in R.id, so renaming it in
      // the layout means changing this line too.
      id = R.id.datePickerLayout;
      LinearLayout datePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickerLayout == null) {
        break missingId;
      }

      id = R.id.date_picker_minutes;
      MaterialNumberPicker datePickerMinutes = ViewBindings.findChildViewById(rootView, id);
      if (datePickerMinutes == null) {
        break missingId;
      }

      id = R.id.date_picker_progress;
      ProgressBar datePickerProgress = ViewBindings.findChildViewById(rootView, id);
      if (datePickerProgress == null) {
        break missingId;
      }

      // dialogViewLayout is not looked up, because findChildViewById never returns the root; the
      // root is cast and reused instead. A root that is not a ConstraintLayout fails here with
      // ClassCastException, and only after all ten child lookups have passed.
      ConstraintLayout dialogViewLayout = (ConstraintLayout) rootView;

      return new ComponentDateTimePickerBinding((ConstraintLayout) rootView, confirmButton, dateLayout,
          datePickerDate, datePickerDateAfter, datePickerDateBefore, datePickerErrorLayout,
          datePickerHour, datePickerLayout, datePickerMinutes, datePickerProgress,
          dialogViewLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name, in
    // the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, so no binding is
    // ever returned for a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
