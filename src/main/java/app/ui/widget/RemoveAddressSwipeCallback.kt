/*
 * Swipe-to-remove callback for a RecyclerView row: a swipe toward the start reveals a red rounded
 * panel with a bin icon above a confirmation label. onChildDraw works out the revealed area from
 * the swipe edge and dX, places the icon-and-text block in it, and fades that block in with the
 * swipe distance before handing the row's own movement to the superclass. The init block measures
 * the text and icon and sizes actionBounds once. Each frame only moves these reused rectangles.
 * Subclasses receive the adapter position through onItemSwiped.
 */
package app.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import app.util.ui.dpToPx
import app.util.DoubleUtils
import ru.dvfx.upsushi.R
import kotlin.math.abs

/**
 * Drag flags are 0 and only START swipes are enabled, so rows cannot be reordered.
 */
abstract class RemoveAddressSwipeCallback(context: Context) : ItemTouchHelper.SimpleCallback(
    0,
    ItemTouchHelper.START
) {

    private val cornerRadius = dpToPx(14).toFloat()
    private val leftTextMargin: Float
    private val verticalPadding: Float
    private val textWidth: Float
    private val background = GradientDrawable()
    private val isRtl: Boolean
    private val icon: Drawable?
    private val text: String
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Both rects are overwritten on every draw, so no objects are allocated per frame.
     */
    private val itemBounds = Rect()
    private val actionBounds = Rect()
    private val iconWidth: Int
    private val iconHeight: Int

    abstract fun onItemSwiped(position: Int)
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onItemSwiped(viewHolder.bindingAdapterPosition)
    }

    private fun drawBackground(c: Canvas) {
        background.bounds = itemBounds
        background.draw(c)
    }

    private fun drawIcon(c: Canvas) {
        if (icon != null) {
            // The icon is centred horizontally and aligned to the block's top; drawText puts the
            // baseline on the block's bottom edge.
            icon.setBounds((actionBounds.exactCenterX() - iconWidth / 2).toInt(), actionBounds.top,
                (actionBounds.exactCenterX() + iconWidth / 2).toInt(), actionBounds.top + iconHeight)
            icon.draw(c)
        }
    }

    private fun drawText(c: Canvas) {
        c.drawText(text, actionBounds.left + leftTextMargin, actionBounds.bottom.toFloat(), textPaint)
    }

    private fun alphaForOffset(dX: Float): Int {
        // With a 100px block, a 50px swipe gives 127.5 before rounding, and a 200px swipe gives
        // 510, which is capped at 255.
        val alpha = abs(dX) / actionBounds.width() * 255
        return if (alpha <= 255) DoubleUtils.roundToInt(alpha) else 255
    }

    private fun getSwipeEdge(itemView: View): Int {
        // Right edge in left-to-right layouts and left edge in right-to-left ones, the side the
        // revealed area grows from.
        return if (isRtl) itemView.left else itemView.right
    }

    /**
     * Only the size is set here, at the origin; positionActionBounds later reads the width and
     * height and moves the block.
     */
    private fun updateActionBounds() {
        actionBounds.set(0, 0,
            DoubleUtils.roundToInt(textWidth + 2 * leftTextMargin),
            DoubleUtils.roundToInt(verticalPadding + textPaint.textSize + iconHeight))
    }

    private fun setRect(rect: Rect, start: Int, top: Int, end: Int, bottom: Int) {
        // Swapping the ends in right-to-left layouts keeps left ≤ right for either swipe sign.
        rect.set(if (isRtl) end else start, top, if (isRtl) start else end, bottom)
    }

    private fun positionActionBounds(dX: Float) {
        val offset = (itemBounds.height() - actionBounds.height()) / 2
        // Until the swipe is wider than the block, the block sits at the revealed area's left;
        // after that it is centred, so with a 300px reveal and a 100px block, left =
        // itemBounds.left + 100.
        val actionLeft = if (abs(dX) <= actionBounds.width()) {
            itemBounds.left
        } else DoubleUtils.roundToInt(itemBounds.left + (abs(dX) - actionBounds.width()) / 2)
        actionBounds.set(actionLeft, itemBounds.top + offset,
            actionLeft + actionBounds.width(), itemBounds.bottom - offset)
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView
        // itemBounds has to be set first, because positionActionBounds centres the block inside
        // it.
        setRect(itemBounds, getSwipeEdge(itemView) + dX.toInt(), itemView.top, getSwipeEdge(itemView), itemView.bottom)
        positionActionBounds(dX)

        if (icon != null) {
            icon.alpha = alphaForOffset(dX)
        }
        textPaint.alpha = alphaForOffset(dX)
        drawBackground(c)
        drawIcon(c)
        drawText(c)
        // The superclass applies the dX and dY translation to the row after the panel is drawn.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    /**
     * The order matters: the text size must be set before measureText, and the icon height before
     * updateActionBounds reads them.
     */
    init {
        val textColor = ContextCompat.getColor(context, R.color.color_background)
        isRtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        icon = ContextCompat.getDrawable(context, R.drawable.ic_bin_l)
        if (icon != null) {
            icon.setTint(textColor)
        }
        iconWidth = icon?.intrinsicWidth ?: 0
        iconHeight = icon?.intrinsicHeight ?: 0

        leftTextMargin = context.resources.getDimension(R.dimen.default_margin)
        verticalPadding = context.resources.getDimension(R.dimen.default_margin_half)
        background.setColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.system_color_dark_red)))
        background.mutate()
        // Values come in x/y radius pairs for top-left, top-right, bottom-right and bottom-left,
        // so left-to-right layouts round the left corners and right-to-left ones round the right
        // corners.
        background.cornerRadii = if (isRtl) floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f)
        else floatArrayOf(cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius)
        text = context.getString(R.string.dialog_remove_address_confirm)
        textPaint.color = textColor
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.textSize = context.resources.getDimension(R.dimen.text_size_medium)
        textWidth = textPaint.measureText(text)
        updateActionBounds()
    }
}
