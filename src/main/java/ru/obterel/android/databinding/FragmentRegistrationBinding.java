package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.binding.LoadingFrameBinding;
import app.binding.ShimmerBinding3;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashCheckBox;
import ru.obterel.android.view.component.design_system.GoulashInputLayout;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout fragment_registration. Each of the 19 views it looks up is required; bind
 * throws on the first one not found below the root. loadingView, progress and shimmer are included
 * layouts, bound by their own binding classes.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView birthdayPromotion;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final GoulashCheckBox emailCheck;

  @NonNull
  public final LoadingFrameBinding loadingView;

  @NonNull
  public final LoadingFrameBinding progress;

  @NonNull
  public final GoulashInputLayout regBirthdayInputLayout;

  @NonNull
  public final GoulashInputLayout regEmailInputLayout;

  @NonNull
  public final GoulashInputLayout regGenderInputLayout;

  @NonNull
  public final GoulashInputLayout regNameInputLayout;

  @NonNull
  public final LinearLayout regNumberNotFoundMessage;

  @NonNull
  public final GoulashInputLayout regPhoneInputLayout;

  @NonNull
  public final GoulashButton removeProfile;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerBinding3 shimmer;

  @NonNull
  public final GoulashCheckBox smsCheck;

  @NonNull
  public final GoulashButton submit;

  @NonNull
  public final GoulashToolbar toolbar;

  @NonNull
  public final TextView versionAndroid;

  @NonNull
  public final TextView versionApp;

  private FragmentRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView birthdayPromotion, @NonNull FrameLayout content,
      @NonNull GoulashCheckBox emailCheck, @NonNull LoadingFrameBinding loadingView,
      @NonNull LoadingFrameBinding progress, @NonNull GoulashInputLayout regBirthdayInputLayout,
      @NonNull GoulashInputLayout regEmailInputLayout,
      @NonNull GoulashInputLayout regGenderInputLayout,
      @NonNull GoulashInputLayout regNameInputLayout,
      @NonNull LinearLayout regNumberNotFoundMessage,
      @NonNull GoulashInputLayout regPhoneInputLayout, @NonNull GoulashButton removeProfile,
      @NonNull NestedScrollView scrollView, @NonNull ShimmerBinding3 shimmer,
      @NonNull GoulashCheckBox smsCheck, @NonNull GoulashButton submit,
      @NonNull GoulashToolbar toolbar, @NonNull TextView versionAndroid,
      @NonNull TextView versionApp) {
    this.rootView = rootView;
    this.birthdayPromotion = birthdayPromotion;
    this.content = content;
    this.emailCheck = emailCheck;
    this.loadingView = loadingView;
    this.progress = progress;
    this.regBirthdayInputLayout = regBirthdayInputLayout;
    this.regEmailInputLayout = regEmailInputLayout;
    this.regGenderInputLayout = regGenderInputLayout;
    this.regNameInputLayout = regNameInputLayout;
    this.regNumberNotFoundMessage = regNumberNotFoundMessage;
    this.regPhoneInputLayout = regPhoneInputLayout;
    this.removeProfile = removeProfile;
    this.scrollView = scrollView;
    this.shimmer = shimmer;
    this.smsCheck = smsCheck;
    this.submit = submit;
    this.toolbar = toolbar;
    this.versionAndroid = versionAndroid;
    this.versionApp = versionApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.birthday_promotion;
      TextView birthdayPromotion = ViewBindings.findChildViewById(rootView, id);
      if (birthdayPromotion == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.email_check;
      GoulashCheckBox emailCheck = ViewBindings.findChildViewById(rootView, id);
      if (emailCheck == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingFrameBinding loadingView_ = LoadingFrameBinding.bind(loadingView);

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LoadingFrameBinding progress_ = LoadingFrameBinding.bind(progress);

      id = R.id.reg_birthday_input_layout;
      GoulashInputLayout regBirthdayInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (regBirthdayInputLayout == null) {
        break missingId;
      }

      id = R.id.reg_email_input_layout;
      GoulashInputLayout regEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (regEmailInputLayout == null) {
        break missingId;
      }

      id = R.id.reg_gender_input_layout;
      GoulashInputLayout regGenderInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (regGenderInputLayout == null) {
        break missingId;
      }

      id = R.id.reg_name_input_layout;
      GoulashInputLayout regNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (regNameInputLayout == null) {
        break missingId;
      }

      id = R.id.reg_number_not_found_message;
      LinearLayout regNumberNotFoundMessage = ViewBindings.findChildViewById(rootView, id);
      if (regNumberNotFoundMessage == null) {
        break missingId;
      }

      id = R.id.reg_phone_input_layout;
      GoulashInputLayout regPhoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (regPhoneInputLayout == null) {
        break missingId;
      }

      id = R.id.remove_profile;
      GoulashButton removeProfile = ViewBindings.findChildViewById(rootView, id);
      if (removeProfile == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      ShimmerBinding3 shimmer_ = ShimmerBinding3.bind(shimmer);

      id = R.id.sms_check;
      GoulashCheckBox smsCheck = ViewBindings.findChildViewById(rootView, id);
      if (smsCheck == null) {
        break missingId;
      }

      id = R.id.submit;
      GoulashButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GoulashToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version_android;
      TextView versionAndroid = ViewBindings.findChildViewById(rootView, id);
      if (versionAndroid == null) {
        break missingId;
      }

      id = R.id.version_app;
      TextView versionApp = ViewBindings.findChildViewById(rootView, id);
      if (versionApp == null) {
        break missingId;
      }

      return new FragmentRegistrationBinding((RelativeLayout) rootView, birthdayPromotion, content,
          emailCheck, loadingView_, progress_, regBirthdayInputLayout, regEmailInputLayout,
          regGenderInputLayout, regNameInputLayout, regNumberNotFoundMessage, regPhoneInputLayout,
          removeProfile, scrollView, shimmer_, smsCheck, submit, toolbar, versionAndroid,
          versionApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
