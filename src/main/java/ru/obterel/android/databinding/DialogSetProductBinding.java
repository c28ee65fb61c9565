package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.binding.NutritionBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.FrameLayoutWithMaxHeightAndWidth;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout dialog_set_product. Each of the 4 views it looks up is required; bind throws on
 * the first one not found below the root. nutrientsLayout is an included layout, bound by its own
 * binding class.
 */
public final class DialogSetProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayoutWithMaxHeightAndWidth rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final NutritionBinding nutrientsLayout;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextView title;

  private DialogSetProductBinding(@NonNull FrameLayoutWithMaxHeightAndWidth rootView,
      @NonNull TextView description, @NonNull NutritionBinding nutrientsLayout,
      @NonNull NestedScrollView scrollLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.nutrientsLayout = nutrientsLayout;
    this.scrollLayout = scrollLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayoutWithMaxHeightAndWidth getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_set_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_desc;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.nutrients_layout;
      View nutrientsLayout = ViewBindings.findChildViewById(rootView, id);
      if (nutrientsLayout == null) {
        break missingId;
      }
      NutritionBinding nutrientsLayout_ = NutritionBinding.bind(nutrientsLayout);

      id = R.id.layout_scroll;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogSetProductBinding((FrameLayoutWithMaxHeightAndWidth) rootView, description,
          nutrientsLayout_, scrollLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
