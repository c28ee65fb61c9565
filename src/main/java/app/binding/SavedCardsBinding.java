/*
 * Binds the saved-cards screen: a loading frame, a save button, a RecyclerView for the cards and a
 * toolbar, all under a ConstraintLayout root. bind looks up the four ids in order and wraps the
 * loading view in a nested LoadingFrameBinding. It stops at the first missing id and throws with
 * that id's resource name; otherwise it passes everything to the private constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SavedCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view under loading_view, not the raw view itself.
   */
  @NonNull
  public final LoadingFrameBinding loadingView;

  @NonNull
  public final GoulashButton save;

  @NonNull
  public final RecyclerView savedCardsRecyclerView;

  @NonNull
  public final GoulashToolbar toolbarTitle;

  private SavedCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingFrameBinding loadingView, @NonNull GoulashButton save,
      @NonNull RecyclerView savedCardsRecyclerView, @NonNull GoulashToolbar toolbarTitle) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.save = save;
    this.savedCardsRecyclerView = savedCardsRecyclerView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a ConstraintLayout containing all four ids; a missing id raises
   * NullPointerException, and a wrong view type raises ClassCastException.
   */
  @NonNull
  public static SavedCardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Reached only when the lookup found a view, so LoadingFrameBinding.bind never receives null
      // from this call.
      LoadingFrameBinding binding_loadingView = LoadingFrameBinding.bind(loadingView);

      id = R.id.save;
      GoulashButton save = (GoulashButton) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.saved_cards_recycler_view;
      RecyclerView savedCardsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (savedCardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      GoulashToolbar toolbarTitle = (GoulashToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all four lookups have succeeded, so a missing child
      // is reported before a wrong root type.
      return new SavedCardsBinding((ConstraintLayout) rootView, binding_loadingView, save,
          savedCardsRecyclerView, toolbarTitle);
    }
    // id still holds the lookup that failed, for example saved_cards_recycler_view, and its full
    // resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
