/*
 * Gives typed access to the views of the bonus registration form: five input layouts, the
 * agreement text, the save button, the toolbar and two containers. inflate creates the layout and
 * passes its root to bind. bind finds each child by id and gives them all to the private
 * constructor, so a binding exists only with every field filled. getRoot returns the same
 * FrameLayout that bind received.
 */
package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.LoadingFrameBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashInputLayout;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout fragment_registration_bonus. Each of the 11 views it looks up is required; bind
 * throws on the first one not found below the root. loadingLayout is an included layout, bound by
 * its own binding class.
 */
public final class FragmentRegistrationBonusBinding implements ViewBinding {
  /**
   * The view bind received, cast to FrameLayout; every child below was found under it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final GoulashInputLayout birthdayInput;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final GoulashInputLayout emailInput;

  @NonNull
  public final GoulashInputLayout genderInput;

  /**
   * Holds the binding of the included layout, not the View found under loading_layout.
   */
  @NonNull
  public final LoadingFrameBinding loadingLayout;

  @NonNull
  public final GoulashInputLayout nameInput;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final GoulashInputLayout phoneInput;

  @NonNull
  public final GoulashButton saveButton;

  @NonNull
  public final GoulashToolbar toolbar;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentRegistrationBonusBinding(@NonNull FrameLayout rootView,
      @NonNull TextView agreementText, @NonNull GoulashInputLayout birthdayInput,
      @NonNull FrameLayout contentView, @NonNull GoulashInputLayout emailInput,
      @NonNull GoulashInputLayout genderInput, @NonNull LoadingFrameBinding loadingLayout,
      @NonNull GoulashInputLayout nameInput, @NonNull LinearLayout parentContainer,
      @NonNull GoulashInputLayout phoneInput, @NonNull GoulashButton saveButton,
      @NonNull GoulashToolbar toolbar) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.birthdayInput = birthdayInput;
    this.contentView = contentView;
    this.emailInput = emailInput;
    this.genderInput = genderInput;
    this.loadingLayout = loadingLayout;
    this.nameInput = nameInput;
    this.parentContainer = parentContainer;
    this.phoneInput = phoneInput;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no container to build params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent while holding back the attach. With true, inflate would return the parent,
    // and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_registration_bonus, parent, false);
    // parent is dereferenced only here, so a null parent works only with attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBonusBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the child that failed.
    int id;
    // Each null lookup breaks out of this labelled block, skipping the return and landing on the
    // exception below.
    missingId: {
      id = R.id.agreement_text;
      // The result is cast to the declared type, so a view with this id but of another class
      // throws ClassCastException instead of breaking.
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.birthday_input;
      GoulashInputLayout birthdayInput = ViewBindings.findChildViewById(rootView, id);
      if (birthdayInput == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.email_input;
      GoulashInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.gender_input;
      GoulashInputLayout genderInput = ViewBindings.findChildViewById(rootView, id);
      if (genderInput == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // Kept as a plain View: only the included layout's root is located here, and it goes to
      // LoadingFrameBinding.bind to make the nested binding.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LoadingFrameBinding loadingLayout_ = LoadingFrameBinding.bind(loadingLayout);

      id = R.id.name_input;
      GoulashInputLayout nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.parent_container;
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.phone_input;
      GoulashInputLayout phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.save_button;
      GoulashButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GoulashToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes only after all the lookups, so a root that is not a FrameLayout but
      // has every child fails here with ClassCastException.
      return new FragmentRegistrationBonusBinding((FrameLayout) rootView, agreementText,
          birthdayInput, contentView, emailInput, genderInput, loadingLayout_, nameInput,
          parentContainer, phoneInput, saveButton, toolbar);
    }
    // Lookups run in field order, so only the first gap is named. If both email_input and toolbar
    // are absent, the message gives the resource name of email_input, and toolbar is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
