package ru.obterel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.dvfx.upsushi.R;

public final class FragmentGiftTypeBinding implements ViewBinding {
   private final RecyclerView rootView;

   public final RecyclerView giftRecycler;

   private FragmentGiftTypeBinding(RecyclerView rootView, RecyclerView giftRecycler) {
      this.rootView = rootView;
      this.giftRecycler = giftRecycler;
   }

   @Override
   public RecyclerView getRoot() {
      return rootView;
   }

   public static FragmentGiftTypeBinding bind(View view) {
      if(view == null) {
         throw new NullPointerException("rootView");
      } else {
         // The RecyclerView is the layout root itself, so giftRecycler and getRoot() are the same
         // object. Any other view type fails the cast.
         RecyclerView giftRecycler = (RecyclerView)view;
         return new FragmentGiftTypeBinding((RecyclerView)view, giftRecycler);
      }
   }

   public static FragmentGiftTypeBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentGiftTypeBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_gift_type, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
