/*
 * Binds the views of the list_item_message_header layout, whose root is a LinearLayout, to typed
 * final fields. inflate builds the layout without attaching it, optionally adds it to parent, then
 * passes the root to bind. bind resolves twelve children by id in a fixed order, casting each one
 * to its widget type, and throws an error naming the first absent id. The result exposes the
 * children as public fields and the root through getRoot.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import ru.dvfx.upsushi.R;

public final class RatingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirm;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final TextView questionTitle;

  /**
   * bind casts each star to AppCompatImageView, so rate_star_1 through rate_star_5 must be that
   * type or a subclass in the layout, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView rateStar1;

  @NonNull
  public final AppCompatImageView rateStar2;

  @NonNull
  public final AppCompatImageView rateStar3;

  @NonNull
  public final AppCompatImageView rateStar4;

  @NonNull
  public final AppCompatImageView rateStar5;

  @NonNull
  public final LinearLayout rateStarLayout;

  @NonNull
  public final TextView voteComplete;

  @NonNull
  public final LinearLayout voteLayout;

  /**
   * Called only from bind, with non-null views. The parameters follow bind's lookup order, with
   * the root first.
   */
  private RatingHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button confirm, @NonNull LinearLayout confirmLayout,
      @NonNull TextView questionTitle, @NonNull AppCompatImageView rateStar1,
      @NonNull AppCompatImageView rateStar2, @NonNull AppCompatImageView rateStar3,
      @NonNull AppCompatImageView rateStar4, @NonNull AppCompatImageView rateStar5,
      @NonNull LinearLayout rateStarLayout, @NonNull TextView voteComplete,
      @NonNull LinearLayout voteLayout) {
    this.root = rootView;
    this.cancelButton = cancelButton;
    this.confirm = confirm;
    this.confirmLayout = confirmLayout;
    this.questionTitle = questionTitle;
    this.rateStar1 = rateStar1;
    this.rateStar2 = rateStar2;
    this.rateStar3 = rateStar3;
    this.rateStar4 = rateStar4;
    this.rateStar5 = rateStar5;
    this.rateStarLayout = rateStarLayout;
    this.voteComplete = voteComplete;
    this.voteLayout = voteLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RatingHeaderBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so a break leaves it at the view that failed. With
    // rate_star_3 absent, the message names rate_star_3 even if later ids such as vote_layout are
    // also absent, because vote_layout is never looked up.
    int id;
    missingId: {
      id = R.id.cancel_button;
      // A cast runs only when a view is found. A view of the wrong class at one of these ids
      // throws ClassCastException here, before any later id is looked up.
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = (Button) ViewBindings.findChildViewById(rootView, R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      LinearLayout confirmLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.confirm_layout);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.question_title);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.rate_star_1;
      AppCompatImageView rateStar1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.rate_star_1);
      if (rateStar1 == null) {
        break missingId;
      }

      id = R.id.rate_star_2;
      AppCompatImageView rateStar2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.rate_star_2);
      if (rateStar2 == null) {
        break missingId;
      }

      id = R.id.rate_star_3;
      AppCompatImageView rateStar3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.rate_star_3);
      if (rateStar3 == null) {
        break missingId;
      }

      id = R.id.rate_star_4;
      AppCompatImageView rateStar4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.rate_star_4);
      if (rateStar4 == null) {
        break missingId;
      }

      id = R.id.rate_star_5;
      AppCompatImageView rateStar5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.rate_star_5);
      if (rateStar5 == null) {
        break missingId;
      }

      id = R.id.rate_star_layout;
      LinearLayout rateStarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rate_star_layout);
      if (rateStarLayout == null) {
        break missingId;
      }

      id = R.id.vote_complete;
      TextView voteComplete = (TextView) ViewBindings.findChildViewById(rootView, R.id.vote_complete);
      if (voteComplete == null) {
        break missingId;
      }

      id = R.id.vote_layout;
      LinearLayout voteLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.vote_layout);
      if (voteLayout == null) {
        break missingId;
      }

      // The root cast comes after all twelve child lookups, so a non-LinearLayout root throws
      // ClassCastException rather than the missing-view error.
      return new RatingHeaderBinding((LinearLayout) rootView, cancelButton, confirm, confirmLayout,
          questionTitle, rateStar1, rateStar2, rateStar3, rateStar4, rateStar5, rateStarLayout,
          voteComplete, voteLayout);
    }
    // Runs only after a break; the message combines the fixed prefix with the resource name of the
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RatingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params built from parent
    // and returns the root itself for bind. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.list_item_message_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
