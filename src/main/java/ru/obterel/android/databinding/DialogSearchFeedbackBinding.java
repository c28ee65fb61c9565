package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout dialog_search_feedback. Each of the 8 views it looks up is required; bind
 * throws on the first one not found below the root.
 */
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

  @NonNull
  public static DialogSearchFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.colored_text;
      TextView coloredText = ViewBindings.findChildViewById(rootView, id);
      if (coloredText == null) {
        break missingId;
      }

      id = R.id.confirmation_text;
      TextView confirmationText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationText == null) {
        break missingId;
      }

      id = R.id.feedback_scroll_content;
      LinearLayout feedbackScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScrollContent == null) {
        break missingId;
      }

      id = R.id.feedback_scroll_view;
      HorizontalScrollView feedbackScrollView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScrollView == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      EditText feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.feedback_upload_image_recycler;
      RecyclerView feedbackUploadImageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (feedbackUploadImageRecycler == null) {
        break missingId;
      }

      id = R.id.feedback_upload_image_view;
      AppCompatImageButton feedbackUploadImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackUploadImageView == null) {
        break missingId;
      }

      id = R.id.submit;
      GoulashButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new DialogSearchFeedbackBinding((LinearLayout) rootView, coloredText, confirmationText,
          feedbackScrollContent, feedbackScrollView, feedbackText, feedbackUploadImageRecycler,
          feedbackUploadImageView, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
