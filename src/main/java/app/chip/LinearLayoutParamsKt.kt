package app.chip

import android.view.View
import android.widget.LinearLayout

/**
 * Расширение для [LayoutParams], позволяющее установить отступы между элементами в [LinearLayout].
 *
 * @param left Отступ слева.
 * @param right Отступ справа.
 */
fun LinearLayout.LayoutParams.setLinearMargins(left: Int, right: Int) = applyMargins(this, left, right)

/**
 * Устанавливает отступы для [LayoutParams] с учетом направления текста (слева направо или справа налево).
 *
 * @param layoutParams Параметры макета.
 * @param left Отступ слева.
 * @param right Отступ справа.
 */
private fun applyMargins(layoutParams: LinearLayout.LayoutParams, left: Int, right: Int) {
    // Check if the layout direction is LTR
    if (layoutParams.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
        // Margins are mirrored for RTL, so left acts as start. left=8, right=16 gives an 8 left
        // margin in LTR and an 8 right margin in RTL.
        layoutParams.setMargins(left, 0, right, 0)
    } else {
        // For RTL, swap left and right margins
        layoutParams.setMargins(right, 0, left, 0)
    }
}
