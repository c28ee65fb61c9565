/*
 * Binds a nutrition panel laid out as two sets of views, one with ids containing 100 and one
 * containing weight. Each set has product, calories, protein, fats and carbohydrates text views,
 * top and bottom barriers, an end space and a group. An extra end_product_weight barrier exists
 * only on the weight side. bind resolves all nineteen children in alphabetical id order and passes
 * them, with the ConstraintLayout root, to the private constructor. There is no inflate, so the
 * caller must inflate the layout first.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;

import ru.dvfx.upsushi.R;

public final class NutritionBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * The Barrier, Space and Group fields are layout helpers rather than content views, yet bind
     * still requires each one to be present or it throws.
     */
    public final Barrier bottomNutrients100;

    public final Barrier bottomNutrientsWeight;

    public final TextView calories100;

    public final TextView caloriesWeight;

    public final TextView carbohydrates100;

    public final TextView carbohydratesWeight;

    /**
     * This is androidx.legacy.widget.Space. A view of another Space class under end_100_space
     * would fail the typed assignment in bind with ClassCastException rather than the missing-view
     * error.
     */
    public final Space end100Space;

    /**
     * This is the only barrier without a counterpart in the other set, so changes to one set must
     * not assume the two mirror each other exactly.
     */
    public final Barrier endProductWeight;

    public final Space endWeightSpace;

    public final TextView fats100;

    public final TextView fatsWeight;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so toggling it
     * can hide a whole set at once. Which views it references comes from the layout, not from this
     * class.
     */
    public final Group nutrients100Group;

    public final Group nutrientsWeightGroup;

    public final TextView product100;

    public final TextView productWeight;

    public final TextView protein100;

    public final TextView proteinWeight;

    public final Barrier topNutrients100;

    public final Barrier topNutrientsWeight;

    private NutritionBinding(ConstraintLayout rootView, Barrier bottomNutrients100,
            Barrier bottomNutrientsWeight, TextView calories100, TextView caloriesWeight,
            TextView carbohydrates100, TextView carbohydratesWeight, Space end100Space,
            Barrier endProductWeight, Space endWeightSpace, TextView fats100, TextView fatsWeight,
            Group nutrients100Group, Group nutrientsWeightGroup, TextView product100,
            TextView productWeight, TextView protein100, TextView proteinWeight,
            Barrier topNutrients100, Barrier topNutrientsWeight) {
        this.root = rootView;
        this.bottomNutrients100 = bottomNutrients100;
        this.bottomNutrientsWeight = bottomNutrientsWeight;
        this.calories100 = calories100;
        this.caloriesWeight = caloriesWeight;
        this.carbohydrates100 = carbohydrates100;
        this.carbohydratesWeight = carbohydratesWeight;
        this.end100Space = end100Space;
        this.endProductWeight = endProductWeight;
        this.endWeightSpace = endWeightSpace;
        this.fats100 = fats100;
        this.fatsWeight = fatsWeight;
        this.nutrients100Group = nutrients100Group;
        this.nutrientsWeightGroup = nutrientsWeightGroup;
        this.product100 = product100;
        this.productWeight = productWeight;
        this.protein100 = protein100;
        this.proteinWeight = proteinWeight;
        this.topNutrients100 = topNutrients100;
        this.topNutrientsWeight = topNutrientsWeight;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static NutritionBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // All nineteen lookups follow this pattern. Adding a view means adding a field, a
            // constructor parameter, an assignment, a lookup here and an argument in the matching
            // position of the constructor call.
            id = R.id.bottom_nutrients_100;
            Barrier bottomNutrients100 = ViewBindings.findChildViewById(rootView, id);
            if (bottomNutrients100 == null) {
                break missingId;
            }

            id = R.id.bottom_nutrients_weight;
            Barrier bottomNutrientsWeight = ViewBindings.findChildViewById(rootView, id);
            if (bottomNutrientsWeight == null) {
                break missingId;
            }

            id = R.id.calories_100;
            TextView calories100 = ViewBindings.findChildViewById(rootView, id);
            if (calories100 == null) {
                break missingId;
            }

            id = R.id.calories_weight;
            TextView caloriesWeight = ViewBindings.findChildViewById(rootView, id);
            if (caloriesWeight == null) {
                break missingId;
            }

            id = R.id.carbohydrates_100;
            TextView carbohydrates100 = ViewBindings.findChildViewById(rootView, id);
            if (carbohydrates100 == null) {
                break missingId;
            }

            id = R.id.carbohydrates_weight;
            TextView carbohydratesWeight = ViewBindings.findChildViewById(rootView, id);
            if (carbohydratesWeight == null) {
                break missingId;
            }

            id = R.id.end_100_space;
            Space end100Space = ViewBindings.findChildViewById(rootView, id);
            if (end100Space == null) {
                break missingId;
            }

            id = R.id.end_product_weight;
            Barrier endProductWeight = ViewBindings.findChildViewById(rootView, id);
            if (endProductWeight == null) {
                break missingId;
            }

            id = R.id.end_weight_space;
            Space endWeightSpace = ViewBindings.findChildViewById(rootView, id);
            if (endWeightSpace == null) {
                break missingId;
            }

            id = R.id.fats_100;
            TextView fats100 = ViewBindings.findChildViewById(rootView, id);
            if (fats100 == null) {
                break missingId;
            }

            id = R.id.fats_weight;
            TextView fatsWeight = ViewBindings.findChildViewById(rootView, id);
            if (fatsWeight == null) {
                break missingId;
            }

            id = R.id.nutrients_100_group;
            Group nutrients100Group = ViewBindings.findChildViewById(rootView, id);
            if (nutrients100Group == null) {
                break missingId;
            }

            id = R.id.nutrients_weight_group;
            Group nutrientsWeightGroup = ViewBindings.findChildViewById(rootView, id);
            if (nutrientsWeightGroup == null) {
                break missingId;
            }

            id = R.id.product_100;
            TextView product100 = ViewBindings.findChildViewById(rootView, id);
            if (product100 == null) {
                break missingId;
            }

            id = R.id.product_weight;
            TextView productWeight = ViewBindings.findChildViewById(rootView, id);
            if (productWeight == null) {
                break missingId;
            }

            id = R.id.protein_100;
            TextView protein100 = ViewBindings.findChildViewById(rootView, id);
            if (protein100 == null) {
                break missingId;
            }

            id = R.id.protein_weight;
            TextView proteinWeight = ViewBindings.findChildViewById(rootView, id);
            if (proteinWeight == null) {
                break missingId;
            }

            id = R.id.top_nutrients_100;
            Barrier topNutrients100 = ViewBindings.findChildViewById(rootView, id);
            if (topNutrients100 == null) {
                break missingId;
            }

            id = R.id.top_nutrients_weight;
            Barrier topNutrientsWeight = ViewBindings.findChildViewById(rootView, id);
            if (topNutrientsWeight == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list exactly. Many parameters
            // share a type (TextView, Barrier), so a swap still compiles but binds the wrong view
            // to a field.
            return new NutritionBinding((ConstraintLayout) rootView, bottomNutrients100,
                    bottomNutrientsWeight, calories100, caloriesWeight, carbohydrates100,
                    carbohydratesWeight, end100Space, endProductWeight, endWeightSpace, fats100,
                    fatsWeight, nutrients100Group, nutrientsWeightGroup, product100, productWeight,
                    protein100, proteinWeight, topNutrients100, topNutrientsWeight);
        }
        // Example: if only protein_weight is missing, the first sixteen lookups succeed and the
        // message ends with the protein_weight resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
