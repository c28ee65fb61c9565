/*
 * Inflates or wraps the layout dialog_delivery_closest_self. It exposes the cancel and submit
 * buttons plus three text views: range, body and title. inflate with or without a parent always
 * goes through bind. The constructor is private and called only once bind has found all five
 * children, so callers can use every field without null checks.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout dialog_delivery_closest_self. Each of the 5 views it looks up is required; bind
 * throws on the first one not found below the root.
 */
public final class DialogDeliveryClosestSelfBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot with its concrete type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final GoulashButton cancelButton;

  @NonNull
  public final AppCompatTextView rangeText;

  @NonNull
  public final GoulashButton submitButton;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView title;

  private DialogDeliveryClosestSelfBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull GoulashButton cancelButton, @NonNull AppCompatTextView rangeText,
      @NonNull GoulashButton submitButton, @NonNull AppCompatTextView text,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.rangeText = rangeText;
    this.submitButton = submitButton;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryClosestSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates without a parent and without attaching; the caller places the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryClosestSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the layout root. When attachToParent is true, the root
    // is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_delivery_closest_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryClosestSelfBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it still names the lookup that failed.
    int id;
    missingId: {
      // Lookups run in field order. Only the first missing view is reported, even when later ones
      // are also absent.
      id = R.id.delivery_closest_self_cancel;
      GoulashButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.delivery_closest_self_range;
      AppCompatTextView rangeText = ViewBindings.findChildViewById(rootView, id);
      if (rangeText == null) {
        break missingId;
      }

      id = R.id.delivery_closest_self_submit;
      GoulashButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.delivery_closest_self_text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.delivery_closest_self_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast runs only after all five lookups pass; another root type
      // throws ClassCastException here.
      return new DialogDeliveryClosestSelfBinding((LinearLayoutCompat) rootView, cancelButton,
          rangeText, submitButton, text, title);
    }
    // Turns the failing id into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
