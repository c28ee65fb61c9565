/*
 * Bottom sheet whose theme and height come from getDialogHeight. A positive value picks the dialog
 * theme and shortens the sheet by that many dp from the screen height. Zero or less picks the
 * full-screen theme and MATCH_PARENT. Height and expansion are applied in the dialog's show
 * listener, once the sheet view exists.
 */
package app.view.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.util.ui.dpToPx
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.dvfx.upsushi.R

abstract class ThemedBottomSheet :
        BaseBottomSheet() {

    private val dialogTheme: Int
        get() {
            return when {
                getDialogHeight() > 0 ->
                    R.style.Theme_AppTheme_BottomSheet_Dialog
                else ->
                    R.style.Theme_AppTheme_BottomSheet_FullScreen
            }
        }

    protected abstract fun getDialogHeight(): Int

    private fun applyBottomSheetHeight(bottomSheet: View) {
        bottomSheet.layoutParams.apply {
            // If dpToPx(100) returns 300 on a 2000 px tall screen, the sheet becomes 1700 px,
            // leaving that gap above it.
            height = when {
                getDialogHeight() > 0 ->
                    resources.displayMetrics.heightPixels - dpToPx(getDialogHeight())
                else ->
                    ViewGroup.LayoutParams.MATCH_PARENT
            }
        }.let {
            bottomSheet.layoutParams = it
        }
    }

    private fun setupBottomSheet(dialog: DialogInterface) {
        // The sheet is found by the Material design_bottom_sheet id. If it is missing, neither
        // height nor state is changed.
        val sheet = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)

        if (sheet != null) {
            val behavior = BottomSheetBehavior.from(sheet)

            applyBottomSheetHeight(sheet)
            behavior.apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    // Override onCreateDialog to use themed dialog
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // getDialogHeight() is read when the dialog is created, so subclasses must supply it by then.
        val theme = dialogTheme
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener { dialog ->
                setupBottomSheet(dialog)
            }
        }
    }
}
