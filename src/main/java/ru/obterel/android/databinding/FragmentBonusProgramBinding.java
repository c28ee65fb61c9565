/*
 * Binds the bonus-program screen. bind takes an inflated root view, looks up fifteen required
 * children by resource ID in a fixed order, and wraps them with the root in an immutable holder
 * whose public final fields give typed access. The lookup stops at the first ID with no matching
 * view and throws a NullPointerException naming that resource. A caller therefore gets either a
 * binding with every field filled or no binding at all. getRoot hands back the same root that was
 * passed to bind, typed as a RelativeLayout.
 */
package ru.obterel.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class FragmentBonusProgramBinding implements ViewBinding {
  /**
   * Root of the layout. It is kept private and reached only through getRoot, which narrows its
   * type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bonusLevelList;

  @NonNull
  public final FragmentContainerView contentView;

  @NonNull
  public final ImageView firstRuleIcon;

  @NonNull
  public final TextView intervalSum;

  @NonNull
  public final TextView percentBonusLevel;

  @NonNull
  public final AppCompatTextView regPersonalCheckText;

  @NonNull
  public final ImageView secondRuleIcon;

  @NonNull
  public final TextView statusBonusLevel;

  @NonNull
  public final ImageView thirdRuleIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleBonusProgram;

  @NonNull
  public final GoulashToolbar toolbar;

  @NonNull
  public final TextView tvFirstRule;

  @NonNull
  public final TextView tvSecondRule;

  @NonNull
  public final TextView tvThirdRule;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The constructor stores them without further checks.
   */
  private FragmentBonusProgramBinding(
      @NonNull RelativeLayout rootView,
      @NonNull RecyclerView bonusLevelList,
      @NonNull FragmentContainerView contentView,
      @NonNull ImageView firstRuleIcon,
      @NonNull TextView intervalSum,
      @NonNull TextView percentBonusLevel,
      @NonNull AppCompatTextView regPersonalCheckText,
      @NonNull ImageView secondRuleIcon,
      @NonNull TextView statusBonusLevel,
      @NonNull ImageView thirdRuleIcon,
      @NonNull TextView title,
      @NonNull TextView titleBonusProgram,
      @NonNull GoulashToolbar toolbar,
      @NonNull TextView tvFirstRule,
      @NonNull TextView tvSecondRule,
      @NonNull TextView tvThirdRule) {
    this.rootView = rootView;
    this.bonusLevelList = bonusLevelList;
    this.contentView = contentView;
    this.firstRuleIcon = firstRuleIcon;
    this.intervalSum = intervalSum;
    this.percentBonusLevel = percentBonusLevel;
    this.regPersonalCheckText = regPersonalCheckText;
    this.secondRuleIcon = secondRuleIcon;
    this.statusBonusLevel = statusBonusLevel;
    this.thirdRuleIcon = thirdRuleIcon;
    this.title = title;
    this.titleBonusProgram = titleBonusProgram;
    this.toolbar = toolbar;
    this.tvFirstRule = tvFirstRule;
    this.tvSecondRule = tvSecondRule;
    this.tvThirdRule = tvThirdRule;
  }

  /**
   * Each lookup assigns id before searching, so when a search returns null, id names that view.
   * break missingId then skips the return and lands on the throw. The casts are checked at
   * runtime: a view found under an ID but of another class, such as a plain TextView under
   * R.id.toolbar, throws ClassCastException instead of the missing-view error.
   */
  public static @NonNull FragmentBonusProgramBinding bind(View rootView) {
    // The first ID is set where id is declared. Every later ID is reassigned just before its own
    // search.
    int id = R.id.bonus_level_list;
    missingId: {
      RecyclerView bonusLevelList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bonusLevelList == null) {
        break missingId;
      }

      id = R.id.content_view;
      FragmentContainerView contentView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.first_rule_icon;
      ImageView firstRuleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstRuleIcon == null) {
        break missingId;
      }

      id = R.id.interval_sum;
      TextView intervalSum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (intervalSum == null) {
        break missingId;
      }

      id = R.id.percent_bonus_level;
      TextView percentBonusLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (percentBonusLevel == null) {
        break missingId;
      }

      id = R.id.reg_personal_check_text;
      AppCompatTextView regPersonalCheckText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (regPersonalCheckText == null) {
        break missingId;
      }

      id = R.id.second_rule_icon;
      ImageView secondRuleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondRuleIcon == null) {
        break missingId;
      }

      id = R.id.status_bonus_level;
      TextView statusBonusLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusBonusLevel == null) {
        break missingId;
      }

      id = R.id.third_rule_icon;
      ImageView thirdRuleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdRuleIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bonus_program;
      TextView titleBonusProgram = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleBonusProgram == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GoulashToolbar toolbar = (GoulashToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_first_rule;
      TextView tvFirstRule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstRule == null) {
        break missingId;
      }

      id = R.id.tv_second_rule;
      TextView tvSecondRule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondRule == null) {
        break missingId;
      }

      id = R.id.tv_third_rule;
      TextView tvThirdRule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThirdRule == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root cast requires the view passed to
      // bind to be the RelativeLayout at the top of this layout; any other root type throws
      // ClassCastException.
      return new FragmentBonusProgramBinding((RelativeLayout) rootView, bonusLevelList, contentView,
          firstRuleIcon, intervalSum, percentBonusLevel, regPersonalCheckText, secondRuleIcon,
          statusBonusLevel, thirdRuleIcon, title, titleBonusProgram, toolbar, tvFirstRule,
          tvSecondRule, tvThirdRule);
    }
    // Example: if bonus_level_list and content_view are found but first_rule_icon is not, id still
    // equals R.id.first_rule_icon here. The message is then "Missing required view with ID: "
    // followed by that view's full resource name (package, type and entry).
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Returns the exact instance given to bind. The narrower return type lets callers use it as a
   * RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
