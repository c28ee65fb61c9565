/*
 * Gives typed access to the views of one layout: a root LinearLayoutCompat holding a toolbar, a
 * text, a radio group, a container and two buttons. inflate creates the tree and hands it to bind,
 * which finds each view by ID and passes them all to the private constructor, so every instance
 * has all six fields filled. Nothing changes after construction, and getRoot returns the same root
 * each time.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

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
 * Binds the layout fragment_cart_compensation. Each of the 6 views it looks up is required; bind
 * throws on the first one not found below the root.
 */
public final class FragmentCartCompensationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found under R.id.dialog_cancel, an ID unlike the field name.
   */
  @NonNull
  public final GoulashButton cancelButton;

  @NonNull
  public final LinearLayout compensationLayoutView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final GoulashButton submitButton;

  /**
   * Found under R.id.title.
   */
  @NonNull
  public final GoulashToolbar titleToolbar;

  private FragmentCartCompensationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull GoulashButton cancelButton, @NonNull LinearLayout compensationLayoutView,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatTextView secondaryText,
      @NonNull GoulashButton submitButton, @NonNull GoulashToolbar titleToolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.compensationLayoutView = compensationLayoutView;
    this.radioGroup = radioGroup;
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
  public static FragmentCartCompensationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartCompensationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root for bind
    // rather than the parent; the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_cart_compensation, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartCompensationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the ID
    // just searched.
    missingId: {
      id = R.id.dialog_cancel;
      GoulashButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.compensation_layout_view;
      LinearLayout compensationLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (compensationLayoutView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      // The root must be a LinearLayoutCompat; another type throws ClassCastException here, and
      // only after all six children were found.
      return new FragmentCartCompensationBinding((LinearLayoutCompat) rootView, cancelButton,
          compensationLayoutView, radioGroup, secondaryText, submitButton, titleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: without the radio group the message ends in id/radio_group, the name
    // getResourceName returns in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
