/*
 * Binds a bonus-details screen with nineteen required children to typed fields; one of those
 * children is an included shimmer layout. bind resolves the children one by one in a fixed order,
 * recording each id before the lookup. It leaves the labelled block at the first null, so the
 * thrown NullPointerException can name that view. When every lookup succeeds, the included layout
 * has already been wrapped in a ShimmerCardBinding and the root is cast to ConstraintLayout. All
 * references are stored in final fields for callers to read.
 */
package ru.obterel.android.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ShimmerCardBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class FragmentBonusDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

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

  /**
   * A ConstraintLayout found by id inside the root, distinct from root itself.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView countBonus;

  @NonNull
  public final TextView currentUserStatus;

  /**
   * A nested binding, not a View; its children are resolved by ShimmerCardBinding.bind when this
   * class is bound.
   */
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

  /**
   * Stores the references as given; only bind calls it, after every lookup has returned non-null.
   */
  private FragmentBonusDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bonusAmount, @NonNull TextView bonusFirstRule, @NonNull RecyclerView bonusRecycler,
      @NonNull LinearLayout bonusRecyclerHeader, @NonNull TextView bonusRulesTitle,
      @NonNull TextView bonusSecondRule, @NonNull ImageView bubbleInfo,
      @NonNull ConstraintLayout card, @NonNull TextView cardNumber, @NonNull TextView countBonus,
      @NonNull TextView currentUserStatus, @NonNull ShimmerCardBinding layoutShimmer,
      @NonNull NestedScrollView nestedScroll, @NonNull LinearLayout parentLayout,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView regPersonalCheckText,
      @NonNull TextView statusCount, @NonNull TextView tillNextStatus,
      @NonNull GoulashToolbar toolbar) {
    this.root = rootView;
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
    return root;
  }

  @NonNull
  public static FragmentBonusDetailsBinding bind(@NonNull View rootView) {
    // Must be set before each lookup, because the error path after the block reads it to name the
    // missing view.
    int id;
    missingId: {
      id = R.id.bonus_amount;
      // The lookup passes the constant directly rather than id, but both hold R.id.bonus_amount.
      // The reported name stays correct only while the two are kept in step.
      TextView bonusAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.bonus_amount);
      if (bonusAmount == null) {
        break missingId;
      }

      id = R.id.bonus_first_rule;
      TextView bonusFirstRule = (TextView) ViewBindings.findChildViewById(rootView, R.id.bonus_first_rule);
      if (bonusFirstRule == null) {
        break missingId;
      }

      // Only the reference is captured; no adapter or layout manager is set here.
      id = R.id.bonus_recycler;
      RecyclerView bonusRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.bonus_recycler);
      if (bonusRecycler == null) {
        break missingId;
      }

      id = R.id.bonus_recycler_header;
      LinearLayout bonusRecyclerHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bonus_recycler_header);
      if (bonusRecyclerHeader == null) {
        break missingId;
      }

      id = R.id.bonus_rules_title;
      TextView bonusRulesTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.bonus_rules_title);
      if (bonusRulesTitle == null) {
        break missingId;
      }

      id = R.id.bonus_second_rule;
      TextView bonusSecondRule = (TextView) ViewBindings.findChildViewById(rootView, R.id.bonus_second_rule);
      if (bonusSecondRule == null) {
        break missingId;
      }

      id = R.id.bubble_info;
      ImageView bubbleInfo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.bubble_info);
      if (bubbleInfo == null) {
        break missingId;
      }

      id = R.id.card;
      // Cast to ConstraintLayout, so a view of another type under this id fails with a
      // ClassCastException instead of the missing-view message.
      ConstraintLayout card = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_number);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.count_bonus;
      TextView countBonus = (TextView) ViewBindings.findChildViewById(rootView, R.id.count_bonus);
      if (countBonus == null) {
        break missingId;
      }

      id = R.id.current_user_status;
      TextView currentUserStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.current_user_status);
      if (currentUserStatus == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      // Found as a plain View because the included layout is handed to its own binding below.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, R.id.layoutShimmer);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so a failure inside the nested bind is raised before
      // nested_scroll and the later views are checked.
      ShimmerCardBinding binding_layoutShimmer = ShimmerCardBinding.bind(layoutShimmer);

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.nested_scroll);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.parent_layout);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reg_personal_check_text;
      // Typed as AppCompatTextView, so a plain TextView under this id would fail the cast.
      AppCompatTextView regPersonalCheckText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.reg_personal_check_text);
      if (regPersonalCheckText == null) {
        break missingId;
      }

      id = R.id.status_count;
      TextView statusCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.status_count);
      if (statusCount == null) {
        break missingId;
      }

      id = R.id.till_next_status;
      TextView tillNextStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.till_next_status);
      if (tillNextStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GoulashToolbar toolbar = (GoulashToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded; the root cast to ConstraintLayout
      // happens here and not earlier.
      return new FragmentBonusDetailsBinding((ConstraintLayout) rootView, bonusAmount, bonusFirstRule,
          bonusRecycler,
          bonusRecyclerHeader, bonusRulesTitle, bonusSecondRule, bubbleInfo, card, cardNumber,
          countBonus, currentUserStatus, binding_layoutShimmer, nestedScroll, parentLayout,
          progressBar, regPersonalCheckText, statusCount, tillNextStatus, toolbar);
    }
    // For example, if progressBar is absent but the fourteen lookups before it (including the
    // nested shimmer bind) succeeded, id holds R.id.progressBar and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
