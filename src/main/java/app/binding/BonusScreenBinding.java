package app.binding;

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

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

/**
 * Holds typed references to this layout's views. Only bind fills them in, because the constructor
 * is private.
 */
public final class BonusScreenBinding implements z0.a_2 {
  @NonNull
  private final ConstraintLayout root;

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

  /**
   * Arguments are stored by position. Several share the type TextView, so swapping two of them,
   * such as bonusFirstRule and bonusSecondRule, still compiles and silently points each field at
   * the other view.
   */
  private BonusScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bonusFirstRule, @NonNull RecyclerView bonusRecycler,
      @NonNull LinearLayout bonusRecyclerHeader, @NonNull TextView bonusRulesTitle,
      @NonNull TextView bonusSecondRule, @NonNull ImageView bubbleInfo,
      @NonNull ConstraintLayout card, @NonNull TextView cardNumber, @NonNull TextView countBonus,
      @NonNull TextView currentUserStatus, @NonNull ShimmerCardBinding layoutShimmer,
      @NonNull NestedScrollView nestedScroll, @NonNull LinearLayout parentLayout,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView regPersonalCheckText,
      @NonNull TextView statusCount, @NonNull TextView tillNextStatus,
      @NonNull GoulashToolbar toolbar) {
    this.root = rootView;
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

  /**
   * Checks every required child of rootView and fails on the first one that is absent. rootView
   * itself must be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static BonusScreenBinding bind(@NonNull View rootView) {
    int id;
    // Only a break leaves this block, because a full run returns from inside it. The code after
    // the block therefore runs only when a view is missing.
    missingId: {
      // id is set before each lookup so that, on a break, it still names the view that failed. A
      // new lookup added without this step would blame the previous id.
      id = R.ViewIds.bonus_first_rule;
      // Each cast assumes the layout declares this id with a compatible type. A mismatch throws
      // ClassCastException, not the missing-view error below.
      TextView bonusFirstRule = (TextView) z0.b_2.a(rootView, R.ViewIds.bonus_first_rule);
      if (bonusFirstRule == null) {
        break missingId;
      }

      id = R.ViewIds.bonus_recycler;
      RecyclerView bonusRecycler = (RecyclerView) z0.b_2.a(rootView, R.ViewIds.bonus_recycler);
      if (bonusRecycler == null) {
        break missingId;
      }

      id = R.ViewIds.bonus_recycler_header;
      LinearLayout bonusRecyclerHeader = (LinearLayout) z0.b_2.a(rootView, R.ViewIds.bonus_recycler_header);
      if (bonusRecyclerHeader == null) {
        break missingId;
      }

      id = R.ViewIds.bonus_rules_title;
      TextView bonusRulesTitle = (TextView) z0.b_2.a(rootView, R.ViewIds.bonus_rules_title);
      if (bonusRulesTitle == null) {
        break missingId;
      }

      id = R.ViewIds.bonus_second_rule;
      TextView bonusSecondRule = (TextView) z0.b_2.a(rootView, R.ViewIds.bonus_second_rule);
      if (bonusSecondRule == null) {
        break missingId;
      }

      id = R.ViewIds.bubble_info;
      ImageView bubbleInfo = (ImageView) z0.b_2.a(rootView, R.ViewIds.bubble_info);
      if (bubbleInfo == null) {
        break missingId;
      }

      id = R.ViewIds.card;
      ConstraintLayout card = (ConstraintLayout) z0.b_2.a(rootView, R.ViewIds.card);
      if (card == null) {
        break missingId;
      }

      id = R.ViewIds.card_number;
      TextView cardNumber = (TextView) z0.b_2.a(rootView, R.ViewIds.card_number);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.ViewIds.count_bonus;
      TextView countBonus = (TextView) z0.b_2.a(rootView, R.ViewIds.count_bonus);
      if (countBonus == null) {
        break missingId;
      }

      id = R.ViewIds.current_user_status;
      TextView currentUserStatus = (TextView) z0.b_2.a(rootView, R.ViewIds.current_user_status);
      if (currentUserStatus == null) {
        break missingId;
      }

      // This child is taken as a plain View and wrapped in its own binding only after the null
      // check, so ShimmerCardBinding.bind never receives null.
      id = R.ViewIds.layoutShimmer;
      View layoutShimmer = z0.b_2.a(rootView, R.ViewIds.layoutShimmer);
      if (layoutShimmer == null) {
        break missingId;
      }
      ShimmerCardBinding binding_layoutShimmer = ShimmerCardBinding.bind(layoutShimmer);

      id = R.ViewIds.nested_scroll;
      NestedScrollView nestedScroll = (NestedScrollView) z0.b_2.a(rootView, R.ViewIds.nested_scroll);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.ViewIds.parent_layout;
      LinearLayout parentLayout = (LinearLayout) z0.b_2.a(rootView, R.ViewIds.parent_layout);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.ViewIds.progressBar;
      ProgressBar progressBar = (ProgressBar) z0.b_2.a(rootView, R.ViewIds.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.ViewIds.reg_personal_check_text;
      AppCompatTextView regPersonalCheckText = (AppCompatTextView) z0.b_2.a(rootView, R.ViewIds.reg_personal_check_text);
      if (regPersonalCheckText == null) {
        break missingId;
      }

      id = R.ViewIds.status_count;
      TextView statusCount = (TextView) z0.b_2.a(rootView, R.ViewIds.status_count);
      if (statusCount == null) {
        break missingId;
      }

      id = R.ViewIds.till_next_status;
      TextView tillNextStatus = (TextView) z0.b_2.a(rootView, R.ViewIds.till_next_status);
      if (tillNextStatus == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      GoulashToolbar toolbar = (GoulashToolbar) z0.b_2.a(rootView, R.ViewIds.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new BonusScreenBinding((ConstraintLayout) rootView, bonusFirstRule, bonusRecycler,
          bonusRecyclerHeader, bonusRulesTitle, bonusSecondRule, bubbleInfo, card, cardNumber,
          countBonus, currentUserStatus, binding_layoutShimmer, nestedScroll, parentLayout,
          progressBar, regPersonalCheckText, statusCount, tillNextStatus, toolbar);
    }
    // Turns the integer id into a readable name for the message, in the form
    // package:id/card_number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. Only the first absent id is named,
    // even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
