package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.stories.SelectiveViewPager;
import ru.obterel.android.view.component.stories.StoriesProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout fragment_tutorial_flow. Each of the 4 views it looks up is required; bind
 * throws on the first one not found below the root.
 */
public final class FragmentTutorialFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoulashButton next;

  @NonNull
  public final AppCompatImageButton skip;

  @NonNull
  public final StoriesProgressView storiesProgressView;

  @NonNull
  public final SelectiveViewPager viewPager;

  private FragmentTutorialFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoulashButton next, @NonNull AppCompatImageButton skip,
      @NonNull StoriesProgressView storiesProgressView, @NonNull SelectiveViewPager viewPager) {
    this.rootView = rootView;
    this.next = next;
    this.skip = skip;
    this.storiesProgressView = storiesProgressView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tutorial_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.next;
      GoulashButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.skip;
      AppCompatImageButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.storiesProgressView;
      StoriesProgressView storiesProgressView = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      SelectiveViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentTutorialFlowBinding((ConstraintLayout) rootView, next, skip,
          storiesProgressView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
