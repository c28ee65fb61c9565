/*
 * Holds typed references to the views of dialog_cart_change_redesign, which bind finds once after
 * inflate builds the tree. A caller reads the amount text, the reset button and the tab container
 * straight from the fields, and reaches the LinearLayout root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout dialog_cart_change_redesign. Each of the 3 views it looks up is required; bind
 * throws on the first one not found below the root.
 */
public final class DialogCartChangeRedesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final GoulashButton resetButton;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * Only bind calls this constructor, after all three lookups have returned non-null views.
   */
  private DialogCartChangeRedesignBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountText, @NonNull GoulashButton resetButton,
      @NonNull LinearLayout tabLayout) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.resetButton = resetButton;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCartChangeRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCartChangeRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params and is added by hand only when
    // attachToParent is true. A null parent would then fail in addView.
    View root = inflater.inflate(R.layout.dialog_cart_change_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCartChangeRedesignBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it names the first of amount_text,
    // reset_button and tab_layout that was absent.
    missingId: {
      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.reset_button;
      GoulashButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // tab_layout is read as a LinearLayout; its child views are not bound here.
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogCartChangeRedesignBinding((LinearLayout) rootView, amountText, resetButton,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
