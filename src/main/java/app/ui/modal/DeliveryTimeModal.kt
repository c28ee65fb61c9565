/*
 * Shows a delivery's kind, date and time with an icon and a speed explanation in a top sheet, and
 * reports a confirmation back as a fragment result. newInstance packs an enum ordinal, an optional
 * Date and a time into arguments; onViewCreated rebuilds a DeliveryInfo from them and fills the
 * views, and the single button posts true under RESULT_KEY before closing.
 */
package app.ui.modal

import android.os.Bundle
import android.view.View
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.setFragmentResult
import app.common.queue.DeliveryInfo
import app.common.queue.DeliveryInfo.DeliveryKind.DELIVERY_CLOSED
import app.common.queue.DeliveryInfo.DeliveryKind.DELIVERY_HIGH_LOAD
import app.common.queue.DeliveryInfo.DeliveryKind.DELIVERY_REGULAR
import app.common.queue.DeliveryInfo.DeliveryKind.SELF_REGULAR
import app.common.queue.DeliveryInfo.DeliveryKind.UNKNOWN
import app.domain.model.Delivery
import app.view.base.BaseTopSheetDialogFragment
import app.view.base.viewBinding
import java.util.Date
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.ModalDeliveryTimeBinding

class DeliveryTimeModal : BaseTopSheetDialogFragment() {

    override val topSheetLayoutId: Int? = R.layout.modal_delivery_time

    private val binding: ModalDeliveryTimeBinding by viewBinding(ModalDeliveryTimeBinding::bind)

    companion object {
        fun newInstance(deliveryTypeOrdinal: Int, deliveryDate: Date?, deliveryTime: Int?): DeliveryTimeModal =
            DeliveryTimeModal().apply {
                // Bundle(3) only sizes the bundle for the three keys; a null time is stored as 0,
                // so a missing time and a time of 0 read back the same.
                arguments = Bundle(3).apply {
                    putInt(DELIVERY_TYPE_ORDINAL_KEY, deliveryTypeOrdinal)
                    putSerializable(DELIVERY_DATE_KEY, deliveryDate)
                    putInt(DELIVERY_TIME_KEY, deliveryTime ?: 0)
                }
            }

        const val REQUEST_KEY: String =
            "ru.dvfx.upsushi.DeliveryTimeModal.REQUEST_KEY"

        const val RESULT_KEY: String =
            "ru.dvfx.upsushi.DeliveryTimeModal.RESULT_KEY"

        private const val DELIVERY_TYPE_ORDINAL_KEY: String =
            "ru.dvfx.upsushi.DeliveryTimeModal.INFO_TYPE"

        private const val DELIVERY_DATE_KEY: String =
            "ru.dvfx.upsushi.DeliveryTimeModal.DELIVERY_DATE"

        private const val DELIVERY_TIME_KEY: String =
            "ru.dvfx.upsushi.DeliveryTimeModal.DELIVERY_TIME"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored int indexes DeliveryType.values(), so it must be that enum's ordinal; an
        // out-of-range value throws.
        val type = requireArguments().run {
            Delivery.DeliveryType.values()[getInt(DELIVERY_TYPE_ORDINAL_KEY)]
        }
        val date = requireArguments().getSerializable(DELIVERY_DATE_KEY) as? Date
        val time = requireArguments().getInt(DELIVERY_TIME_KEY)
        // Without a date no DeliveryInfo is built: the text and the drawable are cleared and the
        // description keeps its layout text.
        val deliveryInfo =
            if (date != null) DeliveryInfo(type, date, time) else null
        binding.deliveryInfo.apply {
            text = if (deliveryInfo != null) deliveryInfo.describe(requireContext()) else null
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                this, if (deliveryInfo != null) deliveryInfo.getIcon(requireContext()) else null,
                null, null, null
            )
        }
        if (deliveryInfo != null) {
            binding.description.text = getSpeedDescription(deliveryInfo.getType())
        }
        binding.button.setOnClickListener(::onConfirmClick)
    }

    /**
     * Maps each kind to its string; SELF_REGULAR joins the _self and _regular texts with a blank
     * line between, and UNKNOWN gives an empty string.
     */
    private fun getSpeedDescription(type: DeliveryInfo.DeliveryKind): String =
        when (type) {
            SELF_REGULAR -> "${getString(R.string.catalog_delivery_speed_description_self)}\n\n" +
                    getString(R.string.catalog_delivery_speed_description_regular)
            UNKNOWN -> ""
            DELIVERY_REGULAR -> getString(R.string.catalog_delivery_speed_description_regular)
            DELIVERY_CLOSED -> getString(R.string.catalog_delivery_speed_description_nextDay)
            DELIVERY_HIGH_LOAD -> getString(R.string.catalog_delivery_speed_description_wait)
        }

    private fun onConfirmClick(view: View) {
        setFragmentResult(
            REQUEST_KEY,
            Bundle().apply {
                putBoolean(RESULT_KEY, true)
            }
        )
        dismiss()
    }
}
