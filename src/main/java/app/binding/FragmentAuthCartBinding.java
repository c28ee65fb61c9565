/*
 * Binds the fragment_auth_cart screen. inflate builds the tree from the layout, and bind resolves
 * every view by ID into final fields, so a caller reaches each view through this object. Two of
 * the fields are bindings of included layouts rather than views, and they give access to the views
 * inside those includes. bind is the only route to the private constructor, so no instance exists
 * with a view missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashCheckBox;
import ru.obterel.android.view.component.design_system.GoulashInputLayout;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout fragment_auth_cart. Each of the 15 views it looks up is required; bind throws
 * on the first one not found below the root. connectionError and loadingView are included layouts,
 * bound by their own binding classes.
 */
public final class FragmentAuthCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat animContainer;

  @NonNull
  public final AppCompatTextView confirmationText;

  /**
   * Bound from the include with ID component_connection_error.
   */
  @NonNull
  public final IncludeConnectionErrorRetryBinding connectionError;

  @NonNull
  public final AppCompatImageView headerObterel;

  @NonNull
  public final LoadingFrameBinding loadingView;

  @NonNull
  public final AppCompatTextView loginTextView;

  /**
   * Found under the ID rv_login_types.
   */
  @NonNull
  public final RecyclerView loginTypesList;

  /**
   * Found under the ID next.
   */
  @NonNull
  public final GoulashButton nextButton;

  /**
   * The input layout with ID login_phone_til.
   */
  @NonNull
  public final GoulashInputLayout phoneInput;

  @NonNull
  public final GoulashCheckBox regPersonalCheck;

  @NonNull
  public final AppCompatTextView regPersonalCheckText;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final GoulashButton skipButton;

  @NonNull
  public final GoulashToolbar toolbarTitle;

  /**
   * The argument order here must match the call in bind. Several parameters share a type, so a
   * swap would still compile and bind the wrong view.
   */
  private FragmentAuthCartBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat animContainer, @NonNull AppCompatTextView confirmationText,
      @NonNull IncludeConnectionErrorRetryBinding connectionError,
      @NonNull AppCompatImageView headerObterel, @NonNull LoadingFrameBinding loadingView,
      @NonNull AppCompatTextView loginTextView, @NonNull RecyclerView loginTypesList,
      @NonNull GoulashButton nextButton, @NonNull GoulashInputLayout phoneInput,
      @NonNull GoulashCheckBox regPersonalCheck, @NonNull AppCompatTextView regPersonalCheckText,
      @NonNull LinearLayoutCompat rootLayout, @NonNull NestedScrollView scroll,
      @NonNull GoulashButton skipButton, @NonNull GoulashToolbar toolbarTitle) {
    this.rootView = rootView;
    this.animContainer = animContainer;
    this.confirmationText = confirmationText;
    this.connectionError = connectionError;
    this.headerObterel = headerObterel;
    this.loadingView = loadingView;
    this.loginTextView = loginTextView;
    this.loginTypesList = loginTypesList;
    this.nextButton = nextButton;
    this.phoneInput = phoneInput;
    this.regPersonalCheck = regPersonalCheck;
    this.regPersonalCheckText = regPersonalCheckText;
    this.rootLayout = rootLayout;
    this.scroll = scroll;
    this.skipButton = skipButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent even though attaching is deferred. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_auth_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthCartBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any lookup jump to the error path with id still holding the failing
    // ID. The order below decides which view is reported when several are absent.
    missingId: {
      id = R.id.anim_container;
      LinearLayoutCompat animContainer = ViewBindings.findChildViewById(rootView, id);
      if (animContainer == null) {
        break missingId;
      }

      // confirmationText comes from send_confirmation_text_view; field names and IDs differ for
      // several views in this method.
      id = R.id.send_confirmation_text_view;
      AppCompatTextView confirmationText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationText == null) {
        break missingId;
      }

      id = R.id.component_connection_error;
      // Looked up as a plain View, because IncludeConnectionErrorRetryBinding.bind takes the
      // include's root, checks the views inside it and may throw on its own.
      View connectionError = ViewBindings.findChildViewById(rootView, id);
      if (connectionError == null) {
        break missingId;
      }
      // The trailing underscore keeps the binding apart from the View local of the same name.
      IncludeConnectionErrorRetryBinding connectionError_ =
          IncludeConnectionErrorRetryBinding.bind(connectionError);

      id = R.id.header_obterel;
      AppCompatImageView headerObterel = ViewBindings.findChildViewById(rootView, id);
      if (headerObterel == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Same pattern for the loading include: found as a View, then bound by LoadingFrameBinding.
      LoadingFrameBinding loadingView_ = LoadingFrameBinding.bind(loadingView);

      id = R.id.login_text_view;
      AppCompatTextView loginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }

      id = R.id.rv_login_types;
      RecyclerView loginTypesList = ViewBindings.findChildViewById(rootView, id);
      if (loginTypesList == null) {
        break missingId;
      }

      id = R.id.next;
      GoulashButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.login_phone_til;
      GoulashInputLayout phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.reg_personal_check;
      GoulashCheckBox regPersonalCheck = ViewBindings.findChildViewById(rootView, id);
      if (regPersonalCheck == null) {
        break missingId;
      }

      id = R.id.reg_personal_check_text;
      AppCompatTextView regPersonalCheckText = ViewBindings.findChildViewById(rootView, id);
      if (regPersonalCheckText == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayoutCompat rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.skip_button;
      GoulashButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      GoulashToolbar toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new FragmentAuthCartBinding((FrameLayout) rootView, animContainer, confirmationText,
          connectionError_, headerObterel, loadingView_, loginTextView, loginTypesList, nextButton,
          phoneInput, regPersonalCheck, regPersonalCheckText, rootLayout, scroll, skipButton,
          toolbarTitle);
    }
    // Resolves the numeric id to its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
