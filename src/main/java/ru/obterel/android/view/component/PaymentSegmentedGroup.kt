package ru.obterel.android.view.component

import android.content.Context
import android.util.AttributeSet

/**
 * The payment method choice on the tips screen: a segmented group whose radio buttons are added
 * from code, one per payment type, then styled by refresh().
 */
class PaymentSegmentedGroup(
    context: Context,
    attrs: AttributeSet?
) : MySegmentedGroup(context, attrs)
