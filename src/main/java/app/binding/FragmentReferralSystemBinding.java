package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout fragment_referral_system. Each of the 9 views it looks up is required; bind
 * throws on the first one not found below the root.
 */
public final class FragmentReferralSystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardBonus;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ConstraintLayout share;

  @NonNull
  public final AppCompatTextView textButton;

  @NonNull
  public final GoulashToolbar toolbarTitle;

  private FragmentReferralSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardBonus, @NonNull TextView cardTitle, @NonNull FrameLayout contentView,
      @NonNull TextView description, @NonNull AppCompatImageView giftImage,
      @NonNull ConstraintLayout parentLayout, @NonNull ConstraintLayout share,
      @NonNull AppCompatTextView textButton, @NonNull GoulashToolbar toolbarTitle) {
    this.rootView = rootView;
    this.cardBonus = cardBonus;
    this.cardTitle = cardTitle;
    this.contentView = contentView;
    this.description = description;
    this.giftImage = giftImage;
    this.parentLayout = parentLayout;
    this.share = share;
    this.textButton = textButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_referral_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralSystemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_bonus;
      TextView cardBonus = ViewBindings.findChildViewById(rootView, id);
      if (cardBonus == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.gift_image;
      AppCompatImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.share;
      ConstraintLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.textButton;
      AppCompatTextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      GoulashToolbar toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentReferralSystemBinding((ConstraintLayout) rootView, cardBonus, cardTitle,
          contentView, description, giftImage, parentLayout, share, textButton, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
