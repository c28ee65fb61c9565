package ru.obterel.android.view.component.design_system

import android.content.Context
import android.content.res.ColorStateList
import android.os.LocaleList
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doOnTextChanged
import app.binding.InputComponentBinding
import app.util.ui.dpToPx
import app.util.ui.setGone
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import ru.dvfx.upsushi.R
import ru.tinkoff.decoro.watchers.FormatWatcher
import validation.LengthValidator

/**
 * Text field of the design system: a framed edit text whose hint sits inside the frame while the
 * field is empty and unfocused and moves above the text otherwise, with an error line under the
 * frame. The frame is grey, the accent colour while focused, green once validated and red on
 * error.
 */
class GoulashInputLayout(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

    private val binding: InputComponentBinding

    private val frame = MaterialShapeDrawable(
        ShapeAppearanceModel().withCornerSize(resources.getDimension(R.dimen.default_radius))
    )

    private var frameState = FrameState.DEFAULT

    private var validator: LengthValidator? = null

    val text: CharSequence?
        get() = binding.edit.text

    init {
        orientation = VERTICAL
        binding = InputComponentBinding.inflate(LayoutInflater.from(context), this)
        // Nothing sets the icons or asks for a clear button, so they stay out of the row.
        binding.iconStart.setGone()
        binding.iconEnd.setGone()
        binding.clearButton.setGone()
        binding.errorText.setGone()
        binding.errorText.setTextColor(ContextCompat.getColor(context, R.color.color_red))
        binding.smallHint.setTextColor(ContextCompat.getColor(context, R.color.mono_600))
        binding.bigHint.setTextColor(ContextCompat.getColor(context, R.color.mono_400))
        // The frame draws the field, so the edit text's own underline is dropped.
        binding.edit.background = null

        frame.fillColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
        val padding = resources.getDimensionPixelSize(R.dimen.default_padding_short)
        binding.inputLayout.setPadding(padding, padding / 2, padding, padding / 2)
        binding.inputLayout.background = frame

        binding.edit.setOnFocusChangeListener { _, _ -> updateHint(); updateFrame() }
        binding.edit.doAfterTextChanged { text ->
            updateHint()
            // Typing clears an error shown for the old text; the validator, if any, decides
            // whether the new text earns the validation frame.
            frameState = if (validator?.isValid(text) == true) FrameState.VALID else FrameState.DEFAULT
            binding.errorText.setGone()
            updateFrame()
        }
        updateHint()
        updateFrame()
    }

    fun setText(value: CharSequence?) {
        binding.edit.setText(value)
    }

    fun setHint(value: CharSequence?) {
        binding.bigHint.text = value
        binding.smallHint.text = value
    }

    /**
     * Same arguments as TextView.doOnTextChanged: text, start, before, count.
     */
    fun doOnTextChanged(action: (CharSequence?, Int, Int, Int) -> Unit) {
        binding.edit.doOnTextChanged(action)
    }

    fun doAfterTextChanged(action: (Editable?) -> Unit) {
        binding.edit.doAfterTextChanged(action)
    }

    /**
     * Installs a decoro mask on the edit text; null leaves the text unmasked.
     */
    fun setMaskWatcher(watcher: FormatWatcher?) {
        watcher?.installOn(binding.edit)
    }

    /**
     * From then on, every change shows the validation frame while the validator accepts the text.
     */
    fun launchSameLengthValidator(validator: LengthValidator) {
        this.validator = validator
    }

    fun showValidationFrame() {
        frameState = FrameState.VALID
        updateFrame()
    }

    /**
     * The message shown under the frame while the field is in the error state.
     */
    fun setTextError(text: CharSequence?) {
        binding.errorText.text = text
        if (frameState == FrameState.ERROR) setErrorState(true)
    }

    /**
     * true draws the red frame and shows the error message, if one was set; false clears both.
     */
    fun setErrorState(isError: Boolean) {
        frameState = if (isError) FrameState.ERROR else FrameState.DEFAULT
        binding.errorText.visibility =
            if (isError && !binding.errorText.text.isNullOrEmpty()) VISIBLE else GONE
        updateFrame()
    }

    @RequiresApi(24)
    fun setImeHintLocales(locales: LocaleList?) {
        binding.edit.imeHintLocales = locales
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.edit.isEnabled = enabled
        binding.edit.alpha = if (enabled) 1f else 0.5f
    }

    /**
     * A field with a click listener is a picker: its text is not typed in, and a tap anywhere on it,
     * the edit text included, reaches the listener. Disabled, it takes no taps.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        val typed = l == null
        binding.edit.isFocusable = typed
        binding.edit.isFocusableInTouchMode = typed
        binding.edit.isCursorVisible = typed
        binding.edit.setOnClickListener(if (typed) null else OnClickListener { performClick() })
    }

    private fun updateHint() {
        val inside = binding.edit.text.isNullOrEmpty() && !binding.edit.hasFocus()
        binding.bigHint.visibility = if (inside) VISIBLE else GONE
        binding.smallHint.visibility = if (inside) GONE else VISIBLE
    }

    private fun updateFrame() {
        val color = when {
            frameState == FrameState.ERROR -> R.color.color_red
            frameState == FrameState.VALID -> R.color.color_green
            binding.edit.hasFocus() -> R.color.main_color
            else -> R.color.mono_200
        }
        frame.setStroke(1.dpToPx().toFloat(), ContextCompat.getColor(context, color))
    }

    private enum class FrameState { DEFAULT, VALID, ERROR }
}
