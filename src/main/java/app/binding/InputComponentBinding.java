/*
 * Collects nine views of an input component (hint texts, edit field, clear button, start and end
 * icons, error text and two containers) by id under one root. inflate adds the component's layout
 * directly into the given parent and then binds against that parent, so the parent becomes the
 * root that getRoot returns. bind resolves each id in a fixed order and, on the first one not
 * found, throws a NullPointerException carrying that id's resource name; otherwise every field is
 * non-null for the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import ru.dvfx.upsushi.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputComponentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bigHint;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final AppCompatEditText edit;

  @NonNull
  public final RelativeLayout editAndHintLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView smallHint;

  private InputComponentBinding(@NonNull View rootView, @NonNull TextView bigHint,
      @NonNull AppCompatImageView clearButton, @NonNull AppCompatEditText edit,
      @NonNull RelativeLayout editAndHintLayout, @NonNull TextView errorText,
      @NonNull AppCompatImageView iconEnd, @NonNull AppCompatImageView iconStart,
      @NonNull LinearLayout inputLayout, @NonNull TextView smallHint) {
    this.rootView = rootView;
    this.bigHint = bigHint;
    this.clearButton = clearButton;
    this.edit = edit;
    this.editAndHintLayout = editAndHintLayout;
    this.errorText = errorText;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.inputLayout = inputLayout;
    this.smallHint = smallHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputComponentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds exactly the id whose view was missing.
    int id;
    missingId: {
      id = R.id.big_hint;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id but of another class throws ClassCastException rather than breaking out.
      TextView bigHint = ViewBindings.findChildViewById(rootView, id);
      if (bigHint == null) {
        break missingId;
      }

      id = R.id.clear_button;
      AppCompatImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_and_hint_layout;
      RelativeLayout editAndHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (editAndHintLayout == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.icon_end;
      AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.icon_start;
      AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.small_hint;
      TextView smallHint = ViewBindings.findChildViewById(rootView, id);
      if (smallHint == null) {
        break missingId;
      }

      return new InputComponentBinding(rootView, bigHint, clearButton, edit, editAndHintLayout,
          errorText, iconEnd, iconStart, inputLayout, smallHint);
    }
    // For example, if clear_button is absent, big_hint is found, id is left as the clear_button
    // id, and the message ends with its full resource name, of the form package:id/clear_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InputComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind is then
    // given parent rather than the inflater's return value.
    inflater.inflate(R.layout.component_goulash_input, parent);
    return InputComponentBinding.bind(parent);
  }
}
