package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LostCourierBinding;
import app.binding.ShimmerSkeletonBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout fragment_order_remake. Each of the 41 views it looks up is required; bind
 * throws on the first one not found below the root. mapLayout and shimmer are included layouts,
 * bound by their own binding classes.
 */
public final class FragmentOrderRemakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView additionalRecyclerView;

  @NonNull
  public final Barrier addressBarrier;

  @NonNull
  public final TextView bonusesGained;

  @NonNull
  public final GoulashButton btnSelfCarArrived;

  @NonNull
  public final View divider;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final View lostCourierLayout;

  @NonNull
  public final ConstraintLayout mapConstraint;

  @NonNull
  public final LostCourierBinding mapLayout;

  @NonNull
  public final ConstraintLayout notification;

  @NonNull
  public final GoulashButton notificationButton;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final AppCompatTextView notificationTitle;

  @NonNull
  public final AppCompatTextView orderAddress;

  @NonNull
  public final ConstraintLayout orderAddressLayout;

  @NonNull
  public final AppCompatTextView orderAddressPostfix;

  @NonNull
  public final AppCompatTextView orderAddressType;

  @NonNull
  public final GoulashButton orderCancelButton;

  @NonNull
  public final GoulashButton orderContactButton;

  @NonNull
  public final ConstraintLayout orderMainLayout;

  @NonNull
  public final NestedScrollView orderMainScroll;

  @NonNull
  public final ConstraintLayout orderStatusesLayout;

  @NonNull
  public final AppCompatTextView orderStatusText;

  @NonNull
  public final TextView orderStatusTimeRemaining;

  @NonNull
  public final GoulashButton orderTipsButton;

  @NonNull
  public final View popoverClickableMap;

  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final TextView sale;

  @NonNull
  public final ShimmerSkeletonBinding shimmer;

  @NonNull
  public final LinearLayout statusesLayout;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final TextView sum;

  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final TextView titleBonusesGained;

  @NonNull
  public final TextView titleCancelOrder;

  @NonNull
  public final TextView titleSale;

  @NonNull
  public final TextView titleSum;

  @NonNull
  public final TextView titleTotalAmountClean;

  @NonNull
  public final GoulashToolbar toolbarOrderLayout;

  @NonNull
  public final TextView totalAmountClean;

  private FragmentOrderRemakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView additionalRecyclerView, @NonNull Barrier addressBarrier,
      @NonNull TextView bonusesGained, @NonNull GoulashButton btnSelfCarArrived,
      @NonNull View divider, @NonNull CardView imageContainer, @NonNull ProgressBar loadingView,
      @NonNull View lostCourierLayout, @NonNull ConstraintLayout mapConstraint,
      @NonNull LostCourierBinding mapLayout, @NonNull ConstraintLayout notification,
      @NonNull GoulashButton notificationButton, @NonNull AppCompatImageView notificationIcon,
      @NonNull AppCompatTextView notificationTitle, @NonNull AppCompatTextView orderAddress,
      @NonNull ConstraintLayout orderAddressLayout, @NonNull AppCompatTextView orderAddressPostfix,
      @NonNull AppCompatTextView orderAddressType, @NonNull GoulashButton orderCancelButton,
      @NonNull GoulashButton orderContactButton, @NonNull ConstraintLayout orderMainLayout,
      @NonNull NestedScrollView orderMainScroll, @NonNull ConstraintLayout orderStatusesLayout,
      @NonNull AppCompatTextView orderStatusText, @NonNull TextView orderStatusTimeRemaining,
      @NonNull GoulashButton orderTipsButton, @NonNull View popoverClickableMap,
      @NonNull RecyclerView productsRecyclerView, @NonNull TextView sale,
      @NonNull ShimmerSkeletonBinding shimmer, @NonNull LinearLayout statusesLayout,
      @NonNull AppCompatImageView statusImage, @NonNull TextView sum, @NonNull Barrier titleBarrier,
      @NonNull TextView titleBonusesGained, @NonNull TextView titleCancelOrder,
      @NonNull TextView titleSale, @NonNull TextView titleSum,
      @NonNull TextView titleTotalAmountClean, @NonNull GoulashToolbar toolbarOrderLayout,
      @NonNull TextView totalAmountClean) {
    this.rootView = rootView;
    this.additionalRecyclerView = additionalRecyclerView;
    this.addressBarrier = addressBarrier;
    this.bonusesGained = bonusesGained;
    this.btnSelfCarArrived = btnSelfCarArrived;
    this.divider = divider;
    this.imageContainer = imageContainer;
    this.loadingView = loadingView;
    this.lostCourierLayout = lostCourierLayout;
    this.mapConstraint = mapConstraint;
    this.mapLayout = mapLayout;
    this.notification = notification;
    this.notificationButton = notificationButton;
    this.notificationIcon = notificationIcon;
    this.notificationTitle = notificationTitle;
    this.orderAddress = orderAddress;
    this.orderAddressLayout = orderAddressLayout;
    this.orderAddressPostfix = orderAddressPostfix;
    this.orderAddressType = orderAddressType;
    this.orderCancelButton = orderCancelButton;
    this.orderContactButton = orderContactButton;
    this.orderMainLayout = orderMainLayout;
    this.orderMainScroll = orderMainScroll;
    this.orderStatusesLayout = orderStatusesLayout;
    this.orderStatusText = orderStatusText;
    this.orderStatusTimeRemaining = orderStatusTimeRemaining;
    this.orderTipsButton = orderTipsButton;
    this.popoverClickableMap = popoverClickableMap;
    this.productsRecyclerView = productsRecyclerView;
    this.sale = sale;
    this.shimmer = shimmer;
    this.statusesLayout = statusesLayout;
    this.statusImage = statusImage;
    this.sum = sum;
    this.titleBarrier = titleBarrier;
    this.titleBonusesGained = titleBonusesGained;
    this.titleCancelOrder = titleCancelOrder;
    this.titleSale = titleSale;
    this.titleSum = titleSum;
    this.titleTotalAmountClean = titleTotalAmountClean;
    this.toolbarOrderLayout = toolbarOrderLayout;
    this.totalAmountClean = totalAmountClean;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderRemakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderRemakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_remake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderRemakeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.additionalRecyclerView;
      RecyclerView additionalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (additionalRecyclerView == null) {
        break missingId;
      }

      id = R.id.addressBarrier;
      Barrier addressBarrier = ViewBindings.findChildViewById(rootView, id);
      if (addressBarrier == null) {
        break missingId;
      }

      id = R.id.bonuses_gained;
      TextView bonusesGained = ViewBindings.findChildViewById(rootView, id);
      if (bonusesGained == null) {
        break missingId;
      }

      id = R.id.btn_self_car_arrived;
      GoulashButton btnSelfCarArrived = ViewBindings.findChildViewById(rootView, id);
      if (btnSelfCarArrived == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_container;
      CardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lost_courier_layout;
      View lostCourierLayout = ViewBindings.findChildViewById(rootView, id);
      if (lostCourierLayout == null) {
        break missingId;
      }

      id = R.id.mapConstraint;
      ConstraintLayout mapConstraint = ViewBindings.findChildViewById(rootView, id);
      if (mapConstraint == null) {
        break missingId;
      }

      id = R.id.map_layout;
      View mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }
      LostCourierBinding mapLayout_ = LostCourierBinding.bind(mapLayout);

      id = R.id.notification;
      ConstraintLayout notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notification_button;
      GoulashButton notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      AppCompatImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_title;
      AppCompatTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.orderAddress;
      AppCompatTextView orderAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderAddress == null) {
        break missingId;
      }

      id = R.id.orderAddressLayout;
      ConstraintLayout orderAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressLayout == null) {
        break missingId;
      }

      id = R.id.orderAddressPostfix;
      AppCompatTextView orderAddressPostfix = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressPostfix == null) {
        break missingId;
      }

      id = R.id.orderAddressType;
      AppCompatTextView orderAddressType = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressType == null) {
        break missingId;
      }

      id = R.id.orderCancelButton;
      GoulashButton orderCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelButton == null) {
        break missingId;
      }

      id = R.id.orderContactButton;
      GoulashButton orderContactButton = ViewBindings.findChildViewById(rootView, id);
      if (orderContactButton == null) {
        break missingId;
      }

      id = R.id.orderMainLayout;
      ConstraintLayout orderMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderMainLayout == null) {
        break missingId;
      }

      id = R.id.orderMainScroll;
      NestedScrollView orderMainScroll = ViewBindings.findChildViewById(rootView, id);
      if (orderMainScroll == null) {
        break missingId;
      }

      id = R.id.orderStatusesLayout;
      ConstraintLayout orderStatusesLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusesLayout == null) {
        break missingId;
      }

      id = R.id.orderStatusText;
      AppCompatTextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
        break missingId;
      }

      id = R.id.orderStatusTimeRemaining;
      TextView orderStatusTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTimeRemaining == null) {
        break missingId;
      }

      id = R.id.orderTipsButton;
      GoulashButton orderTipsButton = ViewBindings.findChildViewById(rootView, id);
      if (orderTipsButton == null) {
        break missingId;
      }

      id = R.id.popover_clickable_map;
      View popoverClickableMap = ViewBindings.findChildViewById(rootView, id);
      if (popoverClickableMap == null) {
        break missingId;
      }

      id = R.id.productsRecyclerView;
      RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sale;
      TextView sale = ViewBindings.findChildViewById(rootView, id);
      if (sale == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      ShimmerSkeletonBinding shimmer_ = ShimmerSkeletonBinding.bind(shimmer);

      id = R.id.statuses_layout;
      LinearLayout statusesLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusesLayout == null) {
        break missingId;
      }

      id = R.id.status_image;
      AppCompatImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.titleBarrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.title_bonuses_gained;
      TextView titleBonusesGained = ViewBindings.findChildViewById(rootView, id);
      if (titleBonusesGained == null) {
        break missingId;
      }

      id = R.id.titleCancelOrder;
      TextView titleCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (titleCancelOrder == null) {
        break missingId;
      }

      id = R.id.title_sale;
      TextView titleSale = ViewBindings.findChildViewById(rootView, id);
      if (titleSale == null) {
        break missingId;
      }

      id = R.id.title_sum;
      TextView titleSum = ViewBindings.findChildViewById(rootView, id);
      if (titleSum == null) {
        break missingId;
      }

      id = R.id.title_total_amount_clean;
      TextView titleTotalAmountClean = ViewBindings.findChildViewById(rootView, id);
      if (titleTotalAmountClean == null) {
        break missingId;
      }

      id = R.id.toolbarOrderLayout;
      GoulashToolbar toolbarOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOrderLayout == null) {
        break missingId;
      }

      id = R.id.total_amount_clean;
      TextView totalAmountClean = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountClean == null) {
        break missingId;
      }

      return new FragmentOrderRemakeBinding((ConstraintLayout) rootView, additionalRecyclerView,
          addressBarrier, bonusesGained, btnSelfCarArrived, divider, imageContainer, loadingView,
          lostCourierLayout, mapConstraint, mapLayout_, notification, notificationButton,
          notificationIcon, notificationTitle, orderAddress, orderAddressLayout,
          orderAddressPostfix, orderAddressType, orderCancelButton, orderContactButton,
          orderMainLayout, orderMainScroll, orderStatusesLayout, orderStatusText,
          orderStatusTimeRemaining, orderTipsButton, popoverClickableMap, productsRecyclerView,
          sale, shimmer_, statusesLayout, statusImage, sum, titleBarrier, titleBonusesGained,
          titleCancelOrder, titleSale, titleSum, titleTotalAmountClean, toolbarOrderLayout,
          totalAmountClean);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
