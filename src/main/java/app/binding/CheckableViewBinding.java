/*
 * Holds typed references to two checked-text views, icon and text, found by id under a root view.
 * bind looks both up and throws naming the first missing id; inflate adds the layout straight into
 * a given parent and binds against that parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import ru.dvfx.upsushi.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckableViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatCheckedTextView icon;

  @NonNull
  public final AppCompatCheckedTextView text;

  private CheckableViewBinding(@NonNull View rootView, @NonNull AppCompatCheckedTextView icon,
      @NonNull AppCompatCheckedTextView textview) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = textview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that was not found,
    // so the code after the block can name that view.
    missingId: {
      id = R.id.icon;
      AppCompatCheckedTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textview;
      AppCompatCheckedTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CheckableViewBinding(rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckableViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.goulash_component_checkable_view, parent);
    // The parent itself becomes the root, so getRoot returns the parent passed in.
    return CheckableViewBinding.bind(parent);
  }
}
