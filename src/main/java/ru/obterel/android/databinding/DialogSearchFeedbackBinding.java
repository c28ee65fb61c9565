/*
 * Holds typed references to a feedback form under a LinearLayout root: two text views, an editable
 * text, a horizontal scroll area with its content, an image list, an image upload button and a
 * submit button. bind checks the eight children in field order, stops at the first one that is
 * missing and throws with its resource name. When all eight are found, they go to the private
 * constructor together with the root. The fields are final, so a binding keeps pointing at the
 * views it was built from.
 */
package ru.obterel.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSearchFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coloredText;

  @NonNull
  public final TextView confirmationText;

  @NonNull
  public final LinearLayout feedbackScrollContent;

  @NonNull
  public final HorizontalScrollView feedbackScrollView;

  @NonNull
  public final EditText feedbackText;

  @NonNull
  public final RecyclerView feedbackUploadImageRecycler;

  @NonNull
  public final AppCompatImageButton feedbackUploadImageView;

  @NonNull
  public final GoulashButton submitButton;

  /**
   * Only bind calls this, and only with views it has found, so each NonNull mark holds.
   */
  private DialogSearchFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView coloredText,
      @NonNull TextView confirmationText, @NonNull LinearLayout feedbackScrollContent,
      @NonNull HorizontalScrollView feedbackScrollView, @NonNull EditText feedbackText,
      @NonNull RecyclerView feedbackUploadImageRecycler,
      @NonNull AppCompatImageButton feedbackUploadImageView, @NonNull GoulashButton submitButton) {
    this.rootView = rootView;
    this.coloredText = coloredText;
    this.confirmationText = confirmationText;
    this.feedbackScrollContent = feedbackScrollContent;
    this.feedbackScrollView = feedbackScrollView;
    this.feedbackText = feedbackText;
    this.feedbackUploadImageRecycler = feedbackUploadImageRecycler;
    this.feedbackUploadImageView = feedbackUploadImageView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches below rootView and never
   * matches rootView itself; a null result means the layout has no view with that id under the
   * root.
   */
  @NonNull
  public static DialogSearchFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.colored_text;
      TextView coloredText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coloredText == null) {
        break missingId;
      }

      id = R.id.confirmation_text;
      TextView confirmationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmationText == null) {
        break missingId;
      }

      // feedbackScrollContent and feedbackScrollView are each looked up from the root, not from
      // one another, so each only needs to sit somewhere under the root.
      id = R.id.feedback_scroll_content;
      LinearLayout feedbackScrollContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedbackScrollContent == null) {
        break missingId;
      }

      id = R.id.feedback_scroll_view;
      HorizontalScrollView feedbackScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackScrollView == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      EditText feedbackText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.feedback_upload_image_recycler;
      RecyclerView feedbackUploadImageRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackUploadImageRecycler == null) {
        break missingId;
      }

      id = R.id.feedback_upload_image_view;
      AppCompatImageButton feedbackUploadImageView = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (feedbackUploadImageView == null) {
        break missingId;
      }

      // The submitButton field is filled from the view with id submit; the field and the id have
      // different names.
      id = R.id.submit;
      GoulashButton submitButton = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout fails with
      // ClassCastException only when all eight children exist.
      return new DialogSearchFeedbackBinding((LinearLayout) rootView, coloredText, confirmationText,
          feedbackScrollContent, feedbackScrollView, feedbackText, feedbackUploadImageRecycler,
          feedbackUploadImageView, submitButton);
    }
    // Reached only through a break, so id is the constant of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
