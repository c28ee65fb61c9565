/*
 * Bottom sheet that shows one set product from the catalog: its title, an optional description and
 * nutrition figures. The model travels in the fragment arguments via create and is read back in
 * onViewCreated, and a missing model closes the sheet at once. showNutrients fills two independent
 * groups, per 100 and per weight, and shows each only when one of its four figures is non-empty.
 * It hides the whole nutrient block when both groups are hidden, and createNutrientLabel renders
 * every figure as a bold value above a regular label.
 */
package app.dialog.injection

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

import app.catalog3.CatalogItemModel
import app.util.ui.dpToPx
import app.util.ui.setGone
import app.util.ui.setVisible
import app.view.base.BaseBottomSheet
import app.view.base.viewBinding

import com.google.android.material.bottomsheet.BottomSheetDialog

import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.DialogSetProductBinding

class SetProductDialog : BaseBottomSheet() {

    private val bindingDelegate = viewBinding(Binder)
    private val binding by bindingDelegate

    private object Binder : (View) -> DialogSetProductBinding {

        override operator fun invoke(view: View) = DialogSetProductBinding.bind(view)
    }

    override fun getLayoutResId() = R.layout.dialog_set_product

    /**
     * Skipping the collapsed state means a drag down from expanded hides the sheet instead of
     * stopping at the peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.behavior.setSkipCollapsed(true)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            val model = requireArguments()
                .getParcelable<CatalogItemModel.SetProduct>(ARG_MODEL)

            // Without the model nothing can be filled in, so the sheet closes instead of showing
            // empty views.
            if (model == null) {
                dismiss()
                return
            }

            limitContentHeight()

            title.text = model.title
            description.text = model.content
            // A blank description hides the view so it leaves no empty gap.
            description.visibility =
                if (model.content.isBlank()) View.GONE else View.VISIBLE

            showNutrients(model.info)
        }
    }

    /**
     * Caps the root at the screen height minus 86dp so the sheet never covers the whole screen.
     * For example, a 1920px screen where 86dp converts to 172px gives a cap of 1748px.
     */
    private fun limitContentHeight() {
        val screenHeight = resources.displayMetrics.heightPixels
        val offset = 86.dpToPx()

        binding.root.maxHeight = screenHeight - offset
    }

    private fun showNutrients(nutrientsModel: CatalogItemModel.NutritionInfo?) = with(binding.nutrientsLayout) {

        // A figure that is non-empty but blank still passes this check and is then shown as "-" by
        // createNutrientLabel.
        if (
            nutrientsModel != null
            && (
                nutrientsModel.calories100.isNotEmpty()
                || nutrientsModel.proteins100.isNotEmpty()
                || nutrientsModel.fats100.isNotEmpty()
                || nutrientsModel.carbohydrates100.isNotEmpty()
            )
        ) {

            nutrients100Group.setVisible()

            calories100.setText(
                createNutrientLabel(nutrientsModel.calories100, R.string.item_calories_title),
                TextView.BufferType.SPANNABLE,
            )

            protein100.setText(
                createNutrientLabel(nutrientsModel.proteins100, R.string.item_proteins),
                TextView.BufferType.SPANNABLE,
            )

            fats100.setText(
                createNutrientLabel(nutrientsModel.fats100, R.string.item_fats),
                TextView.BufferType.SPANNABLE,
            )

            carbohydrates100.setText(
                createNutrientLabel(nutrientsModel.carbohydrates100, R.string.item_carbohydrates),
                TextView.BufferType.SPANNABLE,
            )

        } else {
            nutrients100Group.setGone()
        }

        // The weight string is not part of this test, so it is shown, even when empty, whenever
        // any per-weight figure exists.
        if (
            nutrientsModel != null
            && (
                nutrientsModel.calories.isNotEmpty()
                || nutrientsModel.proteins.isNotEmpty()
                || nutrientsModel.fats.isNotEmpty()
                || nutrientsModel.carbohydrates.isNotEmpty()
            )
        ) {

            nutrientsWeightGroup.setVisible()

            productWeight.text = nutrientsModel.weight

            caloriesWeight.text = createNutrientLabel(
                nutrientsModel.calories,
                R.string.item_calories_title,
            )

            proteinWeight.text = createNutrientLabel(
                nutrientsModel.proteins,
                R.string.item_proteins,
            )

            fatsWeight.text = createNutrientLabel(
                nutrientsModel.fats,
                R.string.item_fats,
            )

            carbohydratesWeight.text = createNutrientLabel(
                nutrientsModel.carbohydrates,
                R.string.item_carbohydrates,
            )
        } else {
            nutrientsWeightGroup.setGone()
        }

        // Hide the whole block when neither nutrient group is shown
        if (
            nutrients100Group.visibility == nutrientsWeightGroup.visibility
            && nutrients100Group.visibility == View.GONE
        ) {
            root.setGone()
        }
    }

    /**
     * Builds "value\nlabel" with the value in bold and the label in the regular style, leaving the
     * newline unstyled; a blank count becomes "-". For count "12.5" and an 8-character label, the
     * text is 13 characters long, the bold span covers 0 to 4 and the regular span covers 5 to 13.
     */
    private fun createNutrientLabel(count: String, @StringRes labelRes: Int): SpannableString {

        val label = getString(labelRes)
        val value = if (count.isBlank()) "-" else count

        val spannable = SpannableString(value + "\n" + label)

        spannable.setSpan(
            TextAppearanceSpan(requireContext(), R.style.TextAppearance_AppTheme_System_S_Bold),
            0,
            value.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        spannable.setSpan(
            TextAppearanceSpan(requireContext(), R.style.TextAppearance_AppTheme_System_S),
            spannable.length - label.length,
            spannable.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        return spannable
    }

    companion object {

        private const val ARG_MODEL = "arg_model"

        /**
         * Storing the model in the arguments rather than in a field lets it be read again when the
         * framework recreates the fragment.
         */
        fun create(model: CatalogItemModel.SetProduct): SetProductDialog {
            val dialog = SetProductDialog()
            val bundle = Bundle()
            bundle.putParcelable(ARG_MODEL, model)
            dialog.arguments = bundle

            return dialog
        }
    }
}
