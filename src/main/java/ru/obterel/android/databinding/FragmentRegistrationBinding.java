/*
 * Binds an inflated registration screen rooted at a RelativeLayout, resolving nineteen children by
 * id in alphabetical order of their ids and exposing them as final fields. The static bind walks
 * the ids inside a labeled block; each null result breaks to a shared throw that reports the id
 * being tried, and only a full pass reaches the private constructor. Three children are includes
 * wrapped in nested bindings, two of them of the same LoadingFrameBinding type.
 */
package ru.obterel.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.LoadingFrameBinding;
import app.binding.ShimmerBinding3;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashCheckBox;
import ru.obterel.android.view.component.design_system.GoulashInputLayout;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

/**
 * Holds the registration form views, including three included layouts that are wrapped in their
 * own bindings.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * getRoot returns this same object, the view given to bind after a cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView birthdayPromotion;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final GoulashCheckBox emailCheck;

  /**
   * loadingView and progress share the type LoadingFrameBinding but come from different ids,
   * R.id.loading_view and R.id.progress, so each wraps a separate included view tree.
   */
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

  /**
   * A ShimmerBinding3 built from the view under R.id.shimmer, not the view itself.
   */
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

  /**
   * Stores references only; it relies on bind having null-checked every argument.
   */
  private FragmentRegistrationBinding(
      @NonNull RelativeLayout rootView,
      @NonNull TextView birthdayPromotion,
      @NonNull FrameLayout content,
      @NonNull GoulashCheckBox emailCheck,
      @NonNull LoadingFrameBinding loadingView,
      @NonNull LoadingFrameBinding progress,
      @NonNull GoulashInputLayout regBirthdayInputLayout,
      @NonNull GoulashInputLayout regEmailInputLayout,
      @NonNull GoulashInputLayout regGenderInputLayout,
      @NonNull GoulashInputLayout regNameInputLayout,
      @NonNull LinearLayout regNumberNotFoundMessage,
      @NonNull GoulashInputLayout regPhoneInputLayout,
      @NonNull GoulashButton removeProfile,
      @NonNull NestedScrollView scrollView,
      @NonNull ShimmerBinding3 shimmer,
      @NonNull GoulashCheckBox smsCheck,
      @NonNull GoulashButton submit,
      @NonNull GoulashToolbar toolbar,
      @NonNull TextView versionAndroid,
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

  /**
   * id gets its first value in the declaration, before the labeled block, so even a failure on the
   * very first lookup reaches the throw with a valid id.
   */
  public static @NonNull FragmentRegistrationBinding bind(View rootView) {
    int id = R.id.birthday_promotion;
    missingId: {
      // The explicit cast throws ClassCastException if a view under this id exists with a
      // different type; that case is not turned into the missing-view exception.
      TextView birthdayPromotion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (birthdayPromotion == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.email_check;
      GoulashCheckBox emailCheck = (GoulashCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (emailCheck == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // This local is the raw include view; the wrapped binding goes into binding_loading_view,
      // and it is that binding, not the view, that ends up in the loadingView field.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so an exception inside
      // LoadingFrameBinding.bind ends the method before progress and later ids are checked.
      LoadingFrameBinding binding_loading_view = LoadingFrameBinding.bind(loadingView);

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // A second LoadingFrameBinding over a different include; because both have the same type,
      // swapping the two in the constructor call would compile but mix up the fields.
      LoadingFrameBinding binding_progress = LoadingFrameBinding.bind(progress);

      id = R.id.reg_birthday_input_layout;
      GoulashInputLayout regBirthdayInputLayout = (GoulashInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (regBirthdayInputLayout == null) {
        break missingId;
      }

      id = R.id.reg_email_input_layout;
      GoulashInputLayout regEmailInputLayout = (GoulashInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (regEmailInputLayout == null) {
        break missingId;
      }

      id = R.id.reg_gender_input_layout;
      GoulashInputLayout regGenderInputLayout = (GoulashInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (regGenderInputLayout == null) {
        break missingId;
      }

      id = R.id.reg_name_input_layout;
      GoulashInputLayout regNameInputLayout = (GoulashInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (regNameInputLayout == null) {
        break missingId;
      }

      id = R.id.reg_number_not_found_message;
      LinearLayout regNumberNotFoundMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (regNumberNotFoundMessage == null) {
        break missingId;
      }

      id = R.id.reg_phone_input_layout;
      GoulashInputLayout regPhoneInputLayout = (GoulashInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (regPhoneInputLayout == null) {
        break missingId;
      }

      id = R.id.remove_profile;
      GoulashButton removeProfile = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (removeProfile == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      ShimmerBinding3 binding_shimmer = ShimmerBinding3.bind(shimmer);

      id = R.id.sms_check;
      GoulashCheckBox smsCheck = (GoulashCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (smsCheck == null) {
        break missingId;
      }

      id = R.id.submit;
      GoulashButton submit = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GoulashToolbar toolbar = (GoulashToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version_android;
      TextView versionAndroid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionAndroid == null) {
        break missingId;
      }

      id = R.id.version_app;
      TextView versionApp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionApp == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; many parameters share a type
      // (five GoulashInputLayout, three TextView, two LoadingFrameBinding, two GoulashCheckBox,
      // two GoulashButton), so the compiler would not catch a swap among them.
      return new FragmentRegistrationBinding((RelativeLayout) rootView, birthdayPromotion, content,
          emailCheck, binding_loading_view, binding_progress, regBirthdayInputLayout,
          regEmailInputLayout, regGenderInputLayout,
          regNameInputLayout, regNumberNotFoundMessage, regPhoneInputLayout, removeProfile,
          scrollView, binding_shimmer, smsCheck, submit, toolbar, versionAndroid, versionApp);
    }
    // Example: if the layout lacks sms_check, the checks through shimmer pass, id becomes
    // R.id.sms_check, the lookup returns null, and the message names sms_check; submit, toolbar
    // and both version views are not checked.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Required by ViewBinding; returns the root captured when bind built this instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
