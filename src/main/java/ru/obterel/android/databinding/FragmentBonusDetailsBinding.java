package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ShimmerCardBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout fragment_bonus_details. Each of the 19 views it looks up is required; bind
 * throws on the first one not found below the root. layoutShimmer is an included layout, bound by
 * its own binding class.
 */
public final class FragmentBonusDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bonusAmount;

  @NonNull
  public final TextView bonusFirstRule;

  @NonNull
  public final RecyclerView bonusRecycler;

  @NonNull
  public final LinearLayout bonusRecyclerHeader;

  @NonNull
  public final TextView bonusRulesTitle;

  @NonNull
  public final TextView bonusSecondRule;

  @NonNull
  public final ImageView bubbleInfo;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView countBonus;

  @NonNull
  public final TextView currentUserStatus;

  @NonNull
  public final ShimmerCardBinding layoutShimmer;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView regPersonalCheckText;

  @NonNull
  public final TextView statusCount;

  @NonNull
  public final TextView tillNextStatus;

  @NonNull
  public final GoulashToolbar toolbar;

  private FragmentBonusDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bonusAmount, @NonNull TextView bonusFirstRule,
      @NonNull RecyclerView bonusRecycler, @NonNull LinearLayout bonusRecyclerHeader,
      @NonNull TextView bonusRulesTitle, @NonNull TextView bonusSecondRule,
      @NonNull ImageView bubbleInfo, @NonNull ConstraintLayout card, @NonNull TextView cardNumber,
      @NonNull TextView countBonus, @NonNull TextView currentUserStatus,
      @NonNull ShimmerCardBinding layoutShimmer, @NonNull NestedScrollView nestedScroll,
      @NonNull LinearLayout parentLayout, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView regPersonalCheckText, @NonNull TextView statusCount,
      @NonNull TextView tillNextStatus, @NonNull GoulashToolbar toolbar) {
    this.rootView = rootView;
    this.bonusAmount = bonusAmount;
    this.bonusFirstRule = bonusFirstRule;
    this.bonusRecycler = bonusRecycler;
    this.bonusRecyclerHeader = bonusRecyclerHeader;
    this.bonusRulesTitle = bonusRulesTitle;
    this.bonusSecondRule = bonusSecondRule;
    this.bubbleInfo = bubbleInfo;
    this.card = card;
    this.cardNumber = cardNumber;
    this.countBonus = countBonus;
    this.currentUserStatus = currentUserStatus;
    this.layoutShimmer = layoutShimmer;
    this.nestedScroll = nestedScroll;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.regPersonalCheckText = regPersonalCheckText;
    this.statusCount = statusCount;
    this.tillNextStatus = tillNextStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bonus_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bonus_amount;
      TextView bonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (bonusAmount == null) {
        break missingId;
      }

      id = R.id.bonus_first_rule;
      TextView bonusFirstRule = ViewBindings.findChildViewById(rootView, id);
      if (bonusFirstRule == null) {
        break missingId;
      }

      id = R.id.bonus_recycler;
      RecyclerView bonusRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bonusRecycler == null) {
        break missingId;
      }

      id = R.id.bonus_recycler_header;
      LinearLayout bonusRecyclerHeader = ViewBindings.findChildViewById(rootView, id);
      if (bonusRecyclerHeader == null) {
        break missingId;
      }

      id = R.id.bonus_rules_title;
      TextView bonusRulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusRulesTitle == null) {
        break missingId;
      }

      id = R.id.bonus_second_rule;
      TextView bonusSecondRule = ViewBindings.findChildViewById(rootView, id);
      if (bonusSecondRule == null) {
        break missingId;
      }

      id = R.id.bubble_info;
      ImageView bubbleInfo = ViewBindings.findChildViewById(rootView, id);
      if (bubbleInfo == null) {
        break missingId;
      }

      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.count_bonus;
      TextView countBonus = ViewBindings.findChildViewById(rootView, id);
      if (countBonus == null) {
        break missingId;
      }

      id = R.id.current_user_status;
      TextView currentUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (currentUserStatus == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      ShimmerCardBinding layoutShimmer_ = ShimmerCardBinding.bind(layoutShimmer);

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reg_personal_check_text;
      AppCompatTextView regPersonalCheckText = ViewBindings.findChildViewById(rootView, id);
      if (regPersonalCheckText == null) {
        break missingId;
      }

      id = R.id.status_count;
      TextView statusCount = ViewBindings.findChildViewById(rootView, id);
      if (statusCount == null) {
        break missingId;
      }

      id = R.id.till_next_status;
      TextView tillNextStatus = ViewBindings.findChildViewById(rootView, id);
      if (tillNextStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GoulashToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentBonusDetailsBinding((ConstraintLayout) rootView, bonusAmount,
          bonusFirstRule, bonusRecycler, bonusRecyclerHeader, bonusRulesTitle, bonusSecondRule,
          bubbleInfo, card, cardNumber, countBonus, currentUserStatus, layoutShimmer_, nestedScroll,
          parentLayout, progressBar, regPersonalCheckText, statusCount, tillNextStatus, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
