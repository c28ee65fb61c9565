package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import app.binding.EmptyStateBinding;
import app.binding.IncludeEmptyMessageBinding;
import app.binding.LoadingFrameBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.PromoInput;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout fragment_cart_delivery. Each of the 27 views it looks up is required; bind
 * throws on the first one not found below the root. emptyLayout, layoutEmptyMessage, loadingLayout
 * and loadingView are included layouts, bound by their own binding classes.
 */
public final class FragmentCartDeliveryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout additionalCard;

  @NonNull
  public final ChipGroup additionalChips;

  @NonNull
  public final TextView additionalTitle;

  @NonNull
  public final ProgressBar amountProgress;

  @NonNull
  public final RecyclerView cartRecycler;

  @NonNull
  public final ChipGroup chipGroupAdditionalItems;

  @NonNull
  public final IncludeEmptyMessageBinding emptyLayout;

  @NonNull
  public final EmptyStateBinding layoutEmptyMessage;

  @NonNull
  public final LoadingFrameBinding loadingLayout;

  @NonNull
  public final LoadingFrameBinding loadingView;

  @NonNull
  public final TextView maxAmount;

  @NonNull
  public final TextView minimumAmount;

  @NonNull
  public final TextView minimumAmountValue;

  @NonNull
  public final MaterialCardView nextLayout;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final ProgressBar paymentProgress;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView promoEventsRecycler;

  @NonNull
  public final PromoInput promoInput;

  @NonNull
  public final RecyclerView promoRecycler;

  @NonNull
  public final RecyclerView recommendedRecycler;

  @NonNull
  public final TextView recommendedTitle;

  @NonNull
  public final NestedScrollView scrollDeliveryLayout;

  @NonNull
  public final GoulashToolbar title;

  private FragmentCartDeliveryBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout additionalCard, @NonNull ChipGroup additionalChips,
      @NonNull TextView additionalTitle, @NonNull ProgressBar amountProgress,
      @NonNull RecyclerView cartRecycler, @NonNull ChipGroup chipGroupAdditionalItems,
      @NonNull IncludeEmptyMessageBinding emptyLayout,
      @NonNull EmptyStateBinding layoutEmptyMessage, @NonNull LoadingFrameBinding loadingLayout,
      @NonNull LoadingFrameBinding loadingView, @NonNull TextView maxAmount,
      @NonNull TextView minimumAmount, @NonNull TextView minimumAmountValue,
      @NonNull MaterialCardView nextLayout, @NonNull TextView paymentAmount,
      @NonNull ConstraintLayout paymentLayout, @NonNull ProgressBar paymentProgress,
      @NonNull TextView paymentTitle, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressLayout, @NonNull RecyclerView promoEventsRecycler,
      @NonNull PromoInput promoInput, @NonNull RecyclerView promoRecycler,
      @NonNull RecyclerView recommendedRecycler, @NonNull TextView recommendedTitle,
      @NonNull NestedScrollView scrollDeliveryLayout, @NonNull GoulashToolbar title) {
    this.rootView = rootView;
    this.additionalCard = additionalCard;
    this.additionalChips = additionalChips;
    this.additionalTitle = additionalTitle;
    this.amountProgress = amountProgress;
    this.cartRecycler = cartRecycler;
    this.chipGroupAdditionalItems = chipGroupAdditionalItems;
    this.emptyLayout = emptyLayout;
    this.layoutEmptyMessage = layoutEmptyMessage;
    this.loadingLayout = loadingLayout;
    this.loadingView = loadingView;
    this.maxAmount = maxAmount;
    this.minimumAmount = minimumAmount;
    this.minimumAmountValue = minimumAmountValue;
    this.nextLayout = nextLayout;
    this.paymentAmount = paymentAmount;
    this.paymentLayout = paymentLayout;
    this.paymentProgress = paymentProgress;
    this.paymentTitle = paymentTitle;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.promoEventsRecycler = promoEventsRecycler;
    this.promoInput = promoInput;
    this.promoRecycler = promoRecycler;
    this.recommendedRecycler = recommendedRecycler;
    this.recommendedTitle = recommendedTitle;
    this.scrollDeliveryLayout = scrollDeliveryLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cart_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartDeliveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.additionalCard;
      ConstraintLayout additionalCard = ViewBindings.findChildViewById(rootView, id);
      if (additionalCard == null) {
        break missingId;
      }

      id = R.id.additional_chips;
      ChipGroup additionalChips = ViewBindings.findChildViewById(rootView, id);
      if (additionalChips == null) {
        break missingId;
      }

      id = R.id.additional_title;
      TextView additionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalTitle == null) {
        break missingId;
      }

      id = R.id.amount_progress;
      ProgressBar amountProgress = ViewBindings.findChildViewById(rootView, id);
      if (amountProgress == null) {
        break missingId;
      }

      id = R.id.cartRecycler;
      RecyclerView cartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cartRecycler == null) {
        break missingId;
      }

      id = R.id.chipGroupAdditionalItems;
      ChipGroup chipGroupAdditionalItems = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupAdditionalItems == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      IncludeEmptyMessageBinding emptyLayout_ = IncludeEmptyMessageBinding.bind(emptyLayout);

      id = R.id.layout_empty_message;
      View layoutEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyMessage == null) {
        break missingId;
      }
      EmptyStateBinding layoutEmptyMessage_ = EmptyStateBinding.bind(layoutEmptyMessage);

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LoadingFrameBinding loadingLayout_ = LoadingFrameBinding.bind(loadingLayout);

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingFrameBinding loadingView_ = LoadingFrameBinding.bind(loadingView);

      id = R.id.maxAmount;
      TextView maxAmount = ViewBindings.findChildViewById(rootView, id);
      if (maxAmount == null) {
        break missingId;
      }

      id = R.id.minimumAmount;
      TextView minimumAmount = ViewBindings.findChildViewById(rootView, id);
      if (minimumAmount == null) {
        break missingId;
      }

      id = R.id.minimum_amount_value;
      TextView minimumAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (minimumAmountValue == null) {
        break missingId;
      }

      id = R.id.next_layout;
      MaterialCardView nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.payment_amount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      ConstraintLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.payment_progress;
      ProgressBar paymentProgress = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgress == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.promo_events_recycler;
      RecyclerView promoEventsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (promoEventsRecycler == null) {
        break missingId;
      }

      id = R.id.promo_input;
      PromoInput promoInput = ViewBindings.findChildViewById(rootView, id);
      if (promoInput == null) {
        break missingId;
      }

      id = R.id.promoRecycler;
      RecyclerView promoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (promoRecycler == null) {
        break missingId;
      }

      id = R.id.recommendedRecycler;
      RecyclerView recommendedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendedRecycler == null) {
        break missingId;
      }

      id = R.id.recommendedTitle;
      TextView recommendedTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTitle == null) {
        break missingId;
      }

      id = R.id.scroll_delivery_layout;
      NestedScrollView scrollDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.title;
      GoulashToolbar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentCartDeliveryBinding((FrameLayout) rootView, additionalCard,
          additionalChips, additionalTitle, amountProgress, cartRecycler, chipGroupAdditionalItems,
          emptyLayout_, layoutEmptyMessage_, loadingLayout_, loadingView_, maxAmount, minimumAmount,
          minimumAmountValue, nextLayout, paymentAmount, paymentLayout, paymentProgress,
          paymentTitle, progressBar, progressLayout, promoEventsRecycler, promoInput, promoRecycler,
          recommendedRecycler, recommendedTitle, scrollDeliveryLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
