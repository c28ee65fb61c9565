package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import app.binding.OrderTotalsBinding;
import app.binding.ShimmerPlaceholderBinding2;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout fragment_finishied_order_new. Each of the 15 views it looks up is required;
 * bind throws on the first one not found below the root. finalPrice and shimmer are included
 * layouts, bound by their own binding classes.
 */
public final class FragmentFinishiedOrderNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView additionalsRecycler;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final GoulashButton buttonRepeatOrder;

  @NonNull
  public final View divider;

  @NonNull
  public final OrderTotalsBinding finalPrice;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final Chip orderStatusTag;

  @NonNull
  public final RatingBar ratingOrderActive;

  @NonNull
  public final RatingBar ratingOrderRated;

  @NonNull
  public final View separator;

  @NonNull
  public final ShimmerPlaceholderBinding2 shimmer;

  @NonNull
  public final GoulashToolbar toolbar;

  @NonNull
  public final TextView tvAddressFlat;

  @NonNull
  public final TextView tvAddressStreet;

  private FragmentFinishiedOrderNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView additionalsRecycler, @NonNull Barrier barrier,
      @NonNull GoulashButton buttonRepeatOrder, @NonNull View divider,
      @NonNull OrderTotalsBinding finalPrice, @NonNull RecyclerView itemsRecycler,
      @NonNull NestedScrollView nestedScroll, @NonNull Chip orderStatusTag,
      @NonNull RatingBar ratingOrderActive, @NonNull RatingBar ratingOrderRated,
      @NonNull View separator, @NonNull ShimmerPlaceholderBinding2 shimmer,
      @NonNull GoulashToolbar toolbar, @NonNull TextView tvAddressFlat,
      @NonNull TextView tvAddressStreet) {
    this.rootView = rootView;
    this.additionalsRecycler = additionalsRecycler;
    this.barrier = barrier;
    this.buttonRepeatOrder = buttonRepeatOrder;
    this.divider = divider;
    this.finalPrice = finalPrice;
    this.itemsRecycler = itemsRecycler;
    this.nestedScroll = nestedScroll;
    this.orderStatusTag = orderStatusTag;
    this.ratingOrderActive = ratingOrderActive;
    this.ratingOrderRated = ratingOrderRated;
    this.separator = separator;
    this.shimmer = shimmer;
    this.toolbar = toolbar;
    this.tvAddressFlat = tvAddressFlat;
    this.tvAddressStreet = tvAddressStreet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishiedOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinishiedOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_finishied_order_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinishiedOrderNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_order_additionals;
      RecyclerView additionalsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (additionalsRecycler == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.button_repeat_order;
      GoulashButton buttonRepeatOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonRepeatOrder == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.final_price;
      View finalPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }
      OrderTotalsBinding finalPrice_ = OrderTotalsBinding.bind(finalPrice);

      id = R.id.rv_order_items;
      RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.tag_order_status;
      Chip orderStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTag == null) {
        break missingId;
      }

      id = R.id.rating_order_active;
      RatingBar ratingOrderActive = ViewBindings.findChildViewById(rootView, id);
      if (ratingOrderActive == null) {
        break missingId;
      }

      id = R.id.rating_order_rated;
      RatingBar ratingOrderRated = ViewBindings.findChildViewById(rootView, id);
      if (ratingOrderRated == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      ShimmerPlaceholderBinding2 shimmer_ = ShimmerPlaceholderBinding2.bind(shimmer);

      id = R.id.toolbar;
      GoulashToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address_flat;
      TextView tvAddressFlat = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressFlat == null) {
        break missingId;
      }

      id = R.id.tv_address_street;
      TextView tvAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressStreet == null) {
        break missingId;
      }

      return new FragmentFinishiedOrderNewBinding((ConstraintLayout) rootView, additionalsRecycler,
          barrier, buttonRepeatOrder, divider, finalPrice_, itemsRecycler, nestedScroll,
          orderStatusTag, ratingOrderActive, ratingOrderRated, separator, shimmer_, toolbar,
          tvAddressFlat, tvAddressStreet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
