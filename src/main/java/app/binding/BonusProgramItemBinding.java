/*
 * Wraps the item_bonus_program layout so its three child views can be reached as typed fields.
 * inflate builds the view tree and hands it to bind, which looks up each required child by id.
 * bind then either returns a binding holding those children alongside the root, or throws naming
 * the first id it could not find. Every field is final, so a binding never changes after it is
 * built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.dvfx.upsushi.R;

public final class BonusProgramItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView bar;

  @NonNull
  public final TextView intervalSum;

  @NonNull
  public final TextView percent;

  private BonusProgramItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView bar, @NonNull TextView intervalSum, @NonNull TextView percent) {
    this.rootView = rootView;
    this.bar = bar;
    this.intervalSum = intervalSum;
    this.percent = percent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the call returns the new root rather than parent;
    // parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_bonus_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusProgramItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor, so the first missing
    // view in lookup order is the one reported.
    missingId: {
      id = R.id.bar;
      MaterialCardView bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.intervalSum;
      TextView intervalSum = ViewBindings.findChildViewById(rootView, id);
      if (intervalSum == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BonusProgramItemBinding((ConstraintLayout) rootView, bar, intervalSum, percent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
