package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.binding.ShimmerPlaceholderBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashInputLayout;
import ru.obterel.android.view.component.design_system.GoulashSwitch;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout fragment_order_rating_redesign. Each of the 14 views it looks up is required;
 * bind throws on the first one not found below the root. shimmer is an included layout, bound by
 * its own binding class.
 */
public final class FragmentOrderRatingRedesignBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final GoulashButton buttonApply;

  @NonNull
  public final GoulashButton buttonCourierTips;

  @NonNull
  public final LinearLayout containerAdditionalRating;

  @NonNull
  public final MaterialCardView containerButtonApply;

  @NonNull
  public final GoulashInputLayout inputAdditionalFeedback;

  @NonNull
  public final RecyclerView orderScoresRecycler;

  @NonNull
  public final RatingBar ratingScoreOrder;

  @NonNull
  public final RecyclerView recyclerProducts;

  @NonNull
  public final ShimmerPlaceholderBinding shimmer;

  @NonNull
  public final GoulashSwitch switchContact;

  @NonNull
  public final TextView titleContact;

  @NonNull
  public final GoulashToolbar toolbar;

  @NonNull
  public final TextView tvAdditionalRatingTitle;

  @NonNull
  public final TextView tvProductsTitle;

  private FragmentOrderRatingRedesignBinding(@NonNull NestedScrollView rootView,
      @NonNull GoulashButton buttonApply, @NonNull GoulashButton buttonCourierTips,
      @NonNull LinearLayout containerAdditionalRating,
      @NonNull MaterialCardView containerButtonApply,
      @NonNull GoulashInputLayout inputAdditionalFeedback,
      @NonNull RecyclerView orderScoresRecycler, @NonNull RatingBar ratingScoreOrder,
      @NonNull RecyclerView recyclerProducts, @NonNull ShimmerPlaceholderBinding shimmer,
      @NonNull GoulashSwitch switchContact, @NonNull TextView titleContact,
      @NonNull GoulashToolbar toolbar, @NonNull TextView tvAdditionalRatingTitle,
      @NonNull TextView tvProductsTitle) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonCourierTips = buttonCourierTips;
    this.containerAdditionalRating = containerAdditionalRating;
    this.containerButtonApply = containerButtonApply;
    this.inputAdditionalFeedback = inputAdditionalFeedback;
    this.orderScoresRecycler = orderScoresRecycler;
    this.ratingScoreOrder = ratingScoreOrder;
    this.recyclerProducts = recyclerProducts;
    this.shimmer = shimmer;
    this.switchContact = switchContact;
    this.titleContact = titleContact;
    this.toolbar = toolbar;
    this.tvAdditionalRatingTitle = tvAdditionalRatingTitle;
    this.tvProductsTitle = tvProductsTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderRatingRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderRatingRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_rating_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderRatingRedesignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_apply;
      GoulashButton buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.button_courier_tips;
      GoulashButton buttonCourierTips = ViewBindings.findChildViewById(rootView, id);
      if (buttonCourierTips == null) {
        break missingId;
      }

      id = R.id.container_additional_rating;
      LinearLayout containerAdditionalRating = ViewBindings.findChildViewById(rootView, id);
      if (containerAdditionalRating == null) {
        break missingId;
      }

      id = R.id.container_button_apply;
      MaterialCardView containerButtonApply = ViewBindings.findChildViewById(rootView, id);
      if (containerButtonApply == null) {
        break missingId;
      }

      id = R.id.inputAdditionalFeedback;
      GoulashInputLayout inputAdditionalFeedback = ViewBindings.findChildViewById(rootView, id);
      if (inputAdditionalFeedback == null) {
        break missingId;
      }

      id = R.id.order_scores_recycler;
      RecyclerView orderScoresRecycler = ViewBindings.findChildViewById(rootView, id);
      if (orderScoresRecycler == null) {
        break missingId;
      }

      id = R.id.rating_score_order;
      RatingBar ratingScoreOrder = ViewBindings.findChildViewById(rootView, id);
      if (ratingScoreOrder == null) {
        break missingId;
      }

      id = R.id.recycler_products;
      RecyclerView recyclerProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProducts == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      ShimmerPlaceholderBinding shimmer_ = ShimmerPlaceholderBinding.bind(shimmer);

      id = R.id.switch_contact;
      GoulashSwitch switchContact = ViewBindings.findChildViewById(rootView, id);
      if (switchContact == null) {
        break missingId;
      }

      id = R.id.title_contact;
      TextView titleContact = ViewBindings.findChildViewById(rootView, id);
      if (titleContact == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GoulashToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_additional_rating_title;
      TextView tvAdditionalRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalRatingTitle == null) {
        break missingId;
      }

      id = R.id.tv_products_title;
      TextView tvProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsTitle == null) {
        break missingId;
      }

      return new FragmentOrderRatingRedesignBinding((NestedScrollView) rootView, buttonApply,
          buttonCourierTips, containerAdditionalRating, containerButtonApply,
          inputAdditionalFeedback, orderScoresRecycler, ratingScoreOrder, recyclerProducts,
          shimmer_, switchContact, titleContact, toolbar, tvAdditionalRatingTitle, tvProductsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
