package ru.obterel.android.view.component

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Root of the checkout screen. Its callers use only ConstraintLayout's own members.
 */
class InterceptConstraintLayout(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs)
