/*
 * Turns the inflated fragment_messages view tree into typed references. inflate builds the tree
 * and hands its root to bind. bind looks up views by id in a fixed order and, once all are found,
 * passes them to the private constructor, which keeps them in final fields. getRoot returns the
 * same FrameLayout that bind received. Three lookups return the roots of included layouts, which
 * are wrapped by calling the nested binding's bind; any exception from a nested bind is not caught
 * here and leaves this bind too.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout fragment_messages. Each of the 15 views it looks up is required; bind throws on
 * the first one not found below the root. componentConnectionError, layoutEmptyMessage and
 * layoutShimmer are included layouts, bound by their own binding classes.
 */
public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoulashToolbar appbar;

  @NonNull
  public final AppCompatImageButton attachButton;

  @NonNull
  public final LinearLayout attachPanel;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final AppCompatImageButton cameraButton;

  /**
   * Wraps the view found under component_connection_error. Its icon, retry_button and title are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final IncludeConnectionErrorRetryBinding componentConnectionError;

  @NonNull
  public final AppCompatImageButton galleryButton;

  @NonNull
  public final EmptyStateBinding layoutEmptyMessage;

  @NonNull
  public final ShimmerLayoutBinding layoutShimmer;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final LinearLayout operatorLayout;

  @NonNull
  public final TextView operatorName;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatImageButton sendButton;

  @NonNull
  public final TextView typingIndicator;

  /**
   * Arguments are stored by position. Four parameters are AppCompatImageButton and two are
   * TextView, so swapping same-typed arguments in the call from bind compiles but mixes up the
   * fields.
   */
  private FragmentMessagesBinding(@NonNull FrameLayout rootView, @NonNull GoulashToolbar appbar,
      @NonNull AppCompatImageButton attachButton, @NonNull LinearLayout attachPanel,
      @NonNull ImageView avatar, @NonNull AppCompatImageButton cameraButton,
      @NonNull IncludeConnectionErrorRetryBinding componentConnectionError,
      @NonNull AppCompatImageButton galleryButton, @NonNull EmptyStateBinding layoutEmptyMessage,
      @NonNull ShimmerLayoutBinding layoutShimmer, @NonNull EditText messageInput,
      @NonNull LinearLayout operatorLayout, @NonNull TextView operatorName,
      @NonNull RecyclerView recycler, @NonNull AppCompatImageButton sendButton,
      @NonNull TextView typingIndicator) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.attachButton = attachButton;
    this.attachPanel = attachPanel;
    this.avatar = avatar;
    this.cameraButton = cameraButton;
    this.componentConnectionError = componentConnectionError;
    this.galleryButton = galleryButton;
    this.layoutEmptyMessage = layoutEmptyMessage;
    this.layoutShimmer = layoutShimmer;
    this.messageInput = messageInput;
    this.operatorLayout = operatorLayout;
    this.operatorName = operatorName;
    this.recycler = recycler;
    this.sendButton = sendButton;
    this.typingIndicator = typingIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the call returns the layout's own root rather than
    // parent, which bind needs. Passing parent still lets the inflater build layout params for the
    // root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that came
    // back null.
    int id;
    // The labelled block lets every failed lookup jump to one shared throw after the block instead
    // of repeating it.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns null when nothing below rootView has the id. The target type is
      // inferred from the generic return, so a view of another type throws ClassCastException at
      // this assignment instead of breaking out.
      GoulashToolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.attach_button;
      AppCompatImageButton attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.attach_panel;
      LinearLayout attachPanel = ViewBindings.findChildViewById(rootView, id);
      if (attachPanel == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.camera_button;
      AppCompatImageButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.component_connection_error;
      View componentConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (componentConnectionError == null) {
        break missingId;
      }
      // The include root is found as a plain View, then IncludeConnectionErrorRetryBinding.bind
      // checks its icon, retry_button and title and casts it to LinearLayout. If that nested bind
      // throws NullPointerException, the message names the nested id, not one from this layout.
      IncludeConnectionErrorRetryBinding componentConnectionError_ =
          IncludeConnectionErrorRetryBinding.bind(componentConnectionError);

      id = R.id.gallery_button;
      AppCompatImageButton galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.layout_empty_message;
      View layoutEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyMessage == null) {
        break missingId;
      }
      // As with the include above, EmptyStateBinding.bind receives the include root, and anything
      // it throws passes straight through this bind.
      EmptyStateBinding layoutEmptyMessage_ = EmptyStateBinding.bind(layoutEmptyMessage);

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      ShimmerLayoutBinding layoutShimmer_ = ShimmerLayoutBinding.bind(layoutShimmer);

      id = R.id.message_input;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.operator_layout;
      LinearLayout operatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (operatorLayout == null) {
        break missingId;
      }

      id = R.id.operator_name;
      TextView operatorName = ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.send_button;
      AppCompatImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.typing_indicator;
      TextView typingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (typingIndicator == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup has succeeded, so a root of another type
      // fails with ClassCastException rather than the missing-view message.
      return new FragmentMessagesBinding((FrameLayout) rootView, appbar, attachButton, attachPanel,
          avatar, cameraButton, componentConnectionError_, galleryButton, layoutEmptyMessage_,
          layoutShimmer_, messageInput, operatorLayout, operatorName, recycler, sendButton,
          typingIndicator);
    }
    // Reached only through a break. getResourceName expands id to package:id/name text, for
    // example ending in id/typing_indicator when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // This local missingId is a variable and does not clash with the block label of the same name,
    // because Java keeps labels and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
