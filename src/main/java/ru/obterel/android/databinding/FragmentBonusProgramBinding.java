package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout fragment_bonus_program. Each of the 15 views it looks up is required; bind
 * throws on the first one not found below the root.
 */
public final class FragmentBonusProgramBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bonusLevelList;

  @NonNull
  public final FrameLayout contentView;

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

  private FragmentBonusProgramBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bonusLevelList, @NonNull FrameLayout contentView,
      @NonNull ImageView firstRuleIcon, @NonNull TextView intervalSum,
      @NonNull TextView percentBonusLevel, @NonNull AppCompatTextView regPersonalCheckText,
      @NonNull ImageView secondRuleIcon, @NonNull TextView statusBonusLevel,
      @NonNull ImageView thirdRuleIcon, @NonNull TextView title,
      @NonNull TextView titleBonusProgram, @NonNull GoulashToolbar toolbar,
      @NonNull TextView tvFirstRule, @NonNull TextView tvSecondRule,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bonus_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusProgramBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bonus_level_list;
      RecyclerView bonusLevelList = ViewBindings.findChildViewById(rootView, id);
      if (bonusLevelList == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.first_rule_icon;
      ImageView firstRuleIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstRuleIcon == null) {
        break missingId;
      }

      id = R.id.interval_sum;
      TextView intervalSum = ViewBindings.findChildViewById(rootView, id);
      if (intervalSum == null) {
        break missingId;
      }

      id = R.id.percent_bonus_level;
      TextView percentBonusLevel = ViewBindings.findChildViewById(rootView, id);
      if (percentBonusLevel == null) {
        break missingId;
      }

      id = R.id.reg_personal_check_text;
      AppCompatTextView regPersonalCheckText = ViewBindings.findChildViewById(rootView, id);
      if (regPersonalCheckText == null) {
        break missingId;
      }

      id = R.id.second_rule_icon;
      ImageView secondRuleIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondRuleIcon == null) {
        break missingId;
      }

      id = R.id.status_bonus_level;
      TextView statusBonusLevel = ViewBindings.findChildViewById(rootView, id);
      if (statusBonusLevel == null) {
        break missingId;
      }

      id = R.id.third_rule_icon;
      ImageView thirdRuleIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdRuleIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bonus_program;
      TextView titleBonusProgram = ViewBindings.findChildViewById(rootView, id);
      if (titleBonusProgram == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GoulashToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_first_rule;
      TextView tvFirstRule = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstRule == null) {
        break missingId;
      }

      id = R.id.tv_second_rule;
      TextView tvSecondRule = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondRule == null) {
        break missingId;
      }

      id = R.id.tv_third_rule;
      TextView tvThirdRule = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdRule == null) {
        break missingId;
      }

      return new FragmentBonusProgramBinding((RelativeLayout) rootView, bonusLevelList, contentView,
          firstRuleIcon, intervalSum, percentBonusLevel, regPersonalCheckText, secondRuleIcon,
          statusBonusLevel, thirdRuleIcon, title, titleBonusProgram, toolbar, tvFirstRule,
          tvSecondRule, tvThirdRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
