/*
 * Binds a dialog made of a RecyclerView and a title TextView under a ConstraintLayout root. bind
 * resolves recycler, then title, and throws a NullPointerException naming the first one missing.
 */
package ru.obterel.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dvfx.upsushi.R;

public final class DialogSortCatalogBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final RecyclerView recycler;

   public final TextView title;

   private DialogSortCatalogBinding(ConstraintLayout rootView, RecyclerView recycler, TextView title) {
      this.rootView = rootView;
      this.recycler = recycler;
      this.title = title;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static DialogSortCatalogBinding bind(View view) {
      int id;
      missingId: {
         id = R.id.recycler;
         RecyclerView recycler = ViewBindings.findChildViewById(view, id);
         if (recycler != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
               // The root cast happens only after both children are found.
               return new DialogSortCatalogBinding((ConstraintLayout) view, recycler, title);
            }
         }
         // Reached only when a lookup returned null; id then holds R.id.recycler or R.id.title,
         // whichever check failed.
         break missingId;
      }
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
