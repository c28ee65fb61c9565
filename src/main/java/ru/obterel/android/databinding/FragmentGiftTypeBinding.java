/*
 * Wraps a layout whose root view is itself a RecyclerView, exposing that one view both through
 * getRoot and as giftRecycler.
 */
package ru.obterel.android.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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

   /**
    * A null view throws NullPointerException naming rootView; a view of any other class fails the
    * cast with ClassCastException.
    */
   public static FragmentGiftTypeBinding bind(View view) {
      if(view == null) {
         throw new NullPointerException("rootView");
      } else {
         RecyclerView giftRecycler = (RecyclerView)view;
         return new FragmentGiftTypeBinding((RecyclerView)view, giftRecycler);
      }
   }
}
