package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import ru.dvfx.upsushi.R;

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
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout is a single RecyclerView, so dishRecycler and rootView are the same object. A
    // root of another type throws ClassCastException.
    RecyclerView dishRecycler = (RecyclerView) rootView;

    return new FragmentDishTypeBinding((RecyclerView) rootView, dishRecycler);
  }

  @NonNull
  public static FragmentDishTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDishTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dish_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
