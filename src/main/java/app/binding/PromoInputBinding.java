/*
 * Gives typed access to an input block: a text field with its input layout, a label, a hint, a
 * clear button and a submit button. inflate builds the layout and passes its root to bind. bind
 * resolves the children by id in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. The root must be a ConstraintLayout, and it is stored twice, as rootView and
 * as promoViewGroup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.dvfx.upsushi.R;

public final class PromoInputBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final ImageButton clearTextBtn;

   public final TextView label;

   public final TextInputEditText promoEditText;

   public final TextInputLayout promoLayout;

   /**
    * Refers to the same object as rootView rather than a separate child, so changes made through
    * either affect the whole block.
    */
   public final ConstraintLayout promoViewGroup;

   public final TextView startPromoHint;

   public final MaterialButton submitPromoBtn;

   private PromoInputBinding(ConstraintLayout rootView, ImageButton clearTextBtn, TextView label,
       TextInputEditText promoEditText, TextInputLayout promoLayout,
       ConstraintLayout promoViewGroup, TextView startPromoHint, MaterialButton submitPromoBtn) {
      this.rootView = rootView;
      this.clearTextBtn = clearTextBtn;
      this.label = label;
      this.promoEditText = promoEditText;
      this.promoLayout = promoLayout;
      this.promoViewGroup = promoViewGroup;
      this.startPromoHint = startPromoHint;
      this.submitPromoBtn = submitPromoBtn;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static PromoInputBinding bind(View view) {
      int id;
      missingId: {
         // Each lookup assigns id first, so a missing promoTIL, for example, leaves id equal to
         // R.id.promoTIL for the error message.
         id = R.id.clear_text_btn;
         ImageButton clearTextBtn = ViewBindings.findChildViewById(view, id);
         if (clearTextBtn != null) {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label != null) {
               id = R.id.promoET;
               TextInputEditText promoEditText = ViewBindings.findChildViewById(view, id);
               if (promoEditText != null) {
                  id = R.id.promoTIL;
                  TextInputLayout promoLayout = ViewBindings.findChildViewById(view, id);
                  if (promoLayout != null) {
                     // No lookup happens here: the root itself is cast, and a root that is not a
                     // ConstraintLayout throws ClassCastException before start_promo_hint is
                     // searched.
                     ConstraintLayout promoViewGroup = (ConstraintLayout) view;
                     id = R.id.start_promo_hint;
                     TextView startPromoHint = ViewBindings.findChildViewById(view, id);
                     if (startPromoHint != null) {
                        id = R.id.submitPromoBtn;
                        MaterialButton submitPromoBtn = ViewBindings.findChildViewById(view, id);
                        if (submitPromoBtn != null) {
                          return new PromoInputBinding((ConstraintLayout) view, clearTextBtn, label,
                              promoEditText, promoLayout, promoViewGroup, startPromoHint,
                              submitPromoBtn);
                        }
                     }
                  }
               }
            }
         }
         break missingId;
      }
      // Reached through break missingId from any failed null check.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static PromoInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      // parent only supplies layout parameters here. The view is attached afterwards, and only
      // when attachToParent is true, which then needs a non-null parent.
      View root = inflater.inflate(R.layout.component_promo_input, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
