/*
 * Binds the finished-order screen. bind checks fifteen required children in a fixed order through
 * nested if statements, wraps the final_price and shimmer includes in OrderTotalsBinding and
 * ShimmerPlaceholderBinding2, and returns a holder with every field set. If any lookup finds no
 * view, the nesting unwinds to break missingId, and a NullPointerException names the ID that
 * failed. No parameter, field or return here carries @NonNull, yet bind never passes null to the
 * constructor.
 */
package ru.obterel.android.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import app.binding.OrderTotalsBinding;
import app.binding.ShimmerPlaceholderBinding2;
import ru.dvfx.upsushi.R;
import ru.obterel.android.view.component.design_system.GoulashButton;
import ru.obterel.android.view.component.design_system.GoulashToolbar;

public final class FragmentFinishiedOrderNewBinding implements ViewBinding {
   /**
    * Stored root, returned by getRoot as a ConstraintLayout.
    */
   private final ConstraintLayout rootView;

   public final Barrier barrier;

   public final GoulashButton buttonRepeatOrder;

   public final View divider;

   /**
    * Nested binding for the include with ID R.id.final_price; the included children are reached
    * through this object.
    */
   public final OrderTotalsBinding finalPrice;

   public final NestedScrollView nestedScroll;

   public final RatingBar ratingOrderActive;

   public final RatingBar ratingOrderRated;

   /**
    * Filled from R.id.rv_order_additionals. itemsRecycler likewise comes from R.id.rv_order_items.
    */
   public final RecyclerView additionalsRecycler;

   public final RecyclerView itemsRecycler;

   public final View separator;

   /**
    * Nested binding built by ShimmerPlaceholderBinding2.bind from the view with ID R.id.shimmer.
    */
   public final ShimmerPlaceholderBinding2 shimmer;

   /**
    * Filled from R.id.tag_order_status.
    */
   public final Chip orderStatusTag;

   public final GoulashToolbar toolbar;

   public final TextView tvAddressFlat;

   public final TextView tvAddressStreet;

   /**
    * Private. bind passes only views it has just checked for null.
    */
   private FragmentFinishiedOrderNewBinding(ConstraintLayout rootView, Barrier barrier,
       GoulashButton buttonRepeatOrder, View divider, OrderTotalsBinding finalPrice,
       NestedScrollView nestedScroll, RatingBar ratingOrderActive, RatingBar ratingOrderRated,
       RecyclerView additionalsRecycler, RecyclerView itemsRecycler, View separator,
       ShimmerPlaceholderBinding2 shimmer, Chip orderStatusTag, GoulashToolbar toolbar,
       TextView tvAddressFlat, TextView tvAddressStreet) {
      this.rootView = rootView;
      this.barrier = barrier;
      this.buttonRepeatOrder = buttonRepeatOrder;
      this.divider = divider;
      this.finalPrice = finalPrice;
      this.nestedScroll = nestedScroll;
      this.ratingOrderActive = ratingOrderActive;
      this.ratingOrderRated = ratingOrderRated;
      this.additionalsRecycler = additionalsRecycler;
      this.itemsRecycler = itemsRecycler;
      this.separator = separator;
      this.shimmer = shimmer;
      this.orderStatusTag = orderStatusTag;
      this.toolbar = toolbar;
      this.tvAddressFlat = tvAddressFlat;
      this.tvAddressStreet = tvAddressStreet;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * Each nesting level first sets id, then searches, and continues only when the view exists; the
    * innermost level returns. Any null drops out of every enclosing if to the break. The method
    * therefore ends in exactly one of two ways: a full binding or the throw.
    */
   public static FragmentFinishiedOrderNewBinding bind(View view) {
      int id;
      missingId: {
         id = R.id.barrier;
         // The lookup is generic, so the cast to Barrier happens at the assignment. A view of
         // another class under this ID throws ClassCastException, not the missing-view error.
         Barrier barrier = ViewBindings.findChildViewById(view, id);
         if (barrier != null) {
            id = R.id.button_repeat_order;
            GoulashButton repeatOrderButton = ViewBindings.findChildViewById(view, id);
            if (repeatOrderButton != null) {
               id = R.id.divider;
               View divider = ViewBindings.findChildViewById(view, id);
               if (divider != null) {
                  id = R.id.final_price;
                  View finalPrice = ViewBindings.findChildViewById(view, id);
                  if (finalPrice != null) {
                     // Bound at once, before the remaining lookups, so the included layout is
                     // processed even if a later view turns out to be missing.
                     OrderTotalsBinding binding_finalPrice = OrderTotalsBinding.bind(finalPrice);
                     id = R.id.nested_scroll;
                     NestedScrollView nestedScroll = ViewBindings.findChildViewById(view, id);
                     if (nestedScroll != null) {
                        id = R.id.rating_order_active;
                        RatingBar ratingOrderActive = ViewBindings.findChildViewById(view, id);
                        if (ratingOrderActive != null) {
                           id = R.id.rating_order_rated;
                           RatingBar ratingOrderRated = ViewBindings.findChildViewById(view, id);
                           if (ratingOrderRated != null) {
                              id = R.id.rv_order_additionals;
                              RecyclerView additionalsRecycler = ViewBindings.findChildViewById(view, id);
                              if (additionalsRecycler != null) {
                                 id = R.id.rv_order_items;
                                 RecyclerView itemsRecycler = ViewBindings.findChildViewById(view, id);
                                 if (itemsRecycler != null) {
                                    id = R.id.separator;
                                    View separator = ViewBindings.findChildViewById(view, id);
                                    if (separator != null) {
                                       id = R.id.shimmer;
                                       View shimmer = ViewBindings.findChildViewById(view, id);
                                       if (shimmer != null) {
                                          ShimmerPlaceholderBinding2 binding_shimmer = ShimmerPlaceholderBinding2.bind(shimmer);
                                          id = R.id.tag_order_status;
                                          Chip orderStatusTag = ViewBindings.findChildViewById(view, id);
                                          if (orderStatusTag != null) {
                                             id = R.id.toolbar;
                                             GoulashToolbar toolbar = ViewBindings.findChildViewById(view, id);
                                             if (toolbar != null) {
                                                id = R.id.tv_address_flat;
                                                TextView addressFlat = ViewBindings.findChildViewById(view, id);
                                                if (addressFlat != null) {
                                                   id = R.id.tv_address_street;
                                                   TextView addressStreet = ViewBindings.findChildViewById(view, id);
                                                   if (addressStreet != null) {
                                                     // Innermost point: all fifteen checks have passed.
                                                     // The root cast requires the view passed to bind to
                                                     // be a ConstraintLayout.
                                                     return new FragmentFinishiedOrderNewBinding((ConstraintLayout) view,
                                                         barrier, repeatOrderButton, divider,
                                                         binding_finalPrice, nestedScroll, ratingOrderActive,
                                                         ratingOrderRated, additionalsRecycler, itemsRecycler,
                                                         separator, binding_shimmer, orderStatusTag, toolbar,
                                                         addressFlat, addressStreet);
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         // Reached only when some check failed, since the success path returns from inside the
         // nesting.
         break missingId;
      }
      // Example: if barrier through rv_order_items are found but separator is absent, id stays at
      // R.id.separator. The message then ends with that view's full resource name.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
