/*
 * Gives typed access to the button and the two texts of the delivery-time modal under a
 * ConstraintLayout root. bind finds the three children and builds the binding, and getRoot returns
 * the root bind was given.
 */
package ru.obterel.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;

public final class ModalDeliveryTimeBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final GoulashButton button;

   public final TextView description;

   /**
    * Filled from the view with id tv_delivery_info, an id that does not match this name.
    */
   public final TextView deliveryInfo;

   private ModalDeliveryTimeBinding(ConstraintLayout rootView, GoulashButton button,
       TextView description, TextView deliveryInfo) {
      this.rootView = rootView;
      this.button = button;
      this.description = description;
      this.deliveryInfo = deliveryInfo;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * Requires button, description and tv_delivery_info under a ConstraintLayout root. The
    * exception names the first child that is missing.
    */
   public static ModalDeliveryTimeBinding bind(View view) {
      int id;
      missingId: {
         id = R.id.button;
         GoulashButton button = ViewBindings.findChildViewById(view, id);
         // Nested checks take the place of a break after each lookup. Each success goes one level
         // deeper, and only the innermost level returns.
         if (button != null) {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(view, id);
            if (description != null) {
               id = R.id.tv_delivery_info;
               TextView deliveryInfo = ViewBindings.findChildViewById(view, id);
               if (deliveryInfo != null) {
                 // The root is cast only after all three lookups succeed, so a root of another
                 // type throws ClassCastException here.
                 return new ModalDeliveryTimeBinding((ConstraintLayout) view, button, description, deliveryInfo);
               }
            }
         }
         // Reached only when a lookup failed. id still holds that lookup's ID, which the message
         // below uses.
         break missingId;
      }
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
