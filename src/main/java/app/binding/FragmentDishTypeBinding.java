/*
 * Wraps a layout that is nothing but a RecyclerView, exposing that one view both as the root and
 * as dishRecycler, so bind does no child lookup.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentDishTypeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView dishRecycler;

  private FragmentDishTypeBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView dishRecycler) {
    this.rootView = rootView;
    this.dishRecycler = dishRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDishTypeBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RecyclerView dishRecycler = (RecyclerView) rootView;

    return new FragmentDishTypeBinding((RecyclerView) rootView, dishRecycler);
  }
}
