package ru.obterel.android.view.component.design_system

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.util.ui.dpToPx
import ru.dvfx.upsushi.R

/**
 * Screen and dialog header: a navigation button at the start, a title with an optional subtitle
 * under it, and one action button at the end. The buttons are built in code and stay hidden until
 * a listener is given for them, so a toolbar without listeners is a plain title.
 */
class GoulashToolbar(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

    private val navigationButton: ImageButton = createButton(R.drawable.ic_arrow_left_white)
    private val endButton: ImageButton = createButton(R.drawable.ic_cross_s)
    private val titleView: TextView
    private val subtitleView: TextView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = 56.dpToPx()
        val padding = resources.getDimensionPixelSize(R.dimen.default_padding_half)
        setPadding(padding, paddingTop, padding, paddingBottom)

        titleView = createText(R.style.TextAppearance_AppTheme_System_L)
        subtitleView = createText(R.style.TextAppearance_AppTheme_System_S).apply {
            setTextColor(ContextCompat.getColor(context, R.color.mono_600))
            visibility = GONE
        }

        // The texts share the width the buttons leave; a hidden navigation button leaves the
        // title at the start padding.
        val texts = LinearLayoutCompat(context).apply {
            orientation = VERTICAL
            val margin = resources.getDimensionPixelSize(R.dimen.default_margin_half)
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
                marginStart = margin
                marginEnd = margin
            }
            addView(titleView)
            addView(subtitleView)
        }

        addView(navigationButton)
        addView(texts)
        addView(endButton)
    }

    private fun createButton(@DrawableRes icon: Int): ImageButton =
        ImageButton(context).apply {
            val size = 48.dpToPx()
            layoutParams = LayoutParams(size, size)
            setImageResource(icon)
            imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.mono_900))
            // The theme's borderless ripple, without the default button frame.
            background = null
            visibility = GONE
        }

    private fun createText(style: Int): TextView =
        TextView(context).apply {
            TextViewCompat.setTextAppearance(this, style)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }

    fun setTitleText(text: CharSequence?) {
        titleView.text = text
    }

    /**
     * An empty or null subtitle hides the second line.
     */
    fun setSubtitleText(text: CharSequence?) {
        subtitleView.text = text
        subtitleView.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * The toolbar's click is its navigation (back) button: the button shows while a listener is
     * set.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        navigationButton.setOnClickListener(l)
        navigationButton.visibility = if (l == null) GONE else VISIBLE
    }

    /**
     * The end button closes a dialog.
     */
    fun setOnCloseClickListener(l: OnClickListener?) = setEndButton(R.drawable.ic_cross_s, l)

    fun setOnInfoClickListener(l: OnClickListener?) = setEndButton(R.drawable.ic_info_l, l)

    /**
     * The end button runs the screen's own action, such as clearing the cart.
     */
    fun setOnActionClickListener(l: OnClickListener?) = setEndButton(R.drawable.ic_bin_l, l)

    /**
     * There is one end button, so the last of the three end listeners set wins, with its icon.
     */
    private fun setEndButton(@DrawableRes icon: Int, l: OnClickListener?) {
        endButton.setImageResource(icon)
        endButton.setOnClickListener(l)
        endButton.visibility = if (l == null) GONE else VISIBLE
    }
}
