/*
 * Bottom sheet that offers to open the system notification settings for this app. The enable
 * button launches those settings and then dismisses, and cancel only dismisses. Nothing is posted
 * back to the caller.
 */
package app.dialog.injection

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import app.view.base.BaseBottomSheet
import app.view.base.viewBinding
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.DialogEnablePushBinding

class EnablePushDialog : BaseBottomSheet() {

    companion object {
        fun create() : EnablePushDialog = EnablePushDialog()
    }

    override fun getLayoutResId(): Int = R.layout.dialog_enable_push
    private val bindingDelegate by viewBinding(DialogEnablePushBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    private fun bindListeners() {
        bindingDelegate.enable.setOnClickListener(::onPositiveClick)
        bindingDelegate.cancel.setOnClickListener(::onNegativeClick)
    }

    private fun onPositiveClick(view: View) {
        // Settings are launched before dismiss, while the fragment is still attached, because
        // openNotificationSettings relies on requireContext.
        openNotificationSettings()
        dismiss()
    }

    private fun onNegativeClick(view: View) = dismiss()

    private fun openNotificationSettings() {
        val context = requireContext()
        val intent = Intent().apply {
            // On API 26 and up, the platform constant and EXTRA_APP_PACKAGE are used. Older
            // versions get the same action as a literal string, with the package name and uid as
            // plain extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            } else {
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                putExtra("app_package", requireContext().packageName)
                putExtra("app_uid", requireContext().applicationInfo.uid)
            }
        }
        context.startActivity(intent)
    }
}
