/*
 * Binds a group row: a ConstraintLayout root holding a title layout, a group title, a counter
 * text, a Barrier and a RecyclerView of modifiers. inflate builds the layout without attaching it,
 * optionally adds it to the parent, then calls bind. bind looks up five children in a set order,
 * starting with counter. It either returns all five or throws on the first one that is absent.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.dvfx.upsushi.R;

/**
 * A view binding for the view layout called {@code modifier_group_item.xml}. This class holds a
 * reference to each of the views in the layout and can access the views from code.
 */
public final class ModifierGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public @NonNull final AppCompatTextView counter;

  public @NonNull final AppCompatTextView groupTitle;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing itself. It is still a required
   * lookup, so a layout without it makes bind throw.
   */
  public @NonNull final Barrier groupTitleEnd;

  public @NonNull final RecyclerView nonComboModifiersRecyclerView;

  public @NonNull final ConstraintLayout titleLayout;

  private ModifierGroupItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView counter, @NonNull final AppCompatTextView groupTitle,
      @NonNull final Barrier groupTitleEnd,
      @NonNull final RecyclerView nonComboModifiersRecyclerView,
      @NonNull final ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.counter = counter;
    this.groupTitle = groupTitle;
    this.groupTitleEnd = groupTitleEnd;
    this.nonComboModifiersRecyclerView = nonComboModifiersRecyclerView;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifierGroupItemBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The label lets each null check jump straight to the shared throw, so the five lookups need
    // no nesting. id always holds the last id tried.
    missingId: {
      id = R.id.counter;
      final AppCompatTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.groupTitle;
      final AppCompatTextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.group_title_end;
      final Barrier groupTitleEnd = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleEnd == null) {
        break missingId;
      }

      id = R.id.nonComboModifiersRecyclerView;
      final RecyclerView nonComboModifiersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nonComboModifiersRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      final ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of any other type fails here with
      // ClassCastException after all five children were found.
      return new ModifierGroupItemBinding((ConstraintLayout) rootView, counter, groupTitle,
          groupTitleEnd, nonComboModifiersRecyclerView, titleLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ModifierGroupItemBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot set to false gives the root layout params from parent,
    // while the attach decision is left to attachToParent.
    final View root = inflater.inflate(R.layout.modifier_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called on the new root whether or not it was attached.
    return bind(root);
  }
}
