package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ru.dvfx.upsushi.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the layout fragment_gift_type.
 */
public final class FragmentGiftTypeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView giftRecycler;

  private FragmentGiftTypeBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView giftRecycler) {
    this.rootView = rootView;
    this.giftRecycler = giftRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gift_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    RecyclerView giftRecycler = (RecyclerView) rootView;
    return new FragmentGiftTypeBinding((RecyclerView) rootView, giftRecycler);
  }
}
