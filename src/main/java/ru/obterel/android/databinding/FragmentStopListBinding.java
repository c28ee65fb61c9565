/*
 * Binds a stop-list screen layout whose root is a FrameLayout. bind looks up each required child
 * view by id and stops at the first one it cannot find. When all are found, it wraps them in one
 * holder whose fields are set once and never change, so callers read views from it instead of
 * searching the tree again.
 */
package ru.obterel.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.binding.LoadingFrameBinding;
import ru.dvfx.upsushi.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds references only: it creates no views and works on a tree that has already been inflated.
 */
public final class FragmentStopListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final LinearLayout dialogViewLayout;

  /**
   * This is a binding of a nested layout, not a view, so that layout's children are reached
   * through its own fields.
   */
  @NonNull
  public final LoadingFrameBinding loadingView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView stopListMessage;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  private FragmentStopListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull MaterialButton clearButton,
      @NonNull MaterialButton confirmButton, @NonNull LinearLayout dialogViewLayout,
      @NonNull LoadingFrameBinding loadingView, @NonNull RecyclerView recycler,
      @NonNull AppCompatTextView stopListMessage, @NonNull LinearLayoutCompat titleLayout) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.clearButton = clearButton;
    this.confirmButton = confirmButton;
    this.dialogViewLayout = dialogViewLayout;
    this.loadingView = loadingView;
    this.recycler = recycler;
    this.stopListMessage = stopListMessage;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStopListBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that finds nothing breaks out of this labeled block to the throw below. id still
    // holds the id just tried, so the error names the first missing view in this order: with no
    // clear_button, the message names clear_button even if later views are also missing.
    missingId: {
      id = R.id.button_layout;
      // A view with this id but of another type fails this cast with ClassCastException instead of
      // reaching the null check.
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.clear_button;
      MaterialButton clearButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_view_layout;
      LinearLayout dialogViewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogViewLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested layout is bound only after its root view has been found.
      LoadingFrameBinding loadingView_ = LoadingFrameBinding.bind(loadingView);

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.stop_list_message;
      AppCompatTextView stopListMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (stopListMessage == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayoutCompat titleLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout; any other type fails this cast, even after every
      // child was found.
      return new FragmentStopListBinding((FrameLayout) rootView, buttonLayout, clearButton,
          confirmButton, dialogViewLayout, loadingView_, recycler, stopListMessage, titleLayout);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
