/*
 * Bottom sheet shown when location access is denied. It offers to open this app's system details
 * screen, where permissions can be changed. The settings button launches that screen and
 * dismisses, and cancel only dismisses.
 */
package app.dialog.injection

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import app.view.base.BaseBottomSheet
import app.view.base.viewBinding
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.DialogLocationDenialBinding

class LocationDenialDialog : BaseBottomSheet() {

    companion object {
    }

    override fun getLayoutResId(): Int = R.layout.dialog_location_denial
    private val bindingDelegate by viewBinding(DialogLocationDenialBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingDelegate.btnSettings.setOnClickListener(::onPositiveClick)
        bindingDelegate.btnCancel.setOnClickListener(::onNegativeClick)
    }

    private fun onPositiveClick(view: View) = openAppSettings()

    private fun onNegativeClick(view: View) = dismiss()

    private fun openAppSettings() {
        // fromParts builds a "package:<name>" URI, which points the details screen at this app's
        // own package.
        val uri =
            Uri.fromParts("package", requireActivity().packageName, null)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        // The new-task flag opens the settings screen in its own task instead of on the app's back
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        dismiss()
    }
}
