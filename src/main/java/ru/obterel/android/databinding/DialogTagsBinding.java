/*
 * Binds a dialog holding a single RecyclerView under a size-capped FrameLayout root, and exposes
 * that root through two accessors.
 */
package ru.obterel.android.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.FrameLayoutWithMaxHeightAndWidth;

/**
 * <p>Generated Binding Class.</p>
 */

public final class DialogTagsBinding implements ViewBinding {
  @NonNull
  private final FrameLayoutWithMaxHeightAndWidth rootView;

  public final RecyclerView tagsRecycler;

  private DialogTagsBinding(@NonNull FrameLayoutWithMaxHeightAndWidth rootView,
      @NonNull RecyclerView tagsRecycler) {
    this.rootView = rootView;
    this.tagsRecycler = tagsRecycler;
  }

  /**
   * Returns the same field as getRoot; unlike getRoot, it is not part of the ViewBinding
   * interface.
   */
  @NonNull
  public FrameLayoutWithMaxHeightAndWidth getRootView() {
    return this.rootView;
  }

  /** The same root view, under the name the ViewBinding interface declares. */
  @Override
  @NonNull
  public FrameLayoutWithMaxHeightAndWidth getRoot() {
    return this.rootView;
  }

  @NonNull
  public static DialogTagsBinding bind(@NonNull View view) {
    int resourceId;
    // resourceId is set to the same constant passed to the lookup below, so the error message
    // names tags_recycler.
    resourceId = R.id.tags_recycler;
    RecyclerView tagsRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.tags_recycler);
    if (tagsRecycler != null) {
      // A root that is not a FrameLayoutWithMaxHeightAndWidth fails here with a
      // ClassCastException, not with the missing-view message.
      return new DialogTagsBinding((FrameLayoutWithMaxHeightAndWidth) view, tagsRecycler);
    }
    String resourceName = view.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
