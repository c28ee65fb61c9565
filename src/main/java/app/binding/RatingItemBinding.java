/*
 * Binds a rating breakdown component: a barrier, a close button, and for each star level from one
 * to five a RatingBar, a ProgressBar and a count TextView, plus one more count TextView. The root
 * is kept as a plain View because inflate adds component_catalog_item_rating's content into the
 * caller's parent and then binds that parent, so the root is whatever ViewGroup the caller
 * supplied. bind checks all eighteen children in a fixed order and throws on the first one that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;

import ru.dvfx.upsushi.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RatingItemBinding implements ViewBinding {
  /**
   * Typed as View rather than a specific layout because, when built through inflate, it is the
   * caller's parent container.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Barrier helper, looked up and stored the same way as the visible children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView closeButton;

  /**
   * The ProgressBar, RatingBar and count fields come in matching sets of five, one per level. The
   * names tell the level, while the declaration order is alphabetical (five, four, one, three,
   * two) rather than by level.
   */
  @NonNull
  public final ProgressBar progressFive;

  @NonNull
  public final ProgressBar progressFour;

  @NonNull
  public final ProgressBar progressOne;

  @NonNull
  public final ProgressBar progressThree;

  @NonNull
  public final ProgressBar progressTwo;

  @NonNull
  public final RatingBar ratingFive;

  @NonNull
  public final RatingBar ratingFour;

  @NonNull
  public final RatingBar ratingOne;

  @NonNull
  public final RatingBar ratingThree;

  @NonNull
  public final RatingBar ratingTwo;

  /**
   * The one count view not tied to a single level, found by bind under the ID tv_score_count_all.
   */
  @NonNull
  public final TextView scoreCountAll;

  /**
   * The tv prefix appears only on these five fields. The constructor parameters that fill them
   * drop it, so parameter names and field names differ for the per-level counts.
   */
  @NonNull
  public final TextView tvScoreCountFive;

  @NonNull
  public final TextView tvScoreCountFour;

  @NonNull
  public final TextView tvScoreCountOne;

  @NonNull
  public final TextView tvScoreCountThree;

  @NonNull
  public final TextView tvScoreCountTwo;

  /**
   * Parameters are positional and several share a type, so swapping two ProgressBar, RatingBar or
   * TextView arguments would still compile but mismatch the levels. bind must pass them in exactly
   * this order.
   */
  private RatingItemBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull ImageView closeButton, @NonNull ProgressBar progressFive,
      @NonNull ProgressBar progressFour, @NonNull ProgressBar progressOne,
      @NonNull ProgressBar progressThree, @NonNull ProgressBar progressTwo,
      @NonNull RatingBar ratingFive, @NonNull RatingBar ratingFour, @NonNull RatingBar ratingOne,
      @NonNull RatingBar ratingThree, @NonNull RatingBar ratingTwo, @NonNull TextView scoreCountAll,
      @NonNull TextView scoreCountFive, @NonNull TextView scoreCountFour,
      @NonNull TextView scoreCountOne, @NonNull TextView scoreCountThree,
      @NonNull TextView scoreCountTwo) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.closeButton = closeButton;
    this.progressFive = progressFive;
    this.progressFour = progressFour;
    this.progressOne = progressOne;
    this.progressThree = progressThree;
    this.progressTwo = progressTwo;
    this.ratingFive = ratingFive;
    this.ratingFour = ratingFour;
    this.ratingOne = ratingOne;
    this.ratingThree = ratingThree;
    this.ratingTwo = ratingTwo;
    this.scoreCountAll = scoreCountAll;
    this.tvScoreCountFive = scoreCountFive;
    this.tvScoreCountFour = scoreCountFour;
    this.tvScoreCountOne = scoreCountOne;
    this.tvScoreCountThree = scoreCountThree;
    this.tvScoreCountTwo = scoreCountTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup below sets id before searching, so when a null result breaks out of the
      // block, id names exactly the absent view. For example, a layout lacking only progress_three
      // throws after barrier, btn_close, progress_five and progress_four were found.
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The close button is found under btn_close, an ID that does not match the field name.
      id = R.id.btn_close;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.progress_five;
      ProgressBar progressFive = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressFive == null) {
        break missingId;
      }

      id = R.id.progress_four;
      ProgressBar progressFour = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressFour == null) {
        break missingId;
      }

      id = R.id.progress_one;
      ProgressBar progressOne = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressOne == null) {
        break missingId;
      }

      id = R.id.progress_three;
      ProgressBar progressThree = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressThree == null) {
        break missingId;
      }

      id = R.id.progress_two;
      ProgressBar progressTwo = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressTwo == null) {
        break missingId;
      }

      id = R.id.rating_five;
      RatingBar ratingFive = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingFive == null) {
        break missingId;
      }

      id = R.id.rating_four;
      RatingBar ratingFour = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingFour == null) {
        break missingId;
      }

      id = R.id.rating_one;
      RatingBar ratingOne = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingOne == null) {
        break missingId;
      }

      id = R.id.rating_three;
      RatingBar ratingThree = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingThree == null) {
        break missingId;
      }

      id = R.id.rating_two;
      RatingBar ratingTwo = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingTwo == null) {
        break missingId;
      }

      id = R.id.tv_score_count_all;
      TextView scoreCountAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scoreCountAll == null) {
        break missingId;
      }

      id = R.id.tv_score_count_five;
      TextView scoreCountFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scoreCountFive == null) {
        break missingId;
      }

      id = R.id.tv_score_count_four;
      TextView scoreCountFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scoreCountFour == null) {
        break missingId;
      }

      id = R.id.tv_score_count_one;
      TextView scoreCountOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scoreCountOne == null) {
        break missingId;
      }

      id = R.id.tv_score_count_three;
      TextView scoreCountThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scoreCountThree == null) {
        break missingId;
      }

      id = R.id.tv_score_count_two;
      TextView scoreCountTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scoreCountTwo == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View works as root as long as all eighteen children are
      // found beneath it.
      return new RatingItemBinding(rootView, barrier, closeButton, progressFive, progressFour,
          progressOne, progressThree, progressTwo, ratingFive, ratingFour, ratingOne, ratingThree,
          ratingTwo, scoreCountAll, scoreCountFive, scoreCountFour, scoreCountOne, scoreCountThree,
          scoreCountTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Only a parent-taking form exists: the content is always added to parent, which then serves as
   * the binding's root.
   */
  @NonNull
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws a NullPointerException with the message parent before inflation is
    // attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated content to parent, so the following bind searches
    // parent, which now contains the new views.
    inflater.inflate(R.layout.component_catalog_item_rating, parent);
    return bind(parent);
  }
}
