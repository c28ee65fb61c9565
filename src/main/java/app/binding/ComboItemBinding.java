/*
 * Holds typed references to the views of one list item layout, so callers can use fields instead
 * of repeated id lookups. inflate builds the view tree from R.layout.list_combo_item and hands the
 * new root to bind. bind finds each of the twelve required child views by id and throws a
 * NullPointerException naming the first one it cannot find. The root must be a ConstraintLayout,
 * since bind casts it without checking. All fields are final and set once in the private
 * constructor, so a binding keeps referring to the view objects it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.dvfx.upsushi.R;

public final class ComboItemBinding implements ViewBinding {
   /**
    * Kept private and exposed only through getRoot, which narrows the return type to
    * ConstraintLayout.
    */
   private final ConstraintLayout rootView;

   public final AppCompatTextView calories;

   public final AppCompatTextView carbohydrates;

   public final AppCompatTextView compositionText;

   public final AppCompatTextView fats;

   public final AppCompatImageView itemPhoto;

   public final MaterialCardView itemPhotoCard;

   public final AppCompatTextView itemWeight;

   public final LinearLayoutCompat nutrientsLayout;

   public final AppCompatTextView proteins;

   public final AppCompatTextView ratingProduct;

   public final MaterialButton selectComboItemBtn;

   public final AppCompatTextView textItemTitle;

   private ComboItemBinding(ConstraintLayout rootView, AppCompatTextView calories,
       AppCompatTextView carbohydrates, AppCompatTextView compositionText, AppCompatTextView fats,
       AppCompatImageView itemPhoto, MaterialCardView itemPhotoCard, AppCompatTextView itemWeight,
       LinearLayoutCompat nutrientsLayout, AppCompatTextView proteins,
       AppCompatTextView ratingProduct, MaterialButton selectComboItemBtn,
       AppCompatTextView textItemTitle) {
      this.rootView = rootView;
      this.calories = calories;
      this.carbohydrates = carbohydrates;
      this.compositionText = compositionText;
      this.fats = fats;
      this.itemPhoto = itemPhoto;
      this.itemPhotoCard = itemPhotoCard;
      this.itemWeight = itemWeight;
      this.nutrientsLayout = nutrientsLayout;
      this.proteins = proteins;
      this.ratingProduct = ratingProduct;
      this.selectComboItemBtn = selectComboItemBtn;
      this.textItemTitle = textItemTitle;
   }

   /**
    * Returns the same view that was passed to bind, typed as ConstraintLayout.
    */
   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static ComboItemBinding bind(View view) {
      // Assigned before each lookup so that, when a lookup fails, it still holds the id of the
      // missing view once control reaches the error path.
      int id;
      // Lookups run in a fixed order and are nested, so the first null decides the outcome: if
      // calories is found but carbohydrates is not, id stays R.id.carbohydrates and no later view
      // is searched.
      missingId: {
         id = R.id.calories;
         AppCompatTextView calories = ViewBindings.findChildViewById(view, id);
         if (calories != null) {
            id = R.id.carbohydrates;
            AppCompatTextView carbohydrates = ViewBindings.findChildViewById(view, id);
            if (carbohydrates != null) {
               id = R.id.compositionText;
               AppCompatTextView compositionText = ViewBindings.findChildViewById(view, id);
               if (compositionText != null) {
                  id = R.id.fats;
                  AppCompatTextView fats = ViewBindings.findChildViewById(view, id);
                  if (fats != null) {
                     id = R.id.itemPhoto;
                     AppCompatImageView itemPhoto = ViewBindings.findChildViewById(view, id);
                     if (itemPhoto != null) {
                        id = R.id.itemPhotoCard;
                        MaterialCardView itemPhotoCard = ViewBindings.findChildViewById(view, id);
                        if (itemPhotoCard != null) {
                           id = R.id.itemWeight;
                           AppCompatTextView itemWeight = ViewBindings.findChildViewById(view, id);
                           if (itemWeight != null) {
                              id = R.id.nutrientsLayout;
                              LinearLayoutCompat nutrientsLayout = ViewBindings.findChildViewById(view, id);
                              if (nutrientsLayout != null) {
                                 id = R.id.proteins;
                                 AppCompatTextView proteins = ViewBindings.findChildViewById(view, id);
                                 if (proteins != null) {
                                    id = R.id.ratingProduct;
                                    AppCompatTextView ratingProduct = ViewBindings.findChildViewById(view, id);
                                    if (ratingProduct != null) {
                                       id = R.id.selectComboItemBtn;
                                       MaterialButton selectComboItemBtn = ViewBindings.findChildViewById(view, id);
                                       if (selectComboItemBtn != null) {
                                          id = R.id.textItemTitle;
                                          AppCompatTextView textItemTitle = ViewBindings.findChildViewById(view, id);
                                          if (textItemTitle != null) {
                                            // Reached only when all twelve lookups succeed; the
                                            // cast throws ClassCastException if the root is not a
                                            // ConstraintLayout.
                                            return new ComboItemBinding((ConstraintLayout) view, calories,
                                                carbohydrates, compositionText, fats, itemPhoto, itemPhotoCard,
                                                itemWeight, nutrientsLayout, proteins, ratingProduct,
                                                selectComboItemBtn, textItemTitle);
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
         // Every failed null check falls through to here, leaving the labeled block with id still
         // set to the missing view.
         break missingId;
      }
      // Turns the numeric id into its resource name so the exception message says which view the
      // layout lacks.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ComboItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      // Passing parent with attachToRoot false lets the inflater apply the parent's layout
      // parameters without adding the view, which leaves attaching under the caller's control.
      View root = inflater.inflate(R.layout.list_combo_item, parent, false);
      // parent may be null only when attachToParent is false; with true and a null parent, addView
      // throws.
      if(attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
