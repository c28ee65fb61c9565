/*
 * Bottom sheet that announces an app update, with its text and analytics chosen by the screen that
 * opened it. newInstance stores a source tag in the arguments. onViewCreated reads that tag into
 * tagFrom, picks the title and description, and wires the update button. A tap logs the source
 * screen, posts true under REQUEST_KEY and dismisses. onDismiss posts false whenever the sheet
 * closes, including the close that follows an update tap.
 */
package app.dialog.injection

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.view.base.BaseBottomSheet
import app.view.base.viewBinding
import analytics.CompositeEventReporter
import analytics.ReportButton
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.DialogNewUpdateHomeBinding
import ru.obterel.android.view.fragment.HomeFragment
import ru.obterel.android.view.fragment.OrderFragmentRemake

class NewUpdateHomeDialog : BaseBottomSheet() {

    companion object {

        fun newInstance(tagFrom: String): NewUpdateHomeDialog {
            val result = NewUpdateHomeDialog()
            val fragmentArgs = Bundle(1).apply {
                putString(TAG_FROM_KEY, tagFrom)
            }
            result.arguments = fragmentArgs
            return result
        }

        private const val TAG_FROM_KEY = "NewUpdateHomeDialog.TagFrom"
        const val REQUEST_KEY = "NewUpdateHomeDialog.REQUEST_KEY"
        const val RESULT_KEY = "NewUpdateHomeDialog.RESULT_KEY"
    }

    override fun getLayoutResId(): Int = R.layout.dialog_new_update_home
    private val bindingDelegate by viewBinding(DialogNewUpdateHomeBinding::bind)
    /**
     * Stays "" until onViewCreated reads the argument, and trackSourceScreen reads it on each
     * update tap.
     */
    private var tagFrom = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing tag defaults to "", and like any unmatched tag it leaves the layout's own
        // title and description in place. For example, "catalog_main" selects the
        // update_new_available strings.
        tagFrom = requireArguments().getString(TAG_FROM_KEY, "")
        when (tagFrom) {
            "catalog_main" -> {
                bindingDelegate.title.text = getString(R.string.update_new_available)
                bindingDelegate.description.text = getString(R.string.update_new_available_description)
            }
            "OrderFragmentRemake" -> {
                bindingDelegate.title.text = getString(R.string.update_new_available_order)
                bindingDelegate.description.text = getString(R.string.update_new_available_order_description)
            }
        }

        bindingDelegate.updateButton.setOnClickListener(::onUpdateClick)
    }
    
    private fun onUpdateClick(view: View) {
        trackSourceScreen()
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to true))
        dismiss()
    }
    
    /**
     * Maps the tag to a screen class name. For example, "OrderFragmentRemake" maps to
     * OrderFragmentRemake's canonical name. A null canonical name or an unknown tag gives "", and
     * then no event is sent.
     */
    private fun trackSourceScreen() {
        val sourceScreenName = when (tagFrom) {
            "catalog_main" -> HomeFragment::class.java.canonicalName ?: ""
            "OrderFragmentRemake" -> OrderFragmentRemake::class.java.canonicalName ?: ""
            else -> ""
        }
        
        if (sourceScreenName.isNotEmpty()) {
            // The event records the UPDATE_APP button with the MODAL popup type name and the
            // source screen name as extra parameters.
            utility.reportButtonClick(
                button = ReportButton.UPDATE_APP,
                additionalParam = mapOf(
                    "viewType" to CompositeEventReporter.PopupType.MODAL.name,
                    "source_screen_name" to sourceScreenName
                )
            )
        }
    }
    
    /**
     * Runs for every way the sheet closes: button, swipe or back.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to false))
    }
}
