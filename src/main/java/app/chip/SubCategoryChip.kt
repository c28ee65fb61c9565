/*
 * Builds a Material chip whose look depends on two settings. The size picks the text appearance,
 * text color, corner radius and paddings. The type picks which of the chip icon and the close icon
 * are shown, and the spacing around them. Both settings are read from styled attributes in init,
 * and each setter reapplies its styling at once. Size styling needs layout params, so during
 * construction it does nothing; it runs again in onAttachedToWindow, which also forces
 * wrap-content width and height.
 */
package app.chip

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.chip.Chip
import ru.dvfx.upsushi.R

/**
 * Кастомный компонент для отображения Chip с возможностью настройки размера и стиля.
 *
 * @property size Размер чипа (XS, S, M).
 * @property type Тип отображения чипа (LABEL_ONLY, RIGHT_ICON, LEFT_ICON, TWO_ICONS).
 * @property textColor Цвет текста чипа.
 */
class SubCategoryChip constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.goulashSubCategoryChip
) : Chip(context, attrs, defStyleAttr) {

    private val defaultSize: ChipSize = ChipSize.M
    private val defaultType: ChipType = ChipType.LABEL_ONLY

    /**
     * Set after every text appearance change, so this color list replaces any color the appearance
     * carries.
     */
    private val textColor: ColorStateList?

    var size: ChipSize = defaultSize
        set(value) {
            field = value
            // Returns early while layoutParams is null, so a size assigned before the chip has a
            // parent shows only after onAttachedToWindow.
            applySize()
        }

    var type: ChipType = defaultType
        set(value) {
            field = value
            // Type styling needs no layout params, so it applies immediately, even during
            // construction.
            applyType()
        }

    /**
     * Инициализация компонента с использованием заданных атрибутов.
     */
    init {
        val styledAttrs = context.obtainStyledAttributes(
            attrs,
            R.styleable.GoulashSubCategoryChip
        )
        // textColor is a val, so it must be assigned here, before the size and type setters run,
        // because the size styles read it.
        with(context) {
            textColor = ContextCompat.getColorStateList(
                this,
                R.color.goulash_subcategory_chip_text
            )
        }

        // Index 0 of the styleable array holds the size as an ordinal: 0 is XS, 1 is S and 2 is M.
        // Without the attribute, it falls back to M's ordinal, 2.
        size = ChipSize.values()[styledAttrs.getInt(0, defaultSize.ordinal)]
        // Index 1 holds the type ordinal: 0 is LABEL_ONLY, 1 is RIGHT_ICON, 2 is LEFT_ICON and 3
        // is TWO_ICONS. The default is 0.
        type = ChipType.values()[styledAttrs.getInt(1, defaultType.ordinal)]

        // Recycled only after both reads, because a TypedArray can't be read after recycle.
        styledAttrs.recycle()
    }

    /**
     * Применение заданного размера к чипу.
     */
    private fun applySize() {
        // Skips styling during construction, while the chip has no parent yet.
        layoutParams ?: return
        when (size) {
            ChipSize.XS -> applyExtraSmallStyle()
            ChipSize.S -> applySmallStyle()
            ChipSize.M -> applyMediumStyle()
        }
    }

    /**
     * Применение стилей для среднего размера чипа.
     */
    private fun applyMediumStyle() {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_System_M_Bold)
        setTextColor(textColor)
        shapeAppearanceModel = shapeAppearanceModel.withCornerSize(resources.getDimension(R.dimen.chip_corner_radius_m))
        // Vertical padding is an integer pixel size for setPaddingRelative, while horizontal
        // spacing stays a float for the chip's own start and end paddings.
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.chip_padding_vertical_m)
        val horizontalMargin = resources.getDimension(R.dimen.chip_padding_horizontal_m)

        val params = layoutParams
        // Relative start and end padding are zeroed, so horizontal space comes only from the chip
        // start and end paddings.
        setPaddingRelative(0, verticalPadding, 0, verticalPadding)
        setChipStartPadding(horizontalMargin)
        setChipEndPadding(horizontalMargin)
        // Setting the same params object back makes the view request a new layout with the new
        // paddings.
        setLayoutParams(params)
    }

    /**
     * Применение стилей для маленького размера чипа.
     */
    private fun applySmallStyle() {
        // Same steps as the medium style, using the small text appearance and dimensions.
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_System_S_Bold)
        setTextColor(textColor)
        shapeAppearanceModel = shapeAppearanceModel.withCornerSize(resources.getDimension(R.dimen.chip_corner_radius_s))
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.chip_padding_vertical_s)
        val horizontalMargin = resources.getDimension(R.dimen.chip_padding_horizontal_s)

        val params = layoutParams
        setPaddingRelative(0, verticalPadding, 0, verticalPadding)
        setChipStartPadding(horizontalMargin)
        setChipEndPadding(horizontalMargin)
        setLayoutParams(params)
    }

    /**
     * Применение стилей для самого маленького размера чипа.
     */
    private fun applyExtraSmallStyle() {
        // Same steps as the medium style, using the extra-small text appearance and dimensions.
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_System_XS_Bold)
        setTextColor(textColor)
        shapeAppearanceModel = shapeAppearanceModel.withCornerSize(resources.getDimension(R.dimen.chip_corner_radius_xs))
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.chip_padding_vertical_xs)
        val horizontalMargin = resources.getDimension(R.dimen.chip_padding_horizontal_xs)

        val params = layoutParams
        setPaddingRelative(0, verticalPadding, 0, verticalPadding)
        setChipStartPadding(horizontalMargin)
        setChipEndPadding(horizontalMargin)
        setLayoutParams(params)
    }

    /**
     * Применение заданного типа отображения чипа.
     */
    private fun applyType() {
        when (type) {
            ChipType.LABEL_ONLY -> applyLabelOnly()
            ChipType.RIGHT_ICON -> applyRightIcon()
            ChipType.LEFT_ICON -> applyLeftIcon()
            ChipType.TWO_ICONS -> applyTwoIcons()
        }
    }

    /**
     * Настройка чипа для отображения только текста.
     */
    private fun applyLabelOnly() {
        setChipIconVisible(false)
        setCloseIconVisible(false)
    }

    /**
     * Настройка чипа для отображения иконки слева.
     */
    private fun applyLeftIcon() {
        setChipIconVisible(true)
        setCloseIconVisible(false)

        // Side padding goes before the chip icon, and text padding goes between the icon and the
        // label.
        val sidePadding = resources.getDimension(R.dimen.chip_padding_icons_from_sides)
        val textPadding = resources.getDimension(R.dimen.chip_padding_icons_from_text)
        setIconStartPadding(sidePadding)
        setIconEndPadding(textPadding)
    }

    /**
     * Настройка чипа для отображения иконки справа.
     */
    private fun applyRightIcon() {
        setChipIconVisible(false)
        setCloseIconVisible(true)

        val sidePadding = resources.getDimension(R.dimen.chip_padding_icons_from_sides)
        val textPadding = resources.getDimension(R.dimen.chip_padding_icons_from_text)
        // The close icon acts as the right icon: side padding goes after it, and text padding goes
        // between the label and it.
        setCloseIconEndPadding(sidePadding)
        setCloseIconStartPadding(textPadding)
    }

    /**
     * Настройка чипа для отображения двух иконок.
     */
    private fun applyTwoIcons() {
        setChipIconVisible(true)
        setCloseIconVisible(true)

        val textPadding = resources.getDimension(R.dimen.chip_padding_icons_from_text)
        setIconEndPadding(textPadding)
        setCloseIconStartPadding(textPadding)

        // With both icons the outer paddings are zero, unlike the single-icon types, which use the
        // side padding.
        setIconStartPadding(0f)
        setCloseIconEndPadding(0f)
    }

    /**
     * Действия при присоединении View к окну.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Width and height are forced to wrap content, whatever the layout declared.
        val params = layoutParams as ViewGroup.LayoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        setLayoutParams(params)

        // Applies size styling now, because the calls made during init returned early without
        // params.
        applySize()
    }

    /**
     * Размеры чипа.
     */
    enum class ChipSize {
        XS, S, M
    }

    /**
     * Типы отображения чипа.
     */
    enum class ChipType {
        LABEL_ONLY, RIGHT_ICON, LEFT_ICON, TWO_ICONS
    }
}
