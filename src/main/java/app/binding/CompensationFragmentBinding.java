/*
 * Binds the compensation screen's layout to typed fields. bind looks up each required child by
 * resource ID under the given root, stops at the first one it cannot find and names that ID in the
 * exception. If every view is found, bind passes them all to the private constructor. The root
 * must be a ConstraintLayout and also serves as compensationLayout, so getRoot and that field
 * return the same object. The instance only holds view references and keeps no other state.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashRadioButton;

public final class CompensationFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView compensationCartFragmentTitle;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout compensationLayout;

  @NonNull
  public final RadioGroup compensationRadio;

  @NonNull
  public final GoulashButton compensationSubmitBtn;

  @NonNull
  public final GoulashRadioButton firstRadioButton;

  @NonNull
  public final ScrollView scrollView;

  private CompensationFragmentBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView compensationCartFragmentTitle,
      @NonNull ConstraintLayout compensationLayout,
      @NonNull RadioGroup compensationRadio,
      @NonNull GoulashButton compensationSubmitBtn,
      @NonNull GoulashRadioButton firstRadioButton,
      @NonNull ScrollView scrollView
  ) {
    this.rootView = rootView;
    this.compensationCartFragmentTitle = compensationCartFragmentTitle;
    this.compensationLayout = compensationLayout;
    this.compensationRadio = compensationRadio;
    this.compensationSubmitBtn = compensationSubmitBtn;
    this.firstRadioButton = firstRadioButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompensationFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break the exception names exactly the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labeled block on a null result. The return at the end of the
    // block is reached only when every view was found, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.compensation_cart_fragment_title;
      AppCompatTextView compensationCartFragmentTitle = ViewBindings.findChildViewById(rootView, R.id.compensation_cart_fragment_title);
      if (compensationCartFragmentTitle == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout compensationLayout = (ConstraintLayout) rootView;

      id = R.id.compensation_radio;
      RadioGroup compensationRadio = ViewBindings.findChildViewById(rootView, R.id.compensation_radio);
      if (compensationRadio == null) {
        break missingId;
      }

      id = R.id.compensation_submit_btn;
      GoulashButton compensationSubmitBtn = ViewBindings.findChildViewById(rootView, R.id.compensation_submit_btn);
      if (compensationSubmitBtn == null) {
        break missingId;
      }

      id = R.id.first_radio_button;
      GoulashRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, R.id.first_radio_button);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      return new CompensationFragmentBinding((ConstraintLayout) rootView, compensationCartFragmentTitle,
          compensationLayout, compensationRadio, compensationSubmitBtn, firstRadioButton, scrollView);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
