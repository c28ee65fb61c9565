package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import app.binding.LoadingFrameBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.stories.StoriesProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout fragment_banner. Each of the 7 views it looks up is required; bind throws on
 * the first one not found below the root. loadingView is an included layout, bound by its own
 * binding class.
 */
public final class StoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoulashButton btnAbout;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LoadingFrameBinding loadingView;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final RelativeLayout storiesProgressLayout;

  @NonNull
  public final StoriesProgressView storiesProgressView;

  private StoriesBinding(@NonNull FrameLayout rootView, @NonNull GoulashButton btnAbout,
      @NonNull AppCompatImageButton closeButton, @NonNull ImageView image,
      @NonNull LoadingFrameBinding loadingView, @NonNull ImageView shadow,
      @NonNull RelativeLayout storiesProgressLayout,
      @NonNull StoriesProgressView storiesProgressView) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.closeButton = closeButton;
    this.image = image;
    this.loadingView = loadingView;
    this.shadow = shadow;
    this.storiesProgressLayout = storiesProgressLayout;
    this.storiesProgressView = storiesProgressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_about;
      GoulashButton btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingFrameBinding loadingView_ = LoadingFrameBinding.bind(loadingView);

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.storiesProgressLayout;
      RelativeLayout storiesProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressLayout == null) {
        break missingId;
      }

      id = R.id.storiesProgressView;
      StoriesProgressView storiesProgressView = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressView == null) {
        break missingId;
      }

      return new StoriesBinding((FrameLayout) rootView, btnAbout, closeButton, image, loadingView_,
          shadow, storiesProgressLayout, storiesProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
