package ru.obterel.android.view.component

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * The date and time wheels of the delivery time picker. Callers use only NumberPicker's own
 * members (range, value, formatter, listener).
 */
class MaterialNumberPicker(
    context: Context,
    attrs: AttributeSet?
) : NumberPicker(context, attrs)
