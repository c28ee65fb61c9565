/*
 * Inflates or wraps the layout dialog_delivery_tomorrow and exposes its OK button, body text and
 * title as final fields. Both inflate overloads delegate to bind. bind looks each child up by id
 * and builds the binding only when all three are present; otherwise it throws naming the first
 * absent one.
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
 * Binds the layout dialog_delivery_tomorrow. Each of the 3 views it looks up is required; bind
 * throws on the first one not found below the root.
 */
public final class DialogDeliveryTomorrowBinding implements ViewBinding {
  /**
   * Root view of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final GoulashButton okButton;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView title;

  private DialogDeliveryTomorrowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull GoulashButton okButton, @NonNull AppCompatTextView text,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryTomorrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; layout_ attributes on the root then have no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryTomorrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the root rather than the parent. A true attachToParent
    // then adds the root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_delivery_tomorrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryTomorrowBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the message after the block names the right view.
    int id;
    missingId: {
      id = R.id.delivery_tomorrow_ok;
      GoulashButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.delivery_tomorrow_text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.delivery_tomorrow_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast happens only after every lookup passes; a root that is not a LinearLayoutCompat
      // throws ClassCastException.
      return new DialogDeliveryTomorrowBinding((LinearLayoutCompat) rootView, okButton, text,
          title);
    }
    // Reached only by a break; the id still holds the lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
