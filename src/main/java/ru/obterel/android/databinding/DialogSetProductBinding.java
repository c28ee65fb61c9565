/*
 * Binds a product dialog whose root is a size-capped FrameLayout. bind finds the scroll view, an
 * included nutrition block, the description and the title through nested null checks, wraps the
 * included block in its own NutritionBinding, and returns the holder. Any null in the chain falls
 * out to one break, and the shared id names the view that was missing.
 */
package ru.obterel.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.NutritionBinding;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.FrameLayoutWithMaxHeightAndWidth;

public final class DialogSetProductBinding implements ViewBinding {
   private final FrameLayoutWithMaxHeightAndWidth rootView;

   public final NestedScrollView scrollLayout;

   /**
    * A nested binding rather than a View; its own children were resolved by NutritionBinding.bind
    * during this class's bind.
    */
   public final NutritionBinding nutrientsLayout;

   public final TextView description;

   public final TextView title;

   private DialogSetProductBinding(FrameLayoutWithMaxHeightAndWidth rootView,
       NestedScrollView scrollLayout, NutritionBinding nutrientsLayout, TextView description,
       TextView title) {
      this.rootView = rootView;
      this.scrollLayout = scrollLayout;
      this.nutrientsLayout = nutrientsLayout;
      this.description = description;
      this.title = title;
   }

   @Override
   public FrameLayoutWithMaxHeightAndWidth getRoot() {
      return rootView;
   }

   public static DialogSetProductBinding bind(View view) {
      int id;
      missingId: {
         id = R.id.layout_scroll;
         NestedScrollView scrollLayout = ViewBindings.findChildViewById(view, id);
         if (scrollLayout != null) {
            id = R.id.nutrients_layout;
            View nutrientsLayout = ViewBindings.findChildViewById(view, id);
            if (nutrientsLayout != null) {
               // Runs before tv_desc and tv_title are checked, so a failure inside the nested bind
               // surfaces first even when those are also missing.
               NutritionBinding binding_nutrientsLayout = NutritionBinding.bind(nutrientsLayout);
               id = R.id.tv_desc;
               TextView description = ViewBindings.findChildViewById(view, id);
               if (description != null) {
                 id = R.id.tv_title;
                 TextView title = ViewBindings.findChildViewById(view, id);
                 if (title != null) {
                   return new DialogSetProductBinding((FrameLayoutWithMaxHeightAndWidth) view,
                       scrollLayout, binding_nutrientsLayout, description, title);
                 }
               }
            }
         }
         // Reached from any failed check above. For example, if the scroll view and the nutrients
         // block exist but tv_desc is null, id is R.id.tv_desc at this point.
         break missingId;
      }
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
