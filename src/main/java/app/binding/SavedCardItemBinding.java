/*
 * Inflates and binds the saved card list item, whose root is a LinearLayoutCompat. inflate creates
 * the tree from list_item_saved_card and optionally adds it to the parent before bind runs. bind
 * finds four children by ID in order and throws with the first missing one's resource name. The
 * root is stored twice, as the private rootView and as the public savedCardLayout, so both refer
 * to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashRadioButton;

public final class SavedCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final GoulashRadioButton radioButton;

  /**
   * Same object as rootView, not a child; bind does no ID lookup for it.
   */
  @NonNull
  public final LinearLayoutCompat savedCardLayout;

  @NonNull
  public final AppCompatTextView savedCardMaskText;

  @NonNull
  public final ImageView savedCardSystemImage;

  private SavedCardItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView deleteButton, @NonNull GoulashRadioButton radioButton,
      @NonNull LinearLayoutCompat savedCardLayout, @NonNull AppCompatTextView savedCardMaskText,
      @NonNull ImageView savedCardSystemImage) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.radioButton = radioButton;
    this.savedCardLayout = savedCardLayout;
    this.savedCardMaskText = savedCardMaskText;
    this.savedCardSystemImage = savedCardSystemImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The view is attached afterwards by addView when
    // attachToParent is true, and left unattached when it is false.
    View root = inflater.inflate(R.layout.list_item_saved_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete;
      AppCompatImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.radioButton;
      GoulashRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root view itself is the saved card layout
      LinearLayoutCompat savedCardLayout = (LinearLayoutCompat) rootView;

      // The cast above runs between lookups, so a root of another type throws ClassCastException
      // before saved_card_mask_text and saved_card_system_image are looked up.
      id = R.id.saved_card_mask_text;
      AppCompatTextView savedCardMaskText = ViewBindings.findChildViewById(rootView, id);
      if (savedCardMaskText == null) {
        break missingId;
      }

      id = R.id.saved_card_system_image;
      ImageView savedCardSystemImage = ViewBindings.findChildViewById(rootView, id);
      if (savedCardSystemImage == null) {
        break missingId;
      }

      return new SavedCardItemBinding((LinearLayoutCompat) rootView, deleteButton, radioButton,
          savedCardLayout, savedCardMaskText, savedCardSystemImage);
    }
    // Example: if the radioButton child is missing, id is R.id.radioButton at the break, so the
    // message names that ID and the root cast never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
