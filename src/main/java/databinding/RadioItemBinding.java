/*
 * The whole layout is one GoulashRadioButton, so bind searches nothing: it checks the root for
 * null and casts it, and each inflate call ends in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashRadioButton;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the layout radio_item.
 */
public final class RadioItemBinding implements ViewBinding {
  @NonNull
  private final GoulashRadioButton rootView;

  private RadioItemBinding(@NonNull GoulashRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GoulashRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the radio button itself; attaching happens on the next
    // lines, which need a non-null parent.
    View root = inflater.inflate(R.layout.radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root type other than GoulashRadioButton throws ClassCastException.
    return new RadioItemBinding((GoulashRadioButton) rootView);
  }
}
